package com.brinono.falldownlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Pause screen over the game that App keeps: resume it, restart it, or end it for the main menu.
 */
public class PauseActivity extends BasePause implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		addAdMob();
		
		findViewById(R.id.resume).setOnClickListener(this);
		findViewById(R.id.restart).setOnClickListener(this);
		findViewById(R.id.mainmenu).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		GameActivity game = App.getInstance().getGame();
		switch (v.getId()) {
			case R.id.resume:
				game.resumeGame();
				break;
			case R.id.restart:
				game.finish();
				startActivity(new Intent(this, GameActivity.class));
				break;
			case R.id.mainmenu:
				// The main menu lies under the game, so ending both shows it.
				game.finish();
				break;
		}
		finish();
	}
}
