package com.brinono.falldownlite.engine;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Background whose entities scroll by the parallax value, each repeating along x so that no gap
 * opens as the shelves rise.
 */
public class MParallaxBackground extends ColorBackground {
	private final ArrayList<ParallaxEntity> parallaxEntities = new ArrayList<ParallaxEntity>();
	private float parallaxValue;

	public MParallaxBackground(float red, float green, float blue) {
		super(red, green, blue);
	}

	public void setParallaxValue(float parallaxValue) {
		this.parallaxValue = parallaxValue;
	}

	public void attachParallaxEntity(ParallaxEntity parallaxEntity) {
		this.parallaxEntities.add(parallaxEntity);
	}

	@Override
	public void onDraw(GL10 gl, Camera camera) {
		super.onDraw(gl, camera);
		for (ParallaxEntity entity : this.parallaxEntities) {
			entity.onDraw(gl, camera, this.parallaxValue);
		}
	}

	public static class ParallaxEntity {
		private final float factor;
		private final Shape shape;
		private final float startX;

		public ParallaxEntity(float factor, Shape shape) {
			this.factor = factor;
			this.shape = shape;
			this.startX = shape.getX();
		}

		/**
		 * Shifts the shape by value * factor, wrapped at its width, and draws it there and one
		 * width further on. For example, with width 720, a shift of -1000 draws at -280 and 440.
		 */
		private void onDraw(GL10 gl, Camera camera, float parallaxValue) {
			final float width = this.shape.getWidth();
			float offset = (parallaxValue * this.factor) % width;
			if (offset > 0) {
				offset -= width;
			}
			this.shape.setPosition(this.startX + offset + width, this.shape.getY());
			this.shape.onDraw(gl, camera);
			this.shape.setPosition(this.startX + offset, this.shape.getY());
			this.shape.onDraw(gl, camera);
		}
	}
}
