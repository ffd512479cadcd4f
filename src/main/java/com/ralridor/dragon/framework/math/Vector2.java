/*
 * A mutable 2D point; set returns this, so a vector can be reused and calls chained.
 */
package com.ralridor.dragon.framework.math;

public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
