package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * KilluaAssets has no projectile frames, so Killua fights with MeleeAnimation.
 */
public class KilluaAnimation extends MeleeAnimation {

    public KilluaAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
