package com.ralridor.dragon.framework.text;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGraphics;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text in a TTF font from the assets, drawn from a texture of its printable ASCII glyphs. The
 * texture is lost with the GL context, so a new GLText is loaded after a resume. Positions are
 * world units; a line is as tall as the font's top to bottom.
 */
public class GLText {
	static final char FIRST_CHAR = ' ', LAST_CHAR = '~';
	static final int COLUMNS = 16;

	final GLGraphics glGraphics;
	final AssetManager assets;
	final SpriteBatcher batcher;
	final TextureRegion[] glyphs = new TextureRegion[LAST_CHAR - FIRST_CHAR + 1];
	final float[] advances = new float[glyphs.length];
	int cellWidth, cellHeight, padX, padY, fontHeight;

	public GLText(GL10 gl, AssetManager assets) {
		glGraphics = new GLGraphics(null);
		glGraphics.setGL(gl);
		this.assets = assets;
		batcher = new SpriteBatcher(glGraphics, 500);
	}

	/**
	 * Draws each glyph into a cell of a grid COLUMNS wide, with padX and padY free pixels around it.
	 */
	public void load(String file, int size, int padX, int padY) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(size);
		paint.setColor(0xffffffff);
		paint.setTypeface(Typeface.createFromAsset(assets, file));
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		fontHeight = metrics.bottom - metrics.top;
		float widest = 0;
		for (int i = 0; i < glyphs.length; i++) {
			advances[i] = paint.measureText(String.valueOf((char) (FIRST_CHAR + i)));
			widest = Math.max(widest, advances[i]);
		}
		this.padX = padX;
		this.padY = padY;
		cellWidth = (int) Math.ceil(widest) + 2 * padX;
		cellHeight = fontHeight + 2 * padY;
		int rows = (glyphs.length + COLUMNS - 1) / COLUMNS;
		Bitmap bitmap = Bitmap.createBitmap(COLUMNS * cellWidth, rows * cellHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (int i = 0; i < glyphs.length; i++) {
			float x = i % COLUMNS * cellWidth, y = i / COLUMNS * cellHeight;
			canvas.drawText(String.valueOf((char) (FIRST_CHAR + i)), x + padX, y + padY - metrics.top, paint);
		}
		Texture texture = new Texture(glGraphics, bitmap, GL10.GL_LINEAR);
		for (int i = 0; i < glyphs.length; i++)
			glyphs[i] = new TextureRegion(texture, i % COLUMNS * cellWidth, i / COLUMNS * cellHeight, cellWidth, cellHeight);
	}

	public void begin() {
		begin(1, 1, 1, 1);
	}

	/**
	 * The colour tints every draw until end; GL clamps components above 1.
	 */
	public void begin(float red, float green, float blue, float alpha) {
		glGraphics.getGL().glColor4f(red, green, blue, alpha);
		batcher.beginBatch(glyphs[0].texture);
	}

	/**
	 * Draws what was given since begin and sets the colour back to white.
	 */
	public void end() {
		batcher.endBatch();
		glGraphics.getGL().glColor4f(1, 1, 1, 1);
	}

	/**
	 * Left edge at x, bottom of the line at y.
	 */
	public void draw(String text, float x, float y) {
		for (int i = 0; i < text.length(); i++) {
			int c = text.charAt(i) - FIRST_CHAR;
			batcher.drawSprite(x - padX + cellWidth / 2f, y - padY + cellHeight / 2f, cellWidth, cellHeight, glyphs[c]);
			x += advances[c];
		}
	}

	/**
	 * Centred on x and y.
	 */
	public void drawC(String text, float x, float y) {
		draw(text, x - getLength(text) / 2, y - fontHeight / 2f);
	}

	/**
	 * Centred on x, bottom at y.
	 */
	public void drawCX(String text, float x, float y) {
		draw(text, x - getLength(text) / 2, y);
	}

	/**
	 * Left edge at x, centred on y.
	 */
	public void drawCY(String text, float x, float y) {
		draw(text, x, y - fontHeight / 2f);
	}

	/**
	 * Right edge at x, bottom at y.
	 */
	public void drawRight(String text, float x, float y) {
		draw(text, x - getLength(text), y);
	}

	/**
	 * Deletes the glyph texture; the font draws nothing after this.
	 */
	public void dispose() {
		glyphs[0].texture.dispose();
	}

	float getLength(String text) {
		float length = 0;
		for (int i = 0; i < text.length(); i++)
			length += advances[text.charAt(i) - FIRST_CHAR];
		return length;
	}
}
