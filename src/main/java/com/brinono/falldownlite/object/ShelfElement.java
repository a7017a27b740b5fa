/*
 * Catalog of shelf variants, each with an image file name, a lane and a small flag. Shelf looks
 * them up by ordinal, so reordering the constants changes which shelf an index builds.
 */
package com.brinono.falldownlite.object;

public enum ShelfElement {
	
	LEFT0("shelf_0_0_0.png", Position.LEFT, false),
	LEFT1("shelf_0_0_1.png", Position.LEFT, false),
	LEFT2("shelf_0_0_2.png", Position.LEFT, false),
	LEFT3("shelf_0_0_3.png", Position.LEFT, true),
	LEFT4("shelf_0_0_4.png", Position.LEFT, true),
	CENTER0("shelf_0_1_0.png", Position.CENTER, false),
	CENTER1("shelf_0_1_1.png", Position.CENTER, true),
	RIGHT0("shelf_0_2_0.png", Position.RIGHT, false),
	RIGHT1("shelf_0_2_1.png", Position.RIGHT, false),
	RIGHT2("shelf_0_2_2.png", Position.RIGHT, true),
	RIGHT3("shelf_0_2_3.png", Position.RIGHT, true),
	RIGHT4("shelf_0_2_4.png", Position.RIGHT, true);
	
	
	private String value;
	private Position position;
	private boolean small;
	
	private ShelfElement(String value, Position position, boolean small) {
		this.value = value;
		this.position = position;
		this.small = small;
	}
	
	public boolean isSmall() {
		return small;
	}

	/**
	 * Changes the flag on the shared constant, which affects every Shelf built from that ordinal.
	 */
	public void setSmall(boolean small) {
		this.small = small;
	}

	public Position getPosition() {
		return position;
	}

	public String getValue() {
		return value;
	}
}
