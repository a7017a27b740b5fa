/*
 * Builds a static box-shaped shelf whose texture, lane and size come from the ShelfElement at the
 * given ordinal. The constructor fixes the lane. initShelf then places the body just past the
 * camera width (CAMERA_WIDTH + 30) at the lane's y. move() slides it by decreasing heightValue
 * until that value drops to -20 or below, sooner than the -40 used for balls. moveLeft and
 * moveRight shift it along y around the screen centre.
 */
package com.brinono.falldownlite.object;

import android.app.Activity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Transform;
import com.brinono.falldownlite.App;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Shelf extends BaseObject {

	private TextureRegion shelfTexture;
	private Position position;
	private int index;

	public Shelf(Activity context, TextureRegion shelfTexture, int index) {
		this.index = index;
		this.shelfTexture = shelfTexture;

		initPosition();
	}

	public void initShelf(PhysicsWorld physicsWorld, FixtureDef shelfFixture) {

		final float height = this.shelfTexture.getHeight() / App.SCREEN_ALPHA;
		final float width = this.shelfTexture.getWidth() / App.SCREEN_ALPHA;
		
		float y = 0;
		
		if(position == Position.LEFT) {
			// LEFT sits flush against y = CAMERA_HEIGHT, RIGHT sits flush against y = 0, and
			// CENTER is centred.
			y = App.CAMERA_HEIGHT - height / 2;
		}
		else if(position == Position.CENTER) {
			y = App.CAMERA_HEIGHT / 2;
		}
		else if(position == Position.RIGHT) {
			y = height / 2;
		}
		
		mY = y;
		mX = (App.CAMERA_WIDTH + 30);

		face = new Sprite(mX, y, width, height, this.shelfTexture);
		body = PhysicsFactory.createBoxBody(physicsWorld, face,
				BodyDef.BodyType.StaticBody, shelfFixture);
		body.setUserData(this);

		initHeightValue();

	}

	@Override
	public TextureRegion getTexture() {
		return shelfTexture;
	}
	
	public void moveRight() {
		// Keeps x and puts the centre 100 pixels from screen centre toward y = 0, scaled by 1/32
		// like move().
		Vector2 position = new Vector2(
				body.getTransform().vals[Transform.POS_X],
				(App.CAMERA_HEIGHT / 2 - 100) / 32f);
		body.setTransform(position, 0);
	}
	
	public void moveLeft() {
		Vector2 position = new Vector2(
				body.getTransform().vals[Transform.POS_X],
				(App.CAMERA_HEIGHT / 2 + 100) / 32f);
		body.setTransform(position, 0);
	}

	public float getHeightValue() {
		return heightValue;
	}

	@Override
	public void move(float gap) {
		heightValue -= gap;

		// Example: heightValue 5 and gap 30 give -25, which removes a shelf but would still move a
		// ball.
		if (heightValue <= -20) {
			bDestroy = true;
		} else {

			Vector2 position = new Vector2(heightValue / 32,
					body.getTransform().vals[Transform.POS_Y]);
			body.setTransform(position, 0);
		}
	}

	
	private void initPosition() {
		// Throws ArrayIndexOutOfBoundsException when index falls outside the ShelfElement ordinals
		// 0 to 11.
		position = ShelfElement.values()[index].getPosition();
	}

	public Position getPosition() {
		return position;
	}

	public static String getFILE(int index) {
		return ShelfElement.values()[index].getValue();
	}
	
	public boolean isSmall() {
		return ShelfElement.values()[index].isSmall();
	}
}
