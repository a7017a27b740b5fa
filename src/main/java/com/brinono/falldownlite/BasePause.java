/*
 * Base activity for pause screens that can show a banner ad inside their own layout. Subclasses
 * call addAdMob after setting a content view that contains R.id.pauselayout.
 */
package com.brinono.falldownlite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public abstract class BasePause extends Activity {
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Needs the content view to be set first, because findViewById returns null when
	 * R.id.pauselayout is absent. The banner is added to the layout before loadAd requests its
	 * content.
	 */
	public void addAdMob() {
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout ad = (RelativeLayout) findViewById(R.id.pauselayout);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// aligned to the top of the view with id 1
		layoutParams.addRule(RelativeLayout.ALIGN_TOP, 1);
		ad.addView(adView, layoutParams);
		adView.loadAd(new AdRequest());
	}
}
