/*
 * Draws strings with a bitmap font whose glyphs sit in one texture in fontData order, each as wide
 * as the matching fontWidth entry. The constructor cuts the regions. drawText and drawTextCenter
 * find each character's index by matching it against the fontData entries and place the glyphs
 * side by side. getFullWidth sums the same widths for centering. Every character drawn or measured
 * must appear in fontData.
 */
package com.ralridor.dragon.framework.gl;

import java.util.ArrayList;
import java.util.Collections;

public class Font2 {

	public final Texture texture;
	public final int glyphHeight;
	public final TextureRegion[] glyphs;
	public String[] fontData;
	public int[] fontWidth;
	public ArrayList<String> font = new ArrayList<String>();

	public Font2(Texture texture, String[] fontData, int[] fontWidth, int offsetX, int offsetY, int glyphHeight) {
		this.texture = texture;
		this.glyphHeight = glyphHeight;
		this.fontData = fontData;
		this.fontWidth = fontWidth;

		this.glyphs = new TextureRegion[fontData.length];
		int x = offsetX;
		int y = offsetY;

		Collections.addAll(this.font, fontData);

		// Glyphs run left to right from offsetX and wrap to a new row glyphHeight lower once x
		// reaches 2038.
		for (int i = 0; i < fontData.length; i++) {
			this.glyphs[i] = new TextureRegion(texture, x, y, fontWidth[i], this.glyphHeight);
			x += fontWidth[i];
			if (x >= 2038) {
				x = offsetX;
				y += this.glyphHeight;
			}
		}
	}

	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		int len = text.length();
		float x1 = 0;
		for (int i = 0; i < len; i++) {
			int c = font.indexOf(text.charAt(i) + "");

			if (i == 0) {

				TextureRegion glyph = glyphs[c];
				batcher.drawSprite(x, y, this.fontWidth[c], this.glyphHeight, glyph);
				// x is the first glyph's center, so x1 becomes its right edge, and each later
				// glyph is centered half its width past x1. fontWidth[c] / 2 is integer division:
				// widths 6 then 7 from x = 100 put the centers at 100 and 106 (103 + 3).
				x1 = x + (this.fontWidth[c] / 2);
			} else {
				float x2 = (this.fontWidth[c] / 2);
				TextureRegion glyph = glyphs[c];
				batcher.drawSprite(x1 + x2, y, this.fontWidth[c], this.glyphHeight, glyph);
				x1 = x1 + this.fontWidth[c];
			}
		}
	}

	public void drawTextCenter(SpriteBatcher batcher, String text, float minX, float centerX, float y) {

		float centerFullWidth = this.getFullWidth(text) / 2;
		// Shifts left by half the total width and clamps at minX; e.g. a width of 80 at centerX
		// 200 starts at 160.
		float newX = centerX - centerFullWidth;
		if (newX < minX)
			newX = minX;

		int len = text.length();
		float x1 = 0;
		for (int i = 0; i < len; i++) {
			int c = font.indexOf(text.charAt(i) + "");

			if (i == 0) {

				TextureRegion glyph = glyphs[c];
				batcher.drawSprite(newX, y, this.fontWidth[c], this.glyphHeight, glyph);
				x1 = newX + (this.fontWidth[c] / 2);
			} else {
				float x2 = (this.fontWidth[c] / 2);
				TextureRegion glyph = glyphs[c];
				batcher.drawSprite(x1 + x2, y, this.fontWidth[c], this.glyphHeight, glyph);
				x1 = x1 + this.fontWidth[c];
			}
		}
	}

	public float getFullWidth(String text) {
		int len = text.length();
		float width = 0;

		for (int i = 0; i < len; i++) {
			int c = font.indexOf(text.charAt(i) + "");
			width = width + this.fontWidth[c];

		}
		return width;
	}
}
