package com.ralridor.dragon.framework.impl;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Screen;

/**
 * A screen of a GLGame. Both fields are set before any field initialiser of a subclass runs.
 */
public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	protected final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}
}
