package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayerDataTest {

    /** Survival hands over empty roster slots as null; they must never become an opponent. */
    @Test
    public void survivalOpponentsSkipEmptySlots() {
        PlayerData playerData = new PlayerData();
        playerData.addUnlockedPlayer(null);
        playerData.addUnlockedPlayer(PlayerData.Players.GOKU);
        playerData.addUnlockedPlayer(null);
        for (int i = 0; i < 20; i++)
            assertEquals(PlayerData.Players.GOKU, playerData.anyPlayer());
    }
}
