/*
 * Holds one grid cell's icon and name views, found by id once in the constructor so that binding a
 * cell needn't search the view again.
 */
package com.melrerex.xnxvideodownloder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ExitAdViewHolder extends RecyclerView.ViewHolder {
    ImageView appicon;
    TextView appname;

    public ExitAdViewHolder(View view) {
        super(view);
        appicon = (ImageView) view.findViewById(R.id.appicon);
        appname = (TextView) view.findViewById(R.id.appname);
    }
}
