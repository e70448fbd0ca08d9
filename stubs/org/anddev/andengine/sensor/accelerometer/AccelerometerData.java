/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.sensor.accelerometer;

/**
 * One reading in the portrait screen's axes: x grows as the device tilts to the right, which the
 * sensor itself reports as a falling values[0].
 */
public class AccelerometerData {

	/**
	 * Only x is kept, whereas AndEngine's reading also gives y and z.
	 */
	private final float mX;

	public AccelerometerData(final float[] pValues) {
		this.mX = -pValues[0];
	}

	public float getX() {
		return this.mX;
	}
}
