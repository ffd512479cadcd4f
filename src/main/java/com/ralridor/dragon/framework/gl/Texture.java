package com.ralridor.dragon.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralridor.dragon.framework.FileIO;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image uploaded to GL. It must be made and reloaded on the GL thread.
 */
public class Texture {
	GLGraphics glGraphics;
	FileIO fileIO;
	String fileName;
	int filter;
	int textureId;
	public int width, height;

	/**
	 * Loads the asset at once; filter is GL_NEAREST or GL_LINEAR, for both minifying and magnifying.
	 */
	public Texture(GLGame glGame, String fileName, int filter) {
		this.glGraphics = glGame.getGLGraphics();
		this.fileIO = glGame.getFileIO();
		this.fileName = fileName;
		this.filter = filter;
		load();
	}

	/**
	 * A texture made from a bitmap drawn in code. It cannot be reloaded.
	 */
	public Texture(GLGraphics glGraphics, Bitmap bitmap, int filter) {
		this.glGraphics = glGraphics;
		this.filter = filter;
		upload(bitmap);
	}

	private void load() {
		try (InputStream in = fileIO.readAsset(fileName)) {
			upload(BitmapFactory.decodeStream(in));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	/**
	 * getPixels gives ARGB ints; swapping red and blue makes their bytes R, G, B, A in the
	 * little-endian order of the int array, which is what GL_RGBA with GL_UNSIGNED_BYTE reads.
	 */
	private void upload(Bitmap bitmap) {
		GL10 gl = glGraphics.getGL();
		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.recycle();
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = (p & 0xff00ff00) | ((p & 0xff) << 16) | ((p >> 16) & 0xff);
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, width, height, 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, IntBuffer.wrap(pixels));
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	}

	/**
	 * Uploads the file again under a new id, since a lost GL context drops every texture.
	 */
	public void reload() {
		load();
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		glGraphics.getGL().glDeleteTextures(1, new int[] { textureId }, 0);
	}
}
