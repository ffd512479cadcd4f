/*
 * Plays whole matches through the Phone host at 480 by 320 dp landscape. Tests tap screen points
 * to go from the title through character select to Go, then check the players, the saved settings
 * preferences, the music player and the texture ids. Every wait is polled in 0.1 s game steps up
 * to a cap, so a stuck screen fails an assertion instead of hanging. The static waitUntil and
 * toMatch are also called by MenuJobsTest, which relies on the same tap sequence. leave() pauses
 * the phone after each test.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.SystemClock;

import com.ralridor.dragon.framework.Music;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import host.Phone;

/** The normal match, pause, survival and the life cycle, played from the start by taps on the running game. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MatchJobsTest {
    /**
     * Each test creates its own phone in launch().
     */
    private Phone phone;

    @After
    public void leave() throws InterruptedException {
        phone.pause();
    }

    private MatchScreenWorld world() {
        return (MatchScreenWorld) phone.world();
    }

    /**
     * Reaches the mediaPlayer inside the framework Music wrapper through Phone.field, so the test
     * reads the Android player's real playing state.
     */
    private static boolean playing(Music music) {
        return ((MediaPlayer) Phone.field(music, "mediaPlayer")).isPlaying();
    }

    /**
     * The GL texture id; a changed id after resume is the evidence that the texture was loaded
     * again.
     */
    private static Object textureId(Texture texture) {
        return Phone.field(texture, "textureId");
    }

    private SharedPreferences prefs() {
        // The preferences file the game saves its settings to, opened with mode 0, the private
        // mode.
        return phone.game.getSharedPreferences("settings", 0);
    }

    private void waitUntil(BooleanSupplier done) {
        waitUntil(phone, done);
    }

    /** Lets the game run until done holds, for at most 15 s. */
    static void waitUntil(Phone phone, BooleanSupplier done) {
        // At most 150 steps of 0.1 s make the 15 s cap. The closing assert checks done again, so a
        // timeout fails the test.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++)
            phone.waitSeconds(0.1f);
        assertTrue(done.getAsBoolean());
    }

    /** Launches the game with 500 coins on a day whose reward is taken, and lands the title. */
    private void launch() {
        // Loads the stored settings first, so only the fields set below change. It then saves
        // today's date with a streak count of 1, which marks today's reward as already taken.
        Settings.load(RuntimeEnvironment.getApplication());
        Settings.mDate = System.currentTimeMillis();
        Settings.dailyBonusCount = 1;
        Settings.totalCoins = 500;
        Settings.save(RuntimeEnvironment.getApplication());
        Settings.saveDailyBouns(RuntimeEnvironment.getApplication());
        phone = new Phone();
        // Only one tap: it lands the sliding title, and the caller makes the next tap itself.
        phone.tap(240, 160);
    }

    private void toMatch(boolean survival) {
        launch();
        phone.tap(240, 160);
        toMatch(phone, survival);
    }

    /** From the fight menu: Luffy against the first fighter (survival: a random one) in Dragon Den, easy, until Go. */
    static void toMatch(Phone phone, boolean survival) {
        // The fight menu entry differs by mode: y 198 opens survival, y 126 the normal match.
        phone.tap(240, survival ? 198 : 126);
        waitUntil(phone, () -> phone.screen() instanceof CharacterSelectScreen3);
        phone.tap(90, 149);
        phone.tap(430, 27);
        // Survival picks its opponent itself, so only the normal match taps an opponent and
        // confirms it.
        if (!survival) {
            phone.tap(90, 254);
            phone.tap(430, 27);
        }
        phone.tap(88, 171);
        phone.tap(430, 27);
        phone.tap(120, 122);
        // The world exists only once loading is done, so both the null check and introDone are
        // polled.
        waitUntil(phone, () -> phone.world() != null && ((MatchScreenWorld) phone.world()).introDone);
    }

    private void waitForGo() {
        waitUntil(() -> world() != null && world().introDone);
    }

    /** Attacks until player 2, brought low, has lost; then the score pages. */
    private void beatPlayer2() {
        // Life 10 keeps the loop short. Up to 40 attack taps are made, then condition 1, a loss,
        // is asserted.
        phone.player(2).lifePoints = 10;
        for (int i = 0; i < 40 && phone.player(2).condition == 0; i++)
            phone.tap(438, 18);
        assertEquals(1, phone.player(2).condition);
        toLastScorePage();
    }

    /** The first tap on the score, before its panel has opened, saves it; two taps on next reach the last page. */
    private void toLastScorePage() {
        // The renderer is read once from the screen and polled until renderScore is set, so the
        // score taps land on a showing score.
        Object renderer = Phone.field(phone.screen(), "renderer");
        waitUntil(() -> (boolean) Phone.field(renderer, "renderScore"));
        phone.tap(443, 34);
        phone.tap(443, 34);
    }

    /** Leaves the game and comes back: the music pauses while away, then plays; the textures are reloaded. */
    private void leaveAndComeBack(Music music, Texture... textures) throws InterruptedException {
        // Ids are captured before the pause so they can be compared with those after resume.
        Object[] ids = new Object[textures.length];
        for (int i = 0; i < textures.length; i++)
            ids[i] = textureId(textures[i]);
        phone.pause();
        // Sampled between pause and resume, since resume starts the music again.
        boolean playingWhileAway = playing(music);
        phone.resume();
        assertFalse(playingWhileAway);
        assertTrue(playing(music));
        for (int i = 0; i < textures.length; i++)
            assertNotEquals(ids[i], textureId(textures[i]));
    }

    @Test
    public void normalMatchWonThenRestartedAndLostSavesScoreAndCoins() {
        toMatch(false);
        // Uptime at Go; the guard loop below plays until 30 s have passed since then.
        long go = SystemClock.uptimeMillis();
        // Charges to 40 chatic points, then presses special again while the computer's hits stop it.
        for (int i = 0; i < 30 && phone.player(1).superAttackCount == 0; i++)
            if (phone.player(1).chaticPoints < 40)
                phone.hold(363, 18, 1);
            else
                phone.tap(438, 58);
        assertEquals(1, phone.player(1).superAttackCount);
        // Plays on, guarding, past the 25 s of the UI thread's clock at which the looping music
        // once stalled the phone.
        while (SystemClock.uptimeMillis() - go < 30000)
            phone.hold(288, 18, 1);
        // The looping match music must still be playing after those 30 s.
        assertTrue(playing(MatchAssets.music));
        beatPlayer2();
        Player winner = phone.player(1);
        assertEquals(0, winner.condition);
        assertTrue(winner.coins > 0);
        // Coins are a tenth of the score with integer division; for example, a score of 2055 pays
        // 205 coins.
        assertEquals(winner.score / 10, winner.coins);
        // The saved total is the 500 from launch plus this win's coins, and the saved highScore is
        // this win's score.
        assertEquals(500 + winner.coins, prefs().getInt("totalCoins", 0));
        assertEquals(winner.score, prefs().getInt("highScore", 0));

        // This tap on the last score page restarts the match, and both fighters start again at
        // full life.
        phone.tap(240, 175);
        waitForGo();
        assertEquals(Player.MAX_LIFE, phone.player(1).lifePoints);
        assertEquals(Player.MAX_LIFE, phone.player(2).lifePoints);
        // With life 5, player 1 soon loses to the computer without any input.
        phone.player(1).lifePoints = 5;
        waitUntil(() -> phone.player(1).condition == 1);
        toLastScorePage();
        // A loss pays no coins and leaves both the saved total and the high score as the win left
        // them.
        assertEquals(0, phone.player(1).coins);
        assertEquals(500 + winner.coins, prefs().getInt("totalCoins", 0));
        assertEquals(winner.score, prefs().getInt("highScore", 0));

        // From the last score page of a loss, this tap returns to character select.
        phone.tap(240, 110);
        waitUntil(() -> phone.screen() instanceof CharacterSelectScreen3);
    }

    @Test
    public void leavingOpensThePauseMenuWhichListsCombosAndReturnsOnYes() throws InterruptedException {
        toMatch(false);
        leaveAndComeBack(MatchAssets.music, MatchAssets.lifeBar);
        // Leaving the game opens the pause menu, which is still open after resume until back
        // closes it.
        assertTrue(world().pausePressed);
        phone.back();
        assertFalse(world().pausePressed);

        phone.tap(240, 284);
        assertTrue(world().pausePressed);
        // Player 2's position and state time are kept to show the fight stays frozen while the
        // combo list is open and after it closes.
        float x = phone.player(2).position.x, time = phone.player(2).stateTime;
        phone.tap(240, 180);
        assertTrue(world().comboList);
        phone.tap(240, 284);
        assertFalse(world().comboList);
        assertEquals(x, phone.player(2).position.x, 0);
        assertEquals(time, phone.player(2).stateTime, 0);
        phone.tap(240, 100);
        assertTrue(world().areYouSure);
        // The answer at x 280 closes the question and keeps the pause menu open.
        phone.tap(280, 140);
        assertFalse(world().areYouSure);
        assertTrue(world().pausePressed);
        // Asked again, the answer at x 200 leaves the match for character select.
        phone.tap(240, 100);
        phone.tap(200, 140);
        waitUntil(() -> phone.screen() instanceof CharacterSelectScreen3);
    }

    @Test
    public void survivalContinuesAgainstTheNextOpponentWithLifeCarriedOver() {
        toMatch(true);
        // The survival screen has its interstitial field set by the time Go is reached.
        assertNotNull(Phone.field(phone.screen(), "interstitial"));
        // Lowered to 100 so the life carried into the next fight differs from full life.
        phone.player(1).lifePoints = 100;
        beatPlayer2();
        int life = phone.player(1).lifePoints;
        phone.tap(240, 175);
        // Continuing from the score raises the survival count to 1.
        assertEquals(1, Settings.survivalCount);
        waitForGo();
        assertEquals(SurvivalScreen.class, phone.screen().getClass());
        assertEquals(Player.MAX_LIFE, phone.player(2).lifePoints);
        // The new opponent starts at full life, while player 1 keeps the life left after the win.
        assertEquals(life, phone.player(1).lifePoints);
    }

    @Test
    public void leavingAndComingBackPausesTheMusicAndReloadsTexturesAndBackLeaves() throws InterruptedException {
        launch();
        // The title music plays as soon as the game starts.
        assertTrue(playing(IntroAssets.music));
        leaveAndComeBack(IntroAssets.music, IntroAssets.background, IntroAssets.dailyRewardItems);
        phone.back();
        // Back on the title finishes the activity.
        assertTrue(phone.game.isFinishing());
    }
}
