/*
 * Converts a pixel rectangle inside a texture into normalized texture coordinates; for example, a
 * 256-wide texture with x 64 and width 32 gives u1 0.25 and u2 0.375.
 */
package com.ralridor.dragon.framework.text;

class TextureRegion {
	 public float u1, v1;
	 public float u2, v2;

	 public TextureRegion(float textureWidth, float textureHeight, float x, float y, float width, float height) {
	 	// 纹理坐标
		this.u1 = x / textureWidth;
		this.v1 = y / textureHeight;
		this.u2 = this.u1 + width / textureWidth;
		this.v2 = this.v1 + height / textureHeight;
	}
}
