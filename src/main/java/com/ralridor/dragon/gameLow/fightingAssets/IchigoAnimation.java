package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * Ichigo at level 0 moves as Ichigo1Animation. IchigoAssets has no ultimateProjectile4, which
 * Ichigo1Animation walks in with while entranceDiffMove is set, so it walks in with its own frames.
 */
public class IchigoAnimation extends Ichigo1Animation {

    public IchigoAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
        player.entranceDiffMove = false;
    }
}
