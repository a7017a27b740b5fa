/* Stand-in for the Facebook Android SDK (not served): a plain sign-in stand-in; nothing leaves the machine. */
package com.facebook.android;

public class FacebookError extends RuntimeException {
	public FacebookError(String message) {
		super(message);
	}
}
