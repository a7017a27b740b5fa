/* Stand-in for the AndEngine game engine (not served): only what this game calls; no GL, no audio device. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;
	private boolean mPlayed;

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	/** Sounds nothing: only marks the sound as played. */
	public void play() {
		this.mPlayed = true;
	}
}
