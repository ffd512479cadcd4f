/*
 * Plays the menus end to end through the Phone host. store() writes coins and the last reward day
 * into Settings before a launch; taps and drags at screen points then move through the title, the
 * daily reward, the settings column, help, the control editor and character select. Results are
 * read back from screen fields through Phone.field, from the saved settings preferences, from the
 * character table and from Robolectric's shadows of dialogs and toasts. The control test reuses
 * MatchJobsTest.toMatch to check the moved button in a real match. leave() pauses the phone after
 * each test, and tests that relaunch pause it before that.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.ralridor.dragon.gameLow.PlayerData.Locations;
import com.ralridor.dragon.gameLow.PlayerData.Players;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Calendar;

import host.Phone;

/**
 * The title, daily bonus, settings, help, edit controls and character select, played from the
 * start by taps on the running game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuJobsTest {
    /**
     * One day in milliseconds, used to date the last reward daysAgo days back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private Phone phone;

    @After
    public void leave() throws InterruptedException {
        phone.pause();
    }

    /** Stores coins and the last reward day the way the game does, before the phone starts it. */
    private static void store(int coins, long daysAgo, int count) {
        // Loads first so that settings not set here keep their stored values.
        Settings.load(RuntimeEnvironment.getApplication());
        Settings.totalCoins = coins;
        // Both save calls are made, as the game makes them, so the launched game reads these
        // coins, this date and this count.
        Settings.mDate = System.currentTimeMillis() - daysAgo * DAY;
        Settings.dailyBonusCount = count;
        Settings.save(RuntimeEnvironment.getApplication());
        Settings.saveDailyBouns(RuntimeEnvironment.getApplication());
    }

    private SharedPreferences prefs() {
        return phone.game.getSharedPreferences("settings", 0);
    }

    private Object screenField(String name) {
        return Phone.field(phone.screen(), name);
    }

    /** Launches the game and taps past the title: the first tap lands the title, the second goes on. */
    private void launch() {
        phone = new Phone();
        phone.tap(240, 160);
        phone.tap(240, 160);
    }

    /** Launches on a day whose reward is taken and opens the fight menu. */
    private void toFightMenu(int coins) {
        store(coins, 0, 1);
        launch();
        // With today's reward taken, the second tap reaches the fight menu without the reward
        // panel.
        assertEquals(IntroScreen.STATE_FIGHT, screenField("state"));
    }

    @Test
    public void titleSlidesInWithMusicAndTheTableIsSeeded() {
        // No tap yet, so the title is still sliding in with titlePosY above 20.
        phone = new Phone();
        assertTrue(phone.screen() instanceof IntroScreen);
        assertTrue((float) screenField("titlePosY") > 20);
        assertTrue(((MediaPlayer) Phone.field(IntroAssets.music, "mediaPlayer")).isPlaying());
        phone.tap(240, 160);
        // The tap lands the title at 150.
        assertEquals(150f, screenField("titlePosY"));
        assertEquals(IntroScreen.STATE_TITLE, screenField("state"));
        // The first launch seeds the character table and saves 6 as its version.
        assertEquals(6, prefs().getInt("userAvailableCharacterVersion", 0));
        CharactersDataReader table = phone.game.charactersDataReader;
        // Seeded rows: row 4 has four transformation flags with the first set, row 10 three unset
        // ones, and rows 103 and 37 carry names.
        assertEquals("1 0 0 0", table.getSingleRow(4).getTransUnlocked());
        assertEquals("0 0 0", table.getSingleRow(10).getTransUnlocked());
        assertEquals("Abandoned Port", table.getSingleRow(103).getName());
        assertEquals("Itachi", table.getSingleRow(37).getName());
    }

    /** Taps past the title; waits for the reward panel, then taps on to the fight menu. */
    private void takeReward(int coins) {
        launch();
        assertEquals(IntroScreen.STATE_REWARD, screenField("state"));
        // Half a second lets the reward be paid and saved before the coins are read.
        phone.waitSeconds(0.5f);
        assertEquals(coins, Settings.totalCoins);
        assertEquals(coins, prefs().getInt("totalCoins", 0));
        phone.tap(240, 160);
        assertEquals(IntroScreen.STATE_FIGHT, screenField("state"));
    }

    @Test
    public void dailyBonusPaysTheNextStreakDayOnceADay() throws InterruptedException {
        // Last reward yesterday with streak 2, so day 3 pays 400 and the count becomes 3.
        store(50, 1, 2);
        takeReward(50 + 400);
        assertEquals(3, prefs().getInt("dailyBonusCount", 0));
        phone.pause();
        // A second launch the same day skips the reward panel and pays nothing more.
        launch();
        assertEquals(IntroScreen.STATE_FIGHT, screenField("state"));
        assertEquals(450, Settings.totalCoins);

        // A reward taken late yesterday evening, under 24 hours ago, was the day before.
        phone.pause();
        store(450, 0, 3);
        Calendar evening = Calendar.getInstance();
        // Minute -1 at hour 0 rolls the lenient Calendar back to 23:59 of the day before.
        evening.set(Calendar.HOUR_OF_DAY, 0);
        evening.set(Calendar.MINUTE, -1);
        Settings.mDate = evening.getTimeInMillis();
        Settings.saveDailyBouns(RuntimeEnvironment.getApplication());
        // Streak day 4 pays 500 and the count becomes 4.
        takeReward(450 + 500);
        assertEquals(4, prefs().getInt("dailyBonusCount", 0));
    }

    @Test
    public void dailyBonusStartsOverAfterAGapAndAfterTheFifthDay() throws InterruptedException {
        // Three days ago breaks the streak: it restarts at day 1, paying 100 with count 1.
        store(0, 3, 3);
        takeReward(100);
        assertEquals(1, prefs().getInt("dailyBonusCount", 0));
        phone.pause();
        // After day 5 the streak also restarts at day 1, though the last reward was only
        // yesterday.
        store(0, 1, 5);
        takeReward(100);
        assertEquals(1, prefs().getInt("dailyBonusCount", 0));
    }

    @Test
    public void settingsColumnTogglesSoundAndShowsCredits() throws Exception {
        toFightMenu(0);
        // The first tap at (21, 82) leaves sound on; only after the tap at (21, 20) does that spot
        // toggle sound, and the final tap at (21, 20) hides the column.
        phone.tap(21, 82);
        assertTrue(Settings.soundEnabled);
        phone.tap(21, 20);
        phone.tap(21, 82);
        assertFalse(Settings.soundEnabled);
        // Turning sound off stops the title music and saves false; turning it back on plays it and
        // saves true.
        assertTrue(IntroAssets.music.isStopped());
        assertFalse(prefs().getBoolean("soundEnabled", true));
        phone.tap(21, 82);
        assertFalse(IntroAssets.music.isStopped());
        assertTrue(prefs().getBoolean("soundEnabled", false));
        phone.tap(21, 52);
        StringBuilder credits = new StringBuilder();
        // The expected credits are the asset file without its first line, with each line ending in
        // a newline.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(phone.game.getAssets().open("credits.txt")))) {
            in.readLine();
            for (String line; (line = in.readLine()) != null; )
                credits.append(line).append("\n");
        }
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Credits", dialog.getTitle());
        assertEquals(credits.toString(), dialog.getMessage());
        phone.tap(21, 20);
        assertEquals(IntroScreen.SETTINGS_HIDE, screenField("settings"));
    }

    @Test
    public void helpOpensAndBackReturnsToTheMenu() {
        toFightMenu(0);
        // Help opens its own screen, and back returns to the title screen.
        phone.tap(300, 270);
        assertTrue(phone.screen() instanceof HelpScreen);
        phone.back();
        assertTrue(phone.screen() instanceof IntroScreen);
    }

    @Test
    public void editedControlsAreSavedAndUsedInAMatchAndResetIsToo() throws InterruptedException {
        toFightMenu(0);
        phone.tap(40, 290);
        assertTrue(phone.screen() instanceof ChangeBtnsScreen);
        // The first tap puts the editor in state 1. The drag moves the left button from (46, 18)
        // to (100, 150), and the tap after it grows it to the saved size 2.0.
        phone.tap(360, 160);
        assertEquals(1, screenField("state"));
        phone.tap(240, 160);
        phone.drag(46, 18, 100, 150);
        phone.tap(132, 198);
        // The grown button answers across its new size.
        phone.tap(438, 18);
        // Tapping inside the grown button selects it as button 1.
        phone.tap(100, 176);
        assertEquals(1, screenField("selectedBtn"));
        // After these two taps the game is back on the title with the edited layout saved.
        phone.tap(224, 268);
        phone.tap(123, 60);
        assertTrue(phone.screen() instanceof IntroScreen);
        SharedPreferences p = prefs();
        assertEquals("1 100.0 150.0 2.0", p.getInt("btnsSet", 0) + " " + p.getFloat("leftBtnX", 0) + " "
                + p.getFloat("leftBtnY", 0) + " " + p.getFloat("leftBtnSize", 0));

        // In a match, the left button answers where it was moved, not at its old spot.
        phone.tap(240, 160);
        phone.tap(240, 160);
        MatchJobsTest.toMatch(phone, false);
        float x = phone.player(1).position.x;
        // Holding the old spot leaves player 1 still; holding the new spot walks it left.
        phone.hold(46, 18, 0.5f);
        assertEquals(x, phone.player(1).position.x, 0);
        phone.hold(100, 150, 0.5f);
        assertTrue(phone.player(1).position.x < x);

        phone.pause();
        // The relaunch lands on the fight menu, since today's reward is still taken.
        launch();
        phone.tap(40, 290);
        phone.tap(120, 160);
        phone.tap(240, 160);
        phone.tap(224, 268);
        // Reset puts everything back: set 0, left button at (46, 18) and size 1.
        phone.tap(353, 60);
        // After Reset the left button answers at its old spot again.
        phone.tap(224, 268);
        phone.tap(46, 18);
        assertEquals(1, screenField("selectedBtn"));
        phone.tap(224, 268);
        phone.tap(123, 60);
        assertEquals("0 46.0 18.0 1.0", p.getInt("btnsSet", 1) + " " + p.getFloat("leftBtnX", 0) + " "
                + p.getFloat("leftBtnY", 0) + " " + p.getFloat("leftBtnSize", 0));
    }

    @Test
    public void characterSelectPaysUnlocksOrRefusesThem() {
        toFightMenu(2000);
        phone.tap(240, 126);
        // 4.2 s lets the character select screen load.
        phone.waitSeconds(4.2f);
        assertTrue(phone.screen() instanceof CharacterSelectScreen3);
        CharacterList list = (CharacterList) screenField("characterList");
        PlayerData data = (PlayerData) screenField("playerData");

        // Buying this character with the dialog's OK takes 1000 of the 2000 coins and unlocks it
        // in both the table and the list.
        phone.tap(90, 107);
        phone.ok();
        assertEquals(1000, prefs().getInt("totalCoins", 0));
        assertEquals(1, phone.game.charactersDataReader.getSingleRow(2).getUnlocked());
        assertFalse(list.isLockedAt(2));

        phone.tap(455, 230);
        // Index 1 of the list holds the character picked next, at transformation level 1.
        assertEquals(Players.GOKU, list.getCharacterAt(1));
        phone.tap(90, 149);
        phone.tap(145, 306);
        assertEquals(1, screenField("transLevel"));
        // Buying that transformation with 1000 coins is refused with a toast, and coins and flags
        // stay as they were.
        phone.tap(55, 255);
        phone.ok();
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, Settings.totalCoins);
        assertEquals("1 0 0 0", list.getTransUnlocked(4));
        // Back at level 0 and confirmed, player 1 is set with no transformation.
        phone.tap(145, 240);
        phone.tap(430, 27);
        assertEquals(Players.GOKU, data.getPlayer1());
        assertEquals(0, data.getPlayer1transformationLevel());

        // The next pick and confirm set player 2.
        phone.tap(90, 212);
        phone.tap(430, 27);
        assertEquals(Players.ZORO, data.getPlayer2());

        // The first tap and OK buy this location for 500 coins; tapping it again and confirming
        // selects it.
        phone.tap(200, 211);
        phone.ok();
        assertEquals(500, prefs().getInt("totalCoins", 0));
        phone.tap(200, 211);
        phone.tap(430, 27);
        assertEquals(Locations.Waterfall, data.getLocation());
        // This tap sets difficulty 1 and starts loading the match.
        phone.tap(350, 120);
        assertEquals(1, data.difficulty);
        assertTrue(phone.screen() instanceof LoadingScreen2);
    }

    @Test
    public void backOnTheBluetoothCreatorsLocationPanelReturnsToPlayerOne() {
        toFightMenu(0);
        // This branch from the fight menu goes from player 1 straight to state 2, and back returns
        // to state 0.
        phone.tap(240, 52);
        phone.waitSeconds(0.5f);
        phone.tap(168, 270);
        phone.waitSeconds(4.5f);
        phone.tap(90, 149);
        phone.tap(430, 27);
        assertEquals(2, screenField("state"));
        phone.back();
        assertEquals(0, screenField("state"));
    }
}
