/*
 * Passes "nightcamp.png" to Location, which loads it as a linearly filtered texture.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.impl.GLGame;

public class LocationNightCamp extends Location {

    public LocationNightCamp(GLGame glGame) {
        super(glGame, "nightcamp.png");
    }
}
