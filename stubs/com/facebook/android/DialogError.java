/* Stand-in for the Facebook Android SDK (not served): a plain sign-in stand-in; nothing leaves the machine. */
package com.facebook.android;

public class DialogError extends Throwable {
	public DialogError(String message) {
		super(message);
	}
}
