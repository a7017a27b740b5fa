/*
 * Wraps a circular Box2D body and its sprite as a game ball, optionally tinted blue, with a
 * looping rolling sound. initBall must run before the other methods, since it builds the sprite,
 * the body and the music player. The sound starts silent. It only becomes audible after
 * setOnShelf(true) starts it and setVolume raises the level while the ball sits on a shelf.
 * Scrolling and removal come from BaseObject.move, and release frees the player once the ball is
 * gone.
 */
package com.brinono.falldownlite.object;

import android.app.Activity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.brinono.falldownlite.App;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Ball extends BaseObject {

	private TextureRegion ballTextureRegion;
	
	private boolean transparent;
	
	private boolean onShelf;

	private boolean bonus;
	
	/**
	 * Density 30, elasticity 0.1 and friction 0, shared by every ball.
	 */
	private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(30, 0.1f, 0f);

	private BallType ballType;
	
	public void initBall(final float pX, final float pY, Activity context, Engine engine, PhysicsWorld physicsWorld,
			TextureRegion ballTextureRegion, boolean state, BallType ballType) {
		this.ballTextureRegion = ballTextureRegion;
		// The sprite size is the texture size divided by App.SCREEN_ALPHA, as for shelves.
		final float height = this.ballTextureRegion.getHeight() / App.SCREEN_ALPHA;
		final float width = this.ballTextureRegion.getWidth() / App.SCREEN_ALPHA;
		face = new Sprite(pX, pY, width, height, this.ballTextureRegion);
		
		// A true state makes the ball fall under physics; false parks it as a static body until
		// setActive is called.
		body = PhysicsFactory.createCircleBody(physicsWorld, face, state ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody,
				FIXTURE_DEF);
		// Stores this Ball on the body so that code holding only the body can reach it.
		body.setUserData(this);
		
		this.ballType = ballType;
		
		if(ballType == BallType.BLUEBALL) {
			face.setColor(0, 0, 1, 0.8f);
		}
		
		mX = pX;
		mY = pY;
		
		MusicFactory.setAssetBasePath("mfx/");
		
		try {
			// If loading fails, the error is only printed and mMusic stays null, which every sound
			// method checks.
			mMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), context, "roll_wood.mp3");
			mMusic.setLooping(true);
			mMusic.setVolume(0f);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isTransparent() {
		return transparent;
	}

	public void setTransparent(boolean transparent) {
		this.transparent = transparent;
	}

	private Music mMusic;

	private long soundTime;

	public void setVolume(float volume) {
		// Throttles updates to one per 50 ms; soundTime starts at 0, so the first call always
		// passes.
		if((System.currentTimeMillis() - soundTime) > 50) {
			soundTime = System.currentTimeMillis();
			if(mMusic != null) {
				if(!onShelf) {
					mMusic.setVolume(0);
				}
				else {
					// Scales the app-wide volume, so an app volume of 0.5 and an argument of 0.4
					// give 0.2.
					mMusic.setVolume(App.getInstance().getVolume()*volume);
				}
			}
		}
	}

	public boolean isOnShelf() {
		return onShelf;
	}

	public void setOnShelf(boolean onShelf) {
		
		// play() runs before the flag is stored, and only when entering a shelf; leaving just
		// clears the flag, so setVolume then mutes the loop.
		if(onShelf) {
			play();
		}
		this.onShelf = onShelf;
	}
	
	public void play() {
		if(mMusic != null) {
			if(!transparent) {
				mMusic.play();
			}
		}
	}

	// Frees the looping player of a ball that leaves the game.
	public void release() {
		if(mMusic != null) {
			mMusic.release();
		}
	}

	public BallType getBallType() {
		return ballType;
	}

	public void setBallType(BallType ballType) {
		this.ballType = ballType;
	}
	
	public void setActive() {
		body.setType(BodyDef.BodyType.DynamicBody);
	}
	
	public void setInActive() {
		body.setType(BodyDef.BodyType.StaticBody);
	}

	public boolean isBonus() {
		return bonus;
	}

	public void setBonus(boolean bonus) {
		this.bonus = bonus;
	}
	
	@Override
	public TextureRegion getTexture() {
		return ballTextureRegion;
	}
}
