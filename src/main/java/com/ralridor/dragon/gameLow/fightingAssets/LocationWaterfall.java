/*
 * Passes "waterfall.png" to Location, which loads it as a linearly filtered texture.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.impl.GLGame;

public class LocationWaterfall extends Location {

    public LocationWaterfall(GLGame glGame) {
        super(glGame, "waterfall.png");
    }
}
