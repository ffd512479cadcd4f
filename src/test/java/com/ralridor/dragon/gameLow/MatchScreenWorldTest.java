/*
 * Runs MatchScreenWorld directly, without the match screens. match() builds a world with two
 * fighters and their loaded assets and marks the intro over. frames() then advances the world 1/60
 * s at a time, drawing both fighters after each update as the renderer does. hold and tap press
 * buttons for either side: player 1 through world.btnPressed, and player 2 through computerAI3
 * when the test installs a standing PlayerAI; otherwise the world's own computer plays player 2.
 * Tests check life, guard, chatic and teleport points, combos, scores and pausing.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.HostedGame;
import com.ralridor.dragon.gameLow.PlayerData.Players;
import com.ralridor.dragon.gameLow.fightingAssets.Goku1Animation;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;
import com.ralridor.dragon.gameLow.fightingAssets.SasukeAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Matches run frame by frame as the match screens run them: the world updates with the buttons
 * held, then each fighter's animation class draws its action (advancing frames and projectiles).
 * Player 1 is Goku level 1 (projectile super and ultimate), player 2 Sasuke (melee ones).
 */
@RunWith(RobolectricTestRunner.class)
public class MatchScreenWorldTest {
    /**
     * One frame at 60 frames per second.
     */
    private static final float DT = 1 / 60f;
    private MatchScreenWorld world;
    private Player p1, p2;
    private FightingAnimation fighter1, fighter2;

    /** The intro is over; a standing opponent moves only on the buttons this test gives it. */
    private void match(int difficulty, boolean standingOpponent) {
        // HostedGame.launch supplies the GLGame that the background, fighter assets and sprite
        // batcher are built from.
        GLGame game = HostedGame.launch();
        // Loads the background items for location index 0.
        MatchAssets.loadBackgroundItems(game, 0);
        PlayerData data = new PlayerData();
        data.setDifficulty(difficulty);
        world = new MatchScreenWorld(data);
        p1 = world.player1;
        p2 = world.player2;
        MatchAssets assets = new MatchAssets();
        // Player 1 loads level 1 assets and player 2 level 0; the animation classes built below
        // must match them.
        p1.assets = assets.loadPlayer(Players.GOKU, 1);
        p2.assets = assets.loadPlayer(Players.SASUKE, 0);
        // Both fighters share one batcher of 100 sprites, and each draw call opens and ends its
        // own batch on it.
        SpriteBatcher batcher = new SpriteBatcher(game.getGLGraphics(), 100);
        fighter1 = new Goku1Animation(batcher, world, p1);
        fighter2 = new SasukeAnimation(batcher, world, p2);
        if (standingOpponent)
            world.computerAI3 = new PlayerAI(world, p2, p1);
        world.introDone = true;
    }

    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Update comes first and draw second, as in the screens; the animation calls advance
            // frames and projectiles, so frames must always draw.
            world.update(DT);
            draw(fighter1, p1);
            draw(fighter2, p2);
        }
    }

    /** The animation call MatchScreenRenderer makes for each action. */
    private static void draw(FightingAnimation f, Player p) {
        float x = p.position.x, y = p.position.y;
        f.beginBatch();
        // Action codes 1 to 21 each map to one animation method; any other code, 0 included, draws
        // idle.
        switch (p.action) {
        case 1: f.moveLeft(x, y); break;
        case 2: f.moveRight(x, y); break;
        case 3: f.attack1(x, y); break;
        case 4: f.attack2(x, y); break;
        case 5: f.attack3(x, y); break;
        case 6: f.attack4(x, y); break;
        case 7: f.attack5(x, y); break;
        case 8: f.charge(x, y); break;
        case 9: f.guard(x, y); break;
        case 10: f.guardBroken(x, y); break;
        case 11: f.hit1(x, y); break;
        case 12: f.hit2(x, y); break;
        case 13: f.hit3(x, y); break;
        case 14: f.hit4(x, y); break;
        case 15: f.hitFly(x, y); break;
        case 16: f.hitFall(x, y); break;
        case 17: f.hitGround(x, y); break;
        case 18: f.rebound(x, y); break;
        case 19: f.superAttack(x, y); break;
        case 20: f.ultimateAttack(x, y); break;
        case 21: f.teleport2(x, y); break;
        default: f.idle(x, y);
        }
        f.endBatch();
    }

    private void hold(Player p, int btn) {
        // Player 1 presses through the world; player 2 presses through the computerAI3 installed
        // by match(…, true).
        if (p == p1)
            world.btnPressed = btn;
        else
            world.computerAI3.btnPressed = btn;
    }

    /** Presses btn on p's side for one frame, then plays until p is free again. */
    private void tap(Player p, int btn) {
        hold(p, btn);
        frames(1);
        hold(p, 0);
        // States 0 to 2 count as free here. The wait lasts at most 600 frames, that is 10 s.
        for (int i = 0; i < 600 && p.getState() > 2; i++)
            frames(1);
    }

    private void waitUntilFree(Player p) {
        // Waits for state 0 exactly, stricter than tap, for at most 600 frames.
        for (int i = 0; i < 600 && p.getState() != 0; i++)
            frames(1);
    }

    private void closeUp() {
        // Places the fighters 50 apart and runs one frame so the world works with the new
        // positions.
        p1.position.x = 200;
        p2.position.x = 250;
        frames(1);
    }

    @Test
    public void playerOneBeatsAStandingOpponentAndScores() {
        match(0, true);
        // Life 30 lets a few blows end the fight.
        p2.lifePoints = 30;
        // Button 2 walks player 1 right toward player 2 until arePlayersClose, for at most 300
        // frames.
        hold(p1, 2);
        for (int i = 0; i < 300 && !world.arePlayersClose; i++)
            frames(1);
        hold(p1, 0);
        // Button 5 attacks, up to 40 times, until player 2's condition changes.
        for (int i = 0; i < 40 && p2.condition == 0; i++)
            tap(p1, 5);
        // Two more seconds let the loser reach action 17, hitGround.
        frames(120);

        assertEquals(1, p2.condition);
        assertEquals(0, p1.condition);
        assertEquals(0, p2.lifePoints);
        assertEquals(17, p2.action);
        world.calculateScoreCoins();
        // The score asserted is 2000 plus ten per highest combo; for example, a highest combo of 3
        // gives 2030.
        assertEquals((100 + 100) * 10 + world.highestCombo * 10, p1.score);
        assertEquals(p1.score / 10, p1.coins);
    }

    @Test
    public void theComputerBeatsAStandingPlayerOne() {
        match(1, false);
        // With life 20, the difficulty 1 computer has up to 3600 frames, 60 s, to win.
        p1.lifePoints = 20;
        for (int i = 0; i < 3600 && p1.condition == 0; i++)
            frames(1);

        assertEquals(1, p1.condition);
        assertEquals(0, p2.condition);
        world.calculateScoreCoins();
        // No life left, the hard rank bonus of 150 and no combo.
        assertEquals(1500, p1.score);
        // A loss pays no coins even with a score of 1500.
        assertEquals(0, p1.coins);
    }

    @Test
    public void pauseFreezesTheFightButNotDeltaTime() {
        match(1, false);
        frames(30);
        world.pausePressed = true;
        // A button held during pause must not start an attack, so attackCount stays 0.
        world.btnPressed = 5;
        float x1 = p1.position.x, x2 = p2.position.x, time = p2.stateTime;
        int action2 = p2.action;
        for (int i = 0; i < 60; i++)
            world.update(0.02f);

        // deltaTime still follows the update argument while the fight is frozen.
        assertEquals(0.02f, world.deltaTime, 0);
        assertEquals(x1, p1.position.x, 0);
        assertEquals(x2, p2.position.x, 0);
        assertEquals(time, p2.stateTime, 0);
        assertEquals(action2, p2.action);
        assertEquals(0, p1.attackCount);
        world.pausePressed = false;
        // The computer may charge or guard a while before it moves again.
        for (int i = 0; i < 600 && p2.position.x == x2; i++)
            frames(1);
        assertTrue(p2.position.x != x2);
    }

    @Test
    public void attacksHitForFiveOrTenAndGuardTakesThemInstead() {
        match(0, true);
        closeUp();
        // Player 2 holds button 4 to guard: the attack costs 5 guard points and no life, and
        // starts no combo.
        hold(p2, 4);
        tap(p1, 5);
        assertEquals(228, p2.lifePoints);
        assertEquals(Player.MAX_GUARD - 5, p2.guardPoints);
        assertEquals(0, p1.combo);

        // Combo 1 goes on: Attack, Right, Attack, Attack.
        hold(p2, 0);
        // Each plain attack takes 5 life (228 to 223 to 218); button 2 between them is the Right
        // of the combo.
        tap(p1, 5);
        assertEquals(223, p2.lifePoints);
        tap(p1, 2);
        tap(p1, 5);
        assertEquals(218, p2.lifePoints);
        assertEquals(Player.STATE_RECEIVING_HIT, p2.getState());
        tap(p1, 5);
        // The fourth attack of the combo has attack value 4 and takes 10, so life falls from 218
        // to 208.
        assertEquals(4, p1.getAttackValue());
        assertEquals(208, p2.lifePoints);
        assertEquals(3, p1.combo);
        assertEquals(3, world.highestCombo);
        // State 5 is the knocked-down state the last test looks for.
        assertEquals(5, p2.getState());
        assertEquals(4, p1.attackCount);

        // Back on its feet, the opponent ends the combo.
        waitUntilFree(p2);
        assertEquals(0, p1.combo);
    }

    @Test
    public void superAndUltimateHitForFortyAndSeventyAndTheUltimateBreaksAGuard() {
        match(0, true);
        closeUp();
        p2.chaticPoints = 40;
        tap(p2, 6);
        // Player 2's melee special takes 40 life (228 to 188) and spends all 40 chatic points.
        assertEquals(188, p1.lifePoints);
        assertEquals(0, p2.chaticPoints);
        assertEquals(1, p2.superAttackCount);
        waitUntilFree(p1);

        // Goku's ultimate is a shot that flies at player 2 from a distance.
        p1.position.x = 100;
        // 280 apart, the ultimate reaches player 2 only as a flying shot.
        p2.position.x = 380;
        p1.chaticPoints = 70;
        tap(p1, 7);
        // The ultimate takes 70, so life falls from 228 to 158.
        assertEquals(228 - 70, p2.lifePoints);
        waitUntilFree(p2);

        hold(p2, 4);
        p1.chaticPoints = 70;
        tap(p1, 7);
        // The guarded ultimate takes no further life, but breaks the guard: action 10 is
        // guardBroken and the guard is unavailable.
        assertEquals(228 - 70, p2.lifePoints);
        assertEquals(10, p2.action);
        assertTrue(!p2.isGuardAvalible);
        waitUntilFree(p2);
        frames(1);
        // Once free, player 2 stands idle (action 0) though guard is still held, because the guard
        // is unavailable.
        assertEquals(0, p2.action);

        // The guard comes back once its points have filled up again.
        frames(300);
        // After 300 more frames the guard points are full and the held guard shows again as action
        // 9.
        assertEquals(9, p2.action);
        assertEquals(Player.MAX_GUARD, p2.guardPoints);
    }

    @Test
    public void specialNeedsFortyChaticPointsUltimateSeventyAndChargingGathersThem() {
        match(0, true);
        // One point short of each cost, 39 for the special and 70's 69 for the ultimate, fires
        // neither.
        p1.chaticPoints = 39;
        tap(p1, 6);
        p1.chaticPoints = 69;
        tap(p1, 7);
        assertEquals(0, p1.superAttackCount + p1.ultimateAttackCount);
        p1.chaticPoints = 40;
        tap(p1, 6);
        p1.chaticPoints = 70;
        tap(p1, 7);
        assertEquals(1, p1.superAttackCount);
        assertEquals(1, p1.ultimateAttackCount);
        // Each successful attack spends the whole balance: 40 and then 70 both leave 0.
        assertEquals(0, p1.chaticPoints);

        // Holding button 3 charges (action 8); the AI keeps one position per charge animation, and
        // the charge gathers points.
        hold(p1, 3);
        frames(180);
        assertEquals(8, p1.action);
        assertEquals(world.player1AI.chargeAnimationList.size(), world.player1AI.chargePos.size());
        assertTrue(world.player1AI.chargeAnimationList.size() > 0);
        assertTrue(p1.chaticPoints > 0);
    }

    @Test
    public void upTeleportsBehindTheOpponentWhileTeleportPointsLast() {
        match(0, true);
        closeUp();
        // Button 10 teleports: the old x of 200 is kept, player 1 lands at 250 plus PLAYER_WIDTH
        // plus 16, behind player 2, and faces left (-1).
        tap(p1, 10);
        assertEquals(200, p1.previousPostionX, 0);
        assertEquals(250 + Player.PLAYER_WIDTH + 16, p1.position.x, 0);
        assertEquals(-1, p1.direction);
        // Four more teleports, five in all, use up the teleport points, and teleportCount ends at
        // MAX_TELEPORT.
        for (int i = 0; i < 4; i++)
            tap(p1, 10);

        assertEquals(0, p1.teleportPoints);
        assertEquals(Player.MAX_TELEPORT, p1.teleportCount);
    }

    @Test
    public void theComputerFightsOnBothDifficultiesAndFinishesCombosWhenHard() {
        // Both difficulties get the same 900 frames (15 s) against an idle player 1.
        for (int difficulty = 0; difficulty < 2; difficulty++) {
            match(difficulty, false);
            boolean knockedDown = false;
            for (int i = 0; i < 900; i++) {
                frames(1);
                knockedDown |= p1.getState() == 5;
            }
            assertTrue(p2.attackCount > 0);
            assertTrue(p1.lifePoints < 228);
            // Only the hard computer is required to knock player 1 down into state 5.
            if (difficulty == 1)
                assertTrue(knockedDown);
        }
    }
}
