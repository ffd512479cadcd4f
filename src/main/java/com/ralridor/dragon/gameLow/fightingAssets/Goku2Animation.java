/*
 * Goku2Animation reuses Goku1Animation whole, forwarding batcher, world and player to its
 * constructor without adding or overriding any behaviour.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class Goku2Animation extends Goku1Animation {

    public Goku2Animation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }
}
