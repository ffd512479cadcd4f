/*
 * Uses Ichigo2Animation's behaviour as it is, overriding nothing; the constructor just forwards
 * the batcher, world and player it receives.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class ToshiroAnimation extends Ichigo2Animation {

    public ToshiroAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
