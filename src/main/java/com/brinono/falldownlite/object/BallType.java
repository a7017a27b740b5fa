/*
 * Kinds of ball; Ball.initBall draws BLUEBALL with a blue tint.
 */
package com.brinono.falldownlite.object;

public enum BallType {
	BALL,
	BLUEBALL,
	CLOCK
}
