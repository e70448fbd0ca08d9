/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stretches the camera over the whole view, which is how the engine maps touches.
 */
public class FillResolutionPolicy {
}
