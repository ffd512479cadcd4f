package com.ralridor.dragon.framework.impl;

import com.ralridor.dragon.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import host.NullGL10;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GLGame with an empty start screen, for tests that need Textures, Sounds, Music or GLText. It
 * has a surface of NullGL10 but no frame driver, so no frame runs and it must not be paused.
 */
public class HostedGame extends GLGame {
	@Override
	public Screen getStartScreen() {
		return new GLScreen(this) {
			public void update(float deltaTime) {}
			public void present(float deltaTime) {}
			public void pause() {}
			public void resume() {}
			public void dispose() {}
			public void backPressed() {}
		};
	}

	public static HostedGame launch() {
		// MediaPlayer's shadow plays a data source only once told its length. As in host.Phone, no
		// track reaches its end, where the shadow doubles a looping track's events: the static music
		// made here plays on in later tests' matches.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
		HostedGame game = Robolectric.buildActivity(HostedGame.class).create().start().resume().visible().get();
		GL10 gl = new NullGL10().gl();
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, 480, 320);
		return game;
	}
}
