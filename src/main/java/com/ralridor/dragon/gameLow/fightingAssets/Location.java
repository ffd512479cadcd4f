package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.impl.GLGame;

/**
 * A match location: its background sheet, which MatchAssets.loadLocationAssets cuts into the
 * background animation.
 */
public abstract class Location {

    final Texture texture;

    Location(GLGame glGame, String sheet) {
        texture = new Texture(glGame, sheet, GL10.GL_LINEAR);
    }
}
