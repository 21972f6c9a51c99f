package com.melrerex.xnxvideodownloder;

// The ad ids and links of the configuration's first row, shared by the screens.
public class AdConfig {

    public static boolean isActive_adMob = true;
    public static boolean ADMOB_FETCH_IDS = false;
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String MOREAPPS = "";
    public static String STARTAPPAD = "";
    public static String PRIVACY_POLICY = "";

    // The server setting: the system property "server.host" (host or host:port), when set, takes the place of the address's host.
    public static String url(String address) {
        String host = System.getProperty("server.host");
        // Only the first "//...../" stretch is swapped, so the scheme and path stay. An address
        // with no slash after its host comes back unchanged.
        return host == null ? address : address.replaceFirst("//[^/]+/", "//" + host + "/");
    }
}
