// Stand-in for the Vungle SDK's VungleException (not Vungle's code).
package com.vungle.warren.error;

public class VungleException extends Exception {
	public VungleException(String message) {
		super(message);
	}
}
