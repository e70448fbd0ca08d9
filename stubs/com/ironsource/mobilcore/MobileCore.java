/* Stand-in for the MobileCore ad SDK, which no registry serves: it fetches and shows nothing and logs what it is asked. */
package com.ironsource.mobilcore;

import java.util.Arrays;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {

	public static enum LOG_TYPE {
		DEBUG
	}

	public static enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	public static enum AD_UNIT_SHOW_TRIGGER {
		APP_START, BUTTON_CLICK
	}

	public static enum EStickeezPosition {
		MIDDLE_RIGHT
	}

	private static final String TAG = "MobileCore";

	private static AD_UNITS[] sAdUnits = {};

	public static void init(Activity pActivity, String pDeveloperHash, LOG_TYPE pLogType, AD_UNITS... pAdUnits) {
		sAdUnits = pAdUnits;
		Log.d(TAG, "init " + Arrays.toString(pAdUnits));
	}

	/**
	 * Nothing is fetched, so each unit noted by init reports ready on the main looper's next turn.
	 */
	public static void setAdUnitEventListener(final AdUnitEventListener pListener) {
		Handler mainLooper = new Handler(Looper.getMainLooper());
		for (final AD_UNITS unit : sAdUnits) {
			mainLooper.post(new Runnable() {
				public void run() {
					pListener.onAdUnitEvent(unit, AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY);
				}
			});
		}
	}

	public static void showStickee(Activity pActivity) {
		Log.d(TAG, "showStickee");
	}

	public static void setStickeezPosition(EStickeezPosition pPosition) {
		Log.d(TAG, "setStickeezPosition " + pPosition);
	}

	/**
	 * The game hands no callback (null), so its type is left open.
	 */
	public static void showInterstitial(Activity pActivity, AD_UNIT_SHOW_TRIGGER pTrigger, Object pCallback) {
		Log.d(TAG, "showInterstitial " + pTrigger);
	}
}
