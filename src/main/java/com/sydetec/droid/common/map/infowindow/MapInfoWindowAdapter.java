/*
 * Builds a marker pop-up view from a layout and four view ids given to the constructor. a returns
 * null. b inflates a fresh view on each call, puts marker.b() in the title view and spreads
 * marker.c() over up to two text lines split on newlines. It hides lines with nothing to show and
 * hides the navigate prompt for a "Current Location" title.
 */
package com.sydetec.droid.common.map.infowindow;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.f;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.util.ErrorLogger;

public class MapInfoWindowAdapter implements f {
    private final int layoutId;
    private final int titleViewId;
    private final int line1ViewId;
    private final int line2ViewId;
    private final int navigateViewId;


    public MapInfoWindowAdapter(int layoutId, int titleViewId, int line1ViewId, int line2ViewId, int navigateViewId) {
        this.layoutId = layoutId;
        this.titleViewId = titleViewId;
        this.line1ViewId = line1ViewId;
        this.line2ViewId = line2ViewId;
        this.navigateViewId = navigateViewId;
    }


    @Override
    public View a(com.google.android.gms.maps.model.f marker) {return null;}

    @Override
    public View b(com.google.android.gms.maps.model.f marker) {
        // A new view per call, so GONE settings never carry over between markers.
        View view = AndroidUtils.inflateView(AppContext.getContext(), layoutId);
        TextView titleTv = (TextView) view.findViewById(this.titleViewId);
        TextView infoTv1 = (TextView) view.findViewById(this.line1ViewId);
        TextView infoTv2 = (TextView) view.findViewById(this.line2ViewId);
        TextView navigateTv = (TextView) view.findViewById(this.navigateViewId);
        String title = marker.b();
        titleTv.setText(title);
        String snippet = marker.c();
        if(snippet!=null && snippet.contains("\n")) {
            String[] data = snippet.split("\n");
            infoTv1.setText(ErrorLogger.stringOrEmpty(data[0]));
            if(data.length > 1){
                infoTv2.setText(ErrorLogger.stringOrEmpty(data[1]));
            }else{
                infoTv2.setVisibility(View.GONE);
            }
        }else if(snippet == null) {
            // With no snippet, both info lines are hidden.
            infoTv1.setVisibility(View.GONE);
            infoTv2.setVisibility(View.GONE);
        }else{
            infoTv1.setText(snippet);
            infoTv2.setVisibility(View.GONE);
        }
        navigateTv.setText("Click to navigate");
        // Exact, case-sensitive match against the title.
        if(title.equals("Current Location")) {
            navigateTv.setVisibility(View.GONE);
        }
        return view;
    }
}
