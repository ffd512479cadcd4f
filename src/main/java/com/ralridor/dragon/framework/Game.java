package com.ralridor.dragon.framework;

public interface Game {
	public Input getInput();

	/**
	 * Pauses and disposes the current screen, then resumes the new one.
	 */
	public void setScreen(Screen screen);

	public Screen getCurrentScreen();

	public Screen getStartScreen();
}
