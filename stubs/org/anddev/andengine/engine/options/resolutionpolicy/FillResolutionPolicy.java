/* Stand-in for the AndEngine game engine (not served): only what this game calls; no GL, no audio device. */
package org.anddev.andengine.engine.options.resolutionpolicy;

/** The surface fills its layout. */
public class FillResolutionPolicy {
}
