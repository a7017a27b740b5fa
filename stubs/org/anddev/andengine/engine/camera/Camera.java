/* Stand-in for the AndEngine game engine (not served): only what this game calls; no GL, no audio device. */
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mMinX;
	private final float mMinY;
	private final float mWidth;
	private final float mHeight;
	private float mRotation;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mMinX = pX;
		this.mMinY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	/** Scales a point given as fractions of the surface onto the camera, then turns it by the camera's rotation about its centre. */
	public float[] convertSurfaceToScene(final float pRelativeX, final float pRelativeY) {
		final float centerX = this.mMinX + this.mWidth / 2;
		final float centerY = this.mMinY + this.mHeight / 2;
		final float dx = this.mMinX + pRelativeX * this.mWidth - centerX;
		final float dy = this.mMinY + pRelativeY * this.mHeight - centerY;
		final double angle = Math.toRadians(this.mRotation);
		return new float[] {
				(float) (centerX + dx * Math.cos(angle) - dy * Math.sin(angle)),
				(float) (centerY + dx * Math.sin(angle) + dy * Math.cos(angle)) };
	}
}
