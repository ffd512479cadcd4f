package com.ralridor.dragon.framework.text;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of TexampleSurfaceView, which the game never shows; it draws nothing.
 */
class TexampleRenderer implements GLSurfaceView.Renderer {
	TexampleRenderer(Context context) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
