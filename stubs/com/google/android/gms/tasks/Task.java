// Stand-in for Google Play services' Task (not Google's code): a task that has ended with a
// result or an exception; its listeners are called on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final TResult result;
	private final Exception exception;

	private Task(TResult result, Exception exception) {
		this.result = result;
		this.exception = exception;
	}

	public static <T> Task<T> forResult(T result) {
		return new Task<T>(result, null);
	}

	public static <T> Task<T> forException(Exception exception) {
		return new Task<T>(null, exception);
	}

	public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
		if (exception == null) {
			MAIN.post(new Runnable() {
				public void run() {
					listener.onSuccess(result);
				}
			});
		}
		return this;
	}

	public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
		if (exception != null) {
			MAIN.post(new Runnable() {
				public void run() {
					listener.onFailure(exception);
				}
			});
		}
		return this;
	}
}
