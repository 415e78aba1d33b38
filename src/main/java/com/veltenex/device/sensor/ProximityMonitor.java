package com.veltenex.device.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.veltenex.config2.AppContext;

/**
 * Watches the proximity sensor between start and stop: something nearer than the sensor's range
 * (the ear) tells the listener to use the earpiece. A device without the sensor tells nothing.
 */
public final class ProximityMonitor implements SensorEventListener {
    private final ProximityListener listener;
    private SensorManager sensorManager;

    public ProximityMonitor(ProximityListener listener) {
        this.listener = listener;
    }

    public void start() {
        sensorManager = (SensorManager) AppContext.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        listener.onProximityChanged(event.values[0] < event.sensor.getMaximumRange());
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
