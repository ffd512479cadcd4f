package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * FriezaAssets lacks superProjectile3 and ultimateProjectile3/4, which Frieza1Animation draws.
 * MadaraAnimation draws only projectile frames FriezaAssets has, and its hit frames fall within
 * FriezaAssets' moves.
 */
public class FriezaAnimation extends MadaraAnimation {

    public FriezaAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
