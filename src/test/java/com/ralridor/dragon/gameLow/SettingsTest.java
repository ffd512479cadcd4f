/*
 * Settings keeps its values in static fields, so each test calls load first and then checks what
 * load reads back after save.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savedValuesComeBackOnLoad() {
        // Expected after a fresh load: sound on and uBtnX at 363.
        Settings.load(context);
        assertTrue(Settings.soundEnabled);
        assertEquals(363, Settings.uBtnX, 0);
        Settings.soundEnabled = false;
        Settings.addCoins(300);
        Settings.mDate = 1234;
        Settings.dailyBonusCount = 2;
        Settings.rewardDailyBonus = true;
        Settings.userAvailableCharacterVersion = 6;
        Settings.btnsSet = 1;
        Settings.leftBtnX = 200;
        Settings.aBtnSize = 2;
        // Each save method writes its own group of values, so all four are needed for the asserts
        // below.
        Settings.save(context);
        Settings.saveDailyBouns(context);
        Settings.saveUserAvalibleCharacterVersion(context);
        Settings.saveBtns(context);
        // Clearing buttons and coins in memory means the asserts pass only if load restores them
        // from storage.
        Settings.resetAllBtns();
        Settings.totalCoins = 0;
        Settings.load(context);
        assertFalse(Settings.soundEnabled);
        // rewardDailyBonus was set true yet must read false, unlike the other daily-bonus values.
        assertFalse(Settings.rewardDailyBonus);
        assertEquals("300 1234 2 6 1", Settings.totalCoins + " " + Settings.mDate + " " + Settings.dailyBonusCount
                + " " + Settings.userAvailableCharacterVersion + " " + Settings.btnsSet);
        assertEquals(200, Settings.leftBtnX, 0);
        assertEquals(2, Settings.aBtnSize, 0);
    }

    @Test
    public void addScoreOnlyRaisesHighScore() {
        Settings.load(context);
        // 200 after 500 must leave 500.
        Settings.addScore(500);
        Settings.addScore(200);
        Settings.save(context);
        Settings.load(context);
        assertEquals(500, Settings.highScore);
    }
}
