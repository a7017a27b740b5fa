/*
 * The lane a shelf occupies; Shelf.initShelf maps each lane to a y coordinate.
 */
package com.brinono.falldownlite.object;

public enum Position {
	
	LEFT,
	CENTER,
	RIGHT
	
}
