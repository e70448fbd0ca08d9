/*
 * Only the first handler passed to execute is run and completed; any others are ignored.
 */
package com.ellevel.carrace;

import android.os.AsyncTask;

/**
 * Runs the handler's workToDo in the background, then its onComplete on the main thread.
 */
public class AsyncLoader extends AsyncTask<SyncCallBackHandler, Void, SyncCallBackHandler> {

	@Override
	protected SyncCallBackHandler doInBackground(SyncCallBackHandler... pHandlers) {
		pHandlers[0].workToDo();
		// Returning the handler is how onPostExecute receives it on the main thread.
		return pHandlers[0];
	}

	@Override
	protected void onPostExecute(SyncCallBackHandler pHandler) {
		pHandler.onComplete();
	}

}
