package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.math.Rectangle;

/**
 * The match against the computer: the survival screen, except that the pause menu and the last
 * score page restart the match, and returning goes to the normal character select.
 */
public class MatchScreen2 extends SurvivalScreen {

    public MatchScreen2(Game game, MatchScreenWorld world) {
        super(game, world);
        restartBtnBounds = new Rectangle(167, 125, 146, 30);
    }

    @Override
    boolean canContinue() {
        return true;
    }

    @Override
    void nextMatch() {
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.MATCH_SCREEN, world.playerData));
    }

    @Override
    void returnToSelect() {
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.CHARCTER_SELECT,
                LoadingScreen2.MODE_NORMAL_MATCH));
    }
}
