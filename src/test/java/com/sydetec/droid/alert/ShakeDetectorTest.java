package com.sydetec.droid.alert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.FileLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Shakes of the accelerometer raise the alarm once the required number has come in quick succession. */
@RunWith(RobolectricTestRunner.class)
public class ShakeDetectorTest {
    static class Settings implements ShakeSettings {
        int triggered;
        @Override public boolean isEnabled() { return false; }
        @Override public void onTriggered(Context cxt) { triggered++; }
        @Override public int getTitleResId() { return 0; }
        @Override public int getMessageResId() { return 1001; }
        @Override public int getSensitivity() { return 3; }
    }

    static class Detector extends ShakeDetector {
        Detector(Settings s) { settings = s; }
        @Override public ShakeSettings getSettings() { return settings; }
        @Override protected ActionEventLogger createEventLogger() {
            return new ActionEventLogger(new FileLogger(true, RuntimeEnvironment.getApplication().getFilesDir()) {});
        }
    }

    @Test
    public void triggersAtTheRequiredShakesAndNotBelow() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.setContext(context);
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        Settings settings = new Settings();
        new Detector(settings).startShakeDetection();

        // the first sample only sets the starting point; each later one moves 30 on x in 150 ms
        shake(sensors, accelerometer, 0);
        shake(sensors, accelerometer, 30);
        shake(sensors, accelerometer, 0);
        assertEquals(0, settings.triggered);
        shake(sensors, accelerometer, 30);
        assertEquals(1, settings.triggered);
    }

    // the detector reads the wall clock, so the samples are really 150 ms apart
    private static void shake(SensorManager sensors, Sensor accelerometer, float x) throws InterruptedException {
        Thread.sleep(150);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
    }
}
