/*
 * Shared base for balls and shelves that pairs a sprite with a Box2D body. heightValue tracks the
 * x coordinate, which move() lowers on each call until the object passes its threshold and
 * bDestroy flags it for removal.
 */
package com.brinono.falldownlite.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Transform;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseObject {

	
	protected Body body;

	protected Sprite face;

	protected float heightValue = 0;
	
	protected float mX;
	protected float mY;

	public Sprite getSprite() {
		return face;
	}

	public Body getBody() {
		return body;
	}

	
	public abstract TextureRegion getTexture();

	public float getWidth() {
		return face.getWidth();
	}

	public float getHeight() {
		return face.getHeight();
	}

	public void initHeightValue() {
		// heightValue starts from the spawn x, which move() then decreases.
		heightValue = mX;
	}

	public void start() {
		initHeightValue();

		Vector2 position = new Vector2(mX / 32,
				mY / 32);
		body.setTransform(position, 0);
	}

	protected boolean bDestroy = false;

	public boolean isbDestroy() {
		return bDestroy;
	}

	public void setbDestroy(boolean bDestroy) {
		this.bDestroy = bDestroy;
	}

	public void move(float gap) {

		heightValue -= gap;

		// Example: heightValue 10 and gap 60 give -50, so the object is flagged instead of moved;
		// when it is moved, y is kept from the body.
		if (heightValue <= -40) {
			bDestroy = true;
		} else {

			Vector2 position = new Vector2(heightValue / 32,
					body.getTransform().vals[Transform.POS_Y]);
			body.setTransform(position, 0);
		}
	}
}
