/*
 * Base for proximity callbacks: subclasses supply onNear and onFar, and each sensor reading is
 * routed to one of them. The sensor manager, the sensor and the registered listener are static, so
 * start and stop act on the most recently constructed instance.
 */
package com.sydetec.droid.alert;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.sydetec.droid.util.AppContext;

abstract 
public class ProximitySensorListener implements SensorEventListener {
	private static ProximitySensorListener listener;
	private static SensorManager sensorManager;
	
	private static Sensor proximitySensor;
	
	protected abstract
	void onNear();
	
	protected abstract 
	void onFar();
	
	protected ProximitySensorListener(){
		sensorManager = (SensorManager) AppContext.get().getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		listener = this;
	}
	
	public void stopSensing() {
		sensorManager.unregisterListener(listener);
	}

	public void startSensing() {
		// On a device with no proximity sensor, nothing is registered and the callbacks never
		// fire.
		if (proximitySensor != null) {
			sensorManager.registerListener(listener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// A reading of exactly 0 counts as near; any other distance, including the sensor's
		// maximum, counts as far.
		if (event.values[0] == 0) {
			onNear();
			Log.e("sensor = ", "near");	
		}else{
			onFar();
			Log.e("sensor = ", "far");
		}
	}
}
