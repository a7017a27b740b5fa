/*
 * Shows the saved volume on a seek bar and saves and reapplies every change through App, so later
 * reads of the volume in App see the new value.
 */
package com.brinono.falldownlite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

/**
 * Volume setting. A change is saved and applied at once, so the next game's sounds use it.
 */
public class SettingsActivity extends Activity implements SeekBar.OnSeekBarChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		SeekBar volume = (SeekBar) findViewById(R.id.volume);
		// The saved fraction is scaled to the bar's range and rounded; with a max of 100, a volume
		// of 0.4 gives progress 40. The listener is set only after this, so the first fill does
		// not save again.
		volume.setProgress(Math.round(App.getInstance().getVolume(this) * volume.getMax()));
		volume.setOnSeekBarChangeListener(this);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The float cast keeps the fraction; integer division would give 0 for every position
		// below the max. onProgressChanged also fires for setProgress calls made in code, since
		// fromUser is not checked.
		App.getInstance().saveVolume((float) progress / seekBar.getMax(), this);
		// Reloading after the save puts the new value into App's in-memory volume.
		App.getInstance().initVolume(this);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
