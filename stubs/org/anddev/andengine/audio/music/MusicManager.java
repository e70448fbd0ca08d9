/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.audio.music;

/**
 * There is no mixer, so there is nothing to manage.
 */
public class MusicManager {
}
