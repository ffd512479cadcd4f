package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * NatsuAssets has no projectile frames and no hit4 frame: MeleeAnimation, with hit3 shown for
 * hit4.
 */
public class NatsuAnimation extends MeleeAnimation {

    public NatsuAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }

    @Override
    public void hit4(float x, float y) {
        hit3(x, y);
    }
}
