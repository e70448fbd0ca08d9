/* Stand-in for the MobileCore ad SDK, which no registry serves: it fetches and shows nothing and logs what it is asked. */
package com.ironsource.mobilcore;

public interface AdUnitEventListener {

	public static enum EVENT_TYPE {
		AD_UNIT_READY
	}

	public void onAdUnitEvent(MobileCore.AD_UNITS pAdUnit, EVENT_TYPE pEventType);
}
