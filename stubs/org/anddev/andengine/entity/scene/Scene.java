/* Stand-in for the AndEngine game engine (not served): only what this game calls; no GL, no audio device. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/** Keeps its children in drawing order, its update handlers, its background and its touch listener. */
public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	private final ArrayList<Shape> mChildren = new ArrayList<Shape>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private ColorBackground mBackground = new ColorBackground(0, 0, 0);
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void attachChild(final Shape pShape) {
		this.attachChild(pShape, this.mChildren.size());
	}

	public void attachChild(final Shape pShape, final int pIndex) {
		this.mChildren.add(pIndex, pShape);
		pShape.setParent(this);
	}

	/**
	 * The parent is cleared even for a shape this scene does not hold; AndEngine clears it only on
	 * a child it actually removes.
	 */
	public boolean detachChild(final Shape pShape) {
		pShape.setParent(null);
		return this.mChildren.remove(pShape);
	}

	public int getChildCount() {
		return this.mChildren.size();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/**
	 * Only the update handlers run here, while AndEngine's scene also updates its attached
	 * children each frame.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
	}

	public ColorBackground getBackground() {
		return this.mBackground;
	}

	public void setBackground(final ColorBackground pBackground) {
		this.mBackground = pBackground;
	}

	public IOnSceneTouchListener getOnSceneTouchListener() {
		return this.mOnSceneTouchListener;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}
}
