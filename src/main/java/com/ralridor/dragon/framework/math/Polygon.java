package com.ralridor.dragon.framework.math;

/**
 * A button shape of the select screens. OverlapTester tests it as the box width wide from x0 and
 * height tall centred on y0, which is where a button is drawn. x1, y1 only move along with it.
 */
public class Polygon {
	public float x0, y0, x1, y1, width, height;

	public Polygon(float x0, float y0, float x1, float y1, float width, float height) {
		this.x0 = x0;
		this.y0 = y0;
		this.x1 = x1;
		this.y1 = y1;
		this.width = width;
		this.height = height;
	}
}
