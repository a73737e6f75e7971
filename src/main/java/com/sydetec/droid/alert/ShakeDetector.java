/*
 * Accelerometer listener that counts sharp movements and, after enough of them, shows a temporary
 * notification and reports the trigger through ShakeSettings. Subclasses supply the event logger,
 * and settings, instance, threshold and requiredShakes are static, so all instances share them.
 * settings must be assigned before startShakeDetection or reloadSettings reads the required shake
 * count from it.
 */
package com.sydetec.droid.alert;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;

import org.apache.log4j.Logger;

abstract
public class ShakeDetector implements SensorEventListener {
	private long lastMotionTime;
	private long lastSampleTime;
	private long lastShakeTime;
	private float lastX = -1;
	private float lastY = -1;
	private float lastZ = -1;
	private int shakeCount = 0;

	private static float threshold = .35f;
	private static int requiredShakes = 2;

	final ActionEventLogger logger;

	private SensorManager sensorManager;
	protected static ShakeSettings settings;
	protected static ShakeDetector instance;

	abstract
	public ShakeSettings getSettings();

	protected ShakeDetector() {
		logger=createEventLogger();
		sensorManager = (SensorManager) AppContext.get().getSystemService(Context.SENSOR_SERVICE);
	}
	
	protected abstract
	ActionEventLogger createEventLogger();
	
	public void startShakeDetection() {
		requiredShakes = settings.getSensitivity();
		if (!(sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI))) {
			logger.logShakeListenerFailed();
			getLogger().error("could not register shake listener");
		}else
			logger.logShakeListenerInitialised();
	}

	public void reloadSettings(){
		requiredShakes = settings.getSensitivity();
	}
	
	public void stopShakeDetection() {
		if (instance != null)
			sensorManager.unregisterListener(instance);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (settings.isEnabled()) return;
		// A sensor with resolution above 0.1 lowers the shared threshold to 0.25, and nothing here
		// raises it back.
		if (event.sensor.getResolution() * 100 > 10) {
			threshold = .25f;
		}
		float[] values = event.values;
		long currentTime = System.currentTimeMillis();
		// Each counted shake must come within 500 ms of the previous counted motion, otherwise the
		// count starts over.
		if ((currentTime - lastMotionTime) > 500) {
			if (shakeCount > 0) {
				Log.v("making shakes = 0", "");
			}
			shakeCount = 0;
		}
		// Samples less than 100 ms after the last one are ignored and do not update the stored
		// axes.
		if ((currentTime - lastSampleTime) > 100) {
			long timeDiff = currentTime - lastSampleTime;
			// squared change since the last sample, scaled by the elapsed time
			float speed = (float) (Math.abs(Math.pow(values[0] - lastX, 2) + Math.pow(values[1] - lastY, 2)
					+ Math.pow(values[2] - lastZ, 2)) / (10 * timeDiff));
			// For example, an x change of 20 over 110 ms gives 400/1100 ≈ 0.36, above the 0.35
			// default. The first sample is compared against -1 axes over a time difference
			// measured from zero, so its speed is close to zero.
			if (speed > threshold) {
				Log.e("time diff is", timeDiff + "");
				shakeCount++;
				// After a trigger, another one needs at least 2000 ms, and the count resets so the
				// next shakes start from zero.
				if (shakeCount >= requiredShakes && ((currentTime - lastShakeTime) > 2000)) {
					lastShakeTime = currentTime;
					shakeCount = 0;
					AndroidUtils.showTemporaryNotification(AppContext.get(), settings.getTitleResId(), settings.getMessageResId());
					settings.onTriggered(AppContext.get());
				}
				lastMotionTime = currentTime;
			}
			lastSampleTime = currentTime;
			lastX = values[0];
			lastY = values[1];
			lastZ = values[2];
		}
	}

	private Logger getLogger() {
		return Logger.getLogger(this.getClass());
	}
}
