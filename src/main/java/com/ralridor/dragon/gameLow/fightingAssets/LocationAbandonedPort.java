/*
 * Passes the "abandonedport.png" sheet to Location, which loads it as a linearly filtered texture.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.impl.GLGame;

public class LocationAbandonedPort extends Location {

    public LocationAbandonedPort(GLGame glGame) {
        super(glGame, "abandonedport.png");
    }
}
