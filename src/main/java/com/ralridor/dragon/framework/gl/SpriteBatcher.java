package com.ralridor.dragon.framework.gl;

import com.ralridor.dragon.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to maxSprites textured quads between beginBatch and endBatch and draws them in one
 * call. Vertices carry no colour, so the current glColor tints the whole batch.
 */
public class SpriteBatcher {
	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		// Four vertices of x, y, u, v per sprite, and two triangles of six indices.
		verticesBuffer = new float[maxSprites * 16];
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 12).order(ByteOrder.nativeOrder()).asShortBuffer();
		for (int j = 0; j < maxSprites * 4; j += 4)
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), (short) j });
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 16, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 16, vertices);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * Draws region centred on x, y. A negative width mirrors it left to right.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSprite(x, y, width, height, 0, region);
	}

	/**
	 * As the five-argument form, turned counter-clockwise by angle degrees about the centre.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Texture v grows downwards, so the bottom corners take v2.
		vertex(x, y, -halfWidth, -halfHeight, cos, sin, region.u1, region.v2);
		vertex(x, y, halfWidth, -halfHeight, cos, sin, region.u2, region.v2);
		vertex(x, y, halfWidth, halfHeight, cos, sin, region.u2, region.v1);
		vertex(x, y, -halfWidth, halfHeight, cos, sin, region.u1, region.v1);
		numSprites++;
	}

	private void vertex(float x, float y, float dx, float dy, float cos, float sin, float u, float v) {
		verticesBuffer[bufferIndex++] = x + dx * cos - dy * sin;
		verticesBuffer[bufferIndex++] = y + dx * sin + dy * cos;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
