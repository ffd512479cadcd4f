package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * Sasuke1Assets has one ultimate projectile, shorter than SasukeAnimation's, and no third super
 * projectile, so Sasuke at level 1 fights with MeleeAnimation.
 */
public class Sasuke1Animation extends MeleeAnimation {

    public Sasuke1Animation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
