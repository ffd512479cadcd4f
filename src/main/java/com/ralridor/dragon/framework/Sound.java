/*
 * Handle to one loaded sound effect, with playback, pause and resume controls and release of its
 * sample.
 */
package com.ralridor.dragon.framework;

public interface Sound {
	public int play(float volume);

	public void dispose();

	public boolean loaded();

	public void unload();

	public void pause();

	public void autoPause();

	public void resume();

	public void autoResume();

	public void stop();
}
