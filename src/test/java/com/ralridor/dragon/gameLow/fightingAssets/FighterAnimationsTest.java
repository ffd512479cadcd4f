package com.ralridor.dragon.gameLow.fightingAssets;

import static org.junit.Assert.assertTrue;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.HostedGame;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;
import com.ralridor.dragon.gameLow.PlayerData;
import com.ralridor.dragon.gameLow.PlayerData.Players;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fighters whose own assets classes leave slots empty, one thin subclass and every class the
 * thin subclasses extend on the roster sheet, draw every pose and play every move from frame 0 to its end: its last frame, or the
 * launch of its shot, which the world ends later. A null slot or a frame past an animation's end
 * would throw.
 */
@RunWith(RobolectricTestRunner.class)
public class FighterAnimationsTest {
    private static final float DT = 1 / 60f;

    interface Maker {
        FightingAnimation make(SpriteBatcher batcher, MatchScreenWorld world, Player player);
    }

    private GLGame game;

    @Test
    public void everyFighterPlaysEveryMoveToItsEnd() throws Exception {
        game = HostedGame.launch();
        MatchAssets.loadBackgroundItems(game, 0);
        playsEveryMove(Players.NATSU, 0, NatsuAnimation::new);
        playsEveryMove(Players.LUFFY, 0, LuffyAnimation::new);
        playsEveryMove(Players.KILLUA, 0, KilluaAnimation::new);
        playsEveryMove(Players.ICHIGO, 0, IchigoAnimation::new);
        playsEveryMove(Players.FREIZA, 0, FriezaAnimation::new);
        playsEveryMove(Players.SASUKE, 1, Sasuke1Animation::new);
        playsEveryMove(Players.GOKU, 0, GokuAnimation::new);
        // Each animation class that the thin subclasses extend, on the roster sheet.
        playsEveryMove(Players.GOKU, 1, Goku1Animation::new);
        playsEveryMove(Players.FREIZA, 1, Frieza1Animation::new);
        playsEveryMove(Players.ICHIGO, 1, Ichigo1Animation::new);
        playsEveryMove(Players.ICHIGO, 2, Ichigo2Animation::new);
        playsEveryMove(Players.SASUKE, 0, SasukeAnimation::new);
        playsEveryMove(Players.GENOS, 0, GenosAnimation::new);
        playsEveryMove(Players.BYAKUYA, 0, ByakuyaAnimation::new);
        playsEveryMove(Players.ITACHI, 0, ItachiAnimation::new);
        playsEveryMove(Players.NAMI, 0, NamiAnimation::new);
        playsEveryMove(Players.MADARA, 0, MadaraAnimation::new);
        playsEveryMove(Players.KURAPIKA, 0, KurapikaAnimation::new);
    }

    private void playsEveryMove(Players who, int level, Maker maker) throws Exception {
        MatchScreenWorld world = new MatchScreenWorld(new PlayerData());
        Player p = world.player1;
        p.assets = new MatchAssets().loadPlayer(who, level);
        FightingAnimation f = maker.make(new SpriteBatcher(game.getGLGraphics(), 10), world, p);
        world.deltaTime = DT;
        // The entrance walk and stand come before the renderer clears the entrance flags.
        for (int i = 0; i < 60; i++) {
            f.beginBatch();
            f.entrance(200, 110);
            f.moveRight(200, 110);
            f.moveLeft(200, 110);
            f.idle(200, 110);
            f.endBatch();
        }
        p.entranceDiffIdle = p.entranceDiffMove = false;
        for (Method move : FightingAnimation.class.getDeclaredMethods()) {
            if (move.getParameterCount() < 2)
                continue;
            p.frameNumber = 0;
            p.playAnimation = 1;
            p.projectileAttack = null;
            Object[] args = Arrays.copyOf(new Object[] { 200f, 110f, 1f, 64f }, move.getParameterCount());
            for (int i = 0; i < 300 && p.playAnimation != 3; i++) {
                p.stateTime += DT;
                f.beginBatch();
                move.invoke(f, args);
                f.endBatch();
            }
            if (move.getName().matches("attack.|rebound|.*Attack"))
                assertTrue(who + " " + move.getName(), p.playAnimation == 3
                        || p.projectileAttack != null && p.projectileAttack.state == 2);
        }
    }
}
