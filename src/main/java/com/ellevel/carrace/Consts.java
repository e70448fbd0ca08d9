/*
 * Holds the fixed 480 by 800 camera size, the preferences file name, and the subject and body text
 * added to shared scores.
 */
package com.ellevel.carrace;

public interface Consts {
	int CAMERA_WIDTH = 480;
	int CAMERA_HEIGHT = 800;
	
	String PREFS_NAME = "DataFile";
	String EMAIL_SUBJECT = "Highway Racer(Android Game)";
	String EMAIN_MESSAGE =" playing \"Highway Racer\" on Android. \nhttps://play.google.com/store/apps/details?id=com.ellevel.carrace";
}
