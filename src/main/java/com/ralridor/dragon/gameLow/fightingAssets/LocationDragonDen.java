/*
 * Passes "dragonden.png" to Location, which loads it as a linearly filtered texture.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.impl.GLGame;

public class LocationDragonDen extends Location {

    public LocationDragonDen(GLGame glGame) {
        super(glGame, "dragonden.png");
    }
}
