package com.brinono.falldownlite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Start screen. Loads the saved volume and best time into App, shows the best time and opens the
 * game, the settings and the store links.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		App.getInstance().initVolume(this);
		App.getInstance().setBestTime(App.getInstance().getBestTime(this));
		
		findViewById(R.id.play).setOnClickListener(this);
		findViewById(R.id.settings).setOnClickListener(this);
		findViewById(R.id.rate).setOnClickListener(this);
		findViewById(R.id.more).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shown again on each return, so a new best time from the last game appears.
		((TextView) findViewById(R.id.time)).setText(App.getInstance().timeToText(App.getInstance().getBestTime()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.play:
				startActivity(new Intent(this, GameActivity.class));
				break;
			case R.id.settings:
				startActivity(new Intent(this, SettingsActivity.class));
				break;
			case R.id.rate:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.getInstance().RATE())));
				break;
			case R.id.more:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.getInstance().MORE())));
				break;
		}
	}
}
