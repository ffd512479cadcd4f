package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * LuffyAssets has no projectile frames, so Luffy fights with MeleeAnimation.
 */
public class LuffyAnimation extends MeleeAnimation {

    public LuffyAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
