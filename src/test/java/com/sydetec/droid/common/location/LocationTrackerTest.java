package com.sydetec.droid.common.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tracker connects its client, asks for updates and hands the first fix the phone reports to its callback. */
@RunWith(RobolectricTestRunner.class)
public class LocationTrackerTest {

    @Test
    public void fixFromTheLocationManagerReachesTheCallback() {
        Application app = RuntimeEnvironment.getApplication();
        final List<Location> received = new ArrayList<Location>();
        new LocationTracker(app, location -> { received.add(location); return location; });
        shadowOf(Looper.getMainLooper()).idle();

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(48.8584);
        fix.setLongitude(2.2945);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals(48.8584, received.get(0).getLatitude(), 1e-9);
        assertEquals(2.2945, received.get(0).getLongitude(), 1e-9);

        // One update was asked for: a later fix is not delivered.
        Location later = new Location(fix);
        later.setLatitude(40.0);
        shadowOf(manager).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
