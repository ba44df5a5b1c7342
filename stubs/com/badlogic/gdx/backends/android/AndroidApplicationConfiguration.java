// Stand-in for libGDX's Android backend configuration.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	/**
	 * libGDX's real class has many more settings.
	 */
	public boolean useAccelerometer, useCompass;
}
