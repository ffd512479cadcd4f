package com.ralridor.dragon.framework;

public interface Music {
	/**
	 * Starts or resumes; after stop it prepares the track again and starts it from the beginning.
	 */
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	/**
	 * True after stop, until the next play.
	 */
	public boolean isStopped();
}
