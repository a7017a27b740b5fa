/*
 * Posts the player's time to their Facebook feed. Share saves the time text and activity, creates
 * a client and opens the login dialog with this object as listener. onComplete then posts a
 * message carrying the app link and logs out. The single instance keeps the time, activity and
 * client between those calls, so onComplete depends on Share having run first.
 */
package com.brinono.falldownlite;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

public class FacebookShare implements Facebook.DialogListener{
	
	private static FacebookShare instance = new FacebookShare();
	private Facebook requestClient;
	private String time;
	private Activity context;

	private FacebookShare() {}

	/**
	 * The instance is already built when the class loads, so this null check is only a fallback.
	 */
	public static FacebookShare getInstance() {
		if (instance == null) {
			instance = new FacebookShare();
		}
		return instance;
	}

	public void Share(String time, Activity context) {
		this.time = time;
		this.context = context;
		try {
			// A new client is made on every share, so each post goes through authorization again.
			// Any exception is only printed.
			requestClient = new Facebook("YOUR_FACEBOOK_APP_ID");
			requestClient.authorize(context, new String[] {"publish_stream","read_stream","offline_access"}, this);

		} catch (Exception ex) {
			System.out.println("error"+ex.getMessage());
		}
	}

	@Override
	public void onComplete(Bundle values) {
		System.out.println(" ---  ");
		// handle a success login here
		if (!values.isEmpty()) {
			try {
				Bundle parameters = new Bundle();
				parameters.putString("message", "I falldowned in "+time+" seconds");
				parameters.putString("link", App.getInstance().LINK());
				requestClient.request("me/feed",parameters , "POST");
				requestClient.logout(context);
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}
	@Override
	public void onError(DialogError e) {
		System.out.println("Error: " + e.getMessage());
	}
	@Override
	public void onFacebookError(FacebookError e) {
		System.out.println("Error: " + e.getMessage());
	}
	@Override
	public void onCancel() {		
	}
}
