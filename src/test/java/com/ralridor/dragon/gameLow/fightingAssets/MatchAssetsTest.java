/*
 * Loads each fighter at each level counted in LEVELS, and each location, through one MatchAssets
 * after loadBackgroundItems. It checks that every public PlayerAssets field is set, except for the
 * fighters in OWN_ASSETS, that the charge sound slots are filled, and that each location's texture
 * and animation agree.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.HostedGame;
import com.ralridor.dragon.gameLow.PlayerData.Players;

@RunWith(RobolectricTestRunner.class)
public class MatchAssetsTest {

    /** The transformation levels MatchScreenRenderer.setPlayerAssets tells apart; others have 1. */
    private static final Map<Players, Integer> LEVELS = Map.of(Players.GOKU, 4, Players.VEGETA, 3,
            Players.ICHIGO, 3, Players.NARUTO, 2, Players.SASUKE, 2, Players.FREIZA, 2);

    /** The fighters whose own assets classes leave some slots empty. */
    private static final List<String> OWN_ASSETS = List.of("NATSU0", "LUFFY0", "KILLUA0",
            "ICHIGO0", "FREIZA0", "SASUKE1");

    @Test
    public void everyFighterAndLevelLoadsWithEverySlotFilled() throws Exception {
        MatchAssets.loadBackgroundItems(HostedGame.launch(), 0);
        MatchAssets matchAssets = new MatchAssets();
        List<String> empty = new ArrayList<>();
        for (Players player : Players.values()) {
            // Fighters missing from LEVELS load only level 0; GOKU loads levels 0 to 3.
            for (int level = 0; level < LEVELS.getOrDefault(player, 1); level++) {
                PlayerAssets assets = matchAssets.loadPlayer(player, level);
                // Checked even for the fighters skipped below.
                assertNotNull(assets.playerIdle);
                // Name plus level, so SASUKE1 skips only Sasuke's level 1 while level 0 is still
                // checked.
                if (OWN_ASSETS.contains(player.name() + level))
                    continue;
                // getFields lists public fields only, both those declared in PlayerAssets and
                // inherited ones.
                for (Field field : PlayerAssets.class.getFields())
                    if (field.get(assets) == null)
                        empty.add(player + " " + level + " " + field.getName());
            }
        }
        // Collecting first reports every empty slot in one failure message.
        assertEquals(List.of(), empty);
        // The fighters' charge sounds fill the slots that charging plays.
        for (int slot = 0; slot < 3; slot++)
            assertNotNull(MatchAssets.playerSound[slot]);
    }

    @Test
    public void everyLocationLoadsTheChosenBackground() {
        GLGame game = HostedGame.launch();
        // Background index 2 here, rather than the 0 of the other test.
        MatchAssets.loadBackgroundItems(game, 2);
        MatchAssets matchAssets = new MatchAssets();
        for (Location location : new Location[] { new LocationDragonDen(game),
                new LocationNightCamp(game), new LocationWaterfall(game),
                new LocationAbandonedPlace(game), new LocationAbandonedPort(game) }) {
            // A fresh LocationAssets per location, so no field carries over from the one before.
            LocationAssets assets = matchAssets.loadLocationAssets(location, new LocationAssets());
            assertNotNull(assets.locationTexture);
            // The expected v1 is 640 over the texture height: a 1280-high texture gives 0.5.
            assertEquals(640f / assets.locationTexture.height,
                    assets.locationAnimation.getLoopingFrame(1).v1, 0.001f);
        }
    }
}
