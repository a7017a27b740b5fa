/* Stand-in for the Facebook Android SDK (not served): a plain sign-in stand-in; nothing leaves the machine. */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.UUID;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	private final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}

	/** Answers as the service does after a login: the listener gets the new session's token. */
	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString());
		listener.onComplete(values);
	}

	/** Writes the call, its method, path and each parameter, to the log instead of sending it. */
	public String request(String graphPath, Bundle parameters, String httpMethod) {
		StringBuilder call = new StringBuilder(httpMethod + " " + graphPath + " app=" + appId);
		for (String key : parameters.keySet()) {
			call.append(' ').append(key).append('=').append(parameters.getString(key));
		}
		Log.i("Facebook", call.toString());
		return call.toString();
	}

	public String logout(Context context) {
		return "true";
	}
}
