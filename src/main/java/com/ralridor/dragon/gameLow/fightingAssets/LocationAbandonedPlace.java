/*
 * Passes the "abandonedplace.png" sheet to Location, which loads it as a linearly filtered
 * texture.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.impl.GLGame;

public class LocationAbandonedPlace extends Location {

    public LocationAbandonedPlace(GLGame glGame) {
        super(glGame, "abandonedplace.png");
    }
}
