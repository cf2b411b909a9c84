/*
 * Handles Google Cloud Messaging callbacks. Registration, unregistration and error callbacks call
 * C.dispatchStatusEvent with "register", "unregister" or "error", but only when C.getFREContext()
 * is non-null; otherwise they only log. Incoming messages go to C.setNotification with no such
 * check.
 */
package com.selmeno.endlessfrontier.global;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * GCMBaseIntentService takes the sender ID at construction, and here it comes from
	 * C.getSenderId().
	 */
	public GCMIntentService() {
		super(C.getSenderId());
	}

	@Override
	protected void onRegistered(Context context, String registrationID) {
		if (C.getFREContext() != null) {
			C.dispatchStatusEvent(registrationID, "register");
		} else {
			Log.d("GcmEfGlobal", "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected void onUnregistered(Context context, String registrationID) {
		// Message should be received on background thread.
		// Check if the FRE context was created before dispatching.
		if (C.getFREContext() != null) {
			C.dispatchStatusEvent(registrationID, "unregister");
		} else {
			Log.d("GcmEfGlobal", "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.d("GcmEfGlobal", "Received message");
		// This path dispatches no status event, so it runs even when no FRE context exists.
		C.setNotification(context, intent, 0);
	}

	/**
	 * Notices of deleted server messages are ignored.
	 */
	@Override
	protected void onDeletedMessages(Context context, int total) {

	}

	@Override
	public void onError(Context context, String errorId) {
		Log.d("GcmEfGlobal", "Received error From GCM: error (" + errorId + ").");
		if (C.getFREContext() != null) {
			C.dispatchStatusEvent(errorId, "error");
		} else {
			Log.d("GcmEfGlobal", "C.FRE_CONTEXT - null");
		}
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		Log.d("GcmEfGlobal", "From GCM: recoverable error (" + errorId + ").");
		// The base class's answer decides whether GCM retries the registration.
		return super.onRecoverableError(context, errorId);
	}
}
