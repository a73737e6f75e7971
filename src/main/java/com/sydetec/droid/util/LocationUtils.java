package com.sydetec.droid.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;

public class LocationUtils {
    /**
     * Tries the network provider's last fix first and falls back only when it has none; may return
     * null.
     */
    public static Location getBestLocation(Context ctx){
        LocationManager lm           = (LocationManager)ctx.getSystemService(Context.LOCATION_SERVICE);
        Location        bestLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if(bestLocation==null){
            bestLocation = AndroidUtils.getLastKnownLocation(ctx);
        }
        return bestLocation;
    }

    /**
     * computes a dest point from a point with distance and bearing
     */
    public static LatLng destinationPoint(LatLng sourcePoint, double distance, double bearing){
        // Earth radius in metres; distance/R is the angle travelled, e.g. 6,378,100 m gives 1
        // radian.
        double R = 6378100;
        double dist_rat = distance/R;
        double brng = toRadians(bearing);
        double lat1Rad = toRadians(sourcePoint.latitude);
        double lng1Rad = toRadians(sourcePoint.longitude);
        double sinLat2 = Math.cos(dist_rat)*Math.sin(lat1Rad) + Math.sin(dist_rat)*Math.cos(lat1Rad)*Math.cos(brng);
        double lat2 = Math.asin(sinLat2);
        double lng2 = lng1Rad
                + Math.atan2(
                Math.sin(dist_rat)*Math.cos(lat1Rad)*Math.sin(brng),
                Math.cos(dist_rat)-Math.sin(lat1Rad)*sinLat2);
        lat2 = toDegrees(lat2);
        lng2 = toDegrees(lng2);
        LatLng rv = new LatLng(lat2,lng2);
        return rv;
    }

    /**
     * Above 1000 m the value is shown in kilometres, e.g. 1500 gives "1.50 Kms", 800 gives "800.00
     * mts".
     */
    public static String formatDistance(double dist){
        return (dist>1000)?
                String.format("%.2f",(dist/1000))+" Kms":
                String.format("%.2f",(dist))+" mts";
    }

    /**
     * With no current best fix, any location wins; location must be non-null.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        boolean rv=true;
        if (currentBestLocation != null) {
            // A new location is always better than no location
            // Check whether the new location fix is newer or older
            long    timeDelta           = location.getTime() - currentBestLocation.getTime();
            // Two minutes (120,000 ms) either way decides on time alone, before accuracy is
            // compared.
            boolean isSignificantlyNewer = timeDelta > 120000L;
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer              = timeDelta > 0;
            // If it's been more than two minutes since the current location, use the new location
            if (isSignificantlyNewer) {
                rv=true;
            }
            else if (isSignificantlyOlder) {
                rv=false;
            }
            else {
                // Check whether the new location fix is more or less accurate
                int     accuracyDelta  = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                // A new fix from the same provider is still accepted when its radius is up to 200
                // m worse.
                boolean isMoreSignificantlyAccurate = accuracyDelta > 200;
                // Check if the old and new location are from the same provider
                boolean isFromSameProvider = equalOrBothNull(location.getProvider(),currentBestLocation.getProvider());
                // Determine location quality using a combination of timeliness and accuracy
                if (isMoreAccurate) {
                    rv=true;
                } else if (isNewer && !isLessAccurate) {
                    rv=true;
                } else if (isNewer && !isMoreSignificantlyAccurate && isFromSameProvider) {
                    rv=true;
                } else {
                    rv=false;
                }
            }
        }
        return rv;
    }

    /**
     * Null-safe equality; two null providers count as the same provider.
     */
    private static boolean equalOrBothNull(String s1, String s2) {
        return (s1==null)?(s2==null):(s1.equals(s2));
    }

    public static double toRadians(double angDeg) {
        return (3.14*angDeg)/180;
    }

    public static final void showWaitingToast(Context ctx) {
        Toast.makeText(ctx,"Waiting for location..",Toast.LENGTH_LONG).show();
    }

    public static double toDegrees(double angRad) {
        return (180*angRad)/3.14;
    }

    /**
     * Asks the user to turn location on; YES opens the system location settings.
     */
    public static void promptEnableLocation(final Activity activity) {
        new AlertDialogBuilder(activity).setTitle("Enable Location Sharing")
            .setMessage("Location sharing is turned off. Turn it on to see the places around you?")
            .setPositiveButton("YES", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }).setNegativeButton("NO", null).show();
    }
}
