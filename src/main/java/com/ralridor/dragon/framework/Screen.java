/*
 * Base of every game screen, holding the game that created it; the game calls these hooks for
 * frames, lifecycle changes and the back key.
 */
package com.ralridor.dragon.framework;

public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();

	public abstract void backPressed();
}
