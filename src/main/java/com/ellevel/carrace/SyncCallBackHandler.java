/*
 * Callback pair: workToDo carries the loading work, onComplete reacts once it finishes.
 */
package com.ellevel.carrace;

public interface SyncCallBackHandler {
	public void workToDo();
	public void onComplete();
}
