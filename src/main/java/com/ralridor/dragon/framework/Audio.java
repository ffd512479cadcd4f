/*
 * Factory for the game's music tracks and sound effects, each opened by asset file name.
 */
package com.ralridor.dragon.framework;

public interface Audio {
	public Music newMusic(String fileName);

	public Sound newSound(String fileName);
}
