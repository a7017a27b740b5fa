/* Stand-in for the AndEngine game engine (not served): only what this game calls; no GL, no audio device. */
package org.anddev.andengine.audio.music;

public class Music {
	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;
	private boolean mReleased;

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	/** Sounds nothing: only marks the music as playing. */
	public void play() {
		this.mPlaying = true;
	}

	/** Frees the player: it stops, and plays no more. */
	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	public boolean isReleased() {
		return this.mReleased;
	}
}
