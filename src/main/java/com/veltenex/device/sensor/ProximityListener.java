package com.veltenex.device.sensor;

/**
 * Told when the phone comes to the ear (true: play through the earpiece) or leaves it.
 */
public interface ProximityListener {
    void onProximityChanged(boolean useEarpiece);
}
