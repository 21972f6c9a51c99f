// Stand-in for the Facebook Audience Network SDK, whose ads cannot be had here: only what the app calls.
package com.facebook.ads;

public interface Ad {
}
