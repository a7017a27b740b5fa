package com.brinono.falldownlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Game over screen: the game's time and the best time, sharing, a new game or the main menu.
 */
public class EndActivity extends BasePause implements View.OnClickListener {
	private String time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pause);
		addAdMob();
		
		this.time = App.getInstance().timeToText(App.getInstance().getTime());
		((TextView) findViewById(R.id.time)).setText(this.time);
		((TextView) findViewById(R.id.besttime)).setText(App.getInstance().timeToText(App.getInstance().getBestTime()));
		
		findViewById(R.id.share).setOnClickListener(this);
		findViewById(R.id.restart).setOnClickListener(this);
		findViewById(R.id.mainmenu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.share:
				FacebookShare.getInstance().Share(this.time, this);
				break;
			case R.id.restart:
				startActivity(new Intent(this, GameActivity.class));
				finish();
				break;
			case R.id.mainmenu:
				// The game has ended already, so the main menu lies under this screen.
				finish();
				break;
		}
	}
}
