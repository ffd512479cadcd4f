/*
 * Keeps sound, coins, high score, daily-bonus progress, the character-version mark and the
 * fight-button layout in static fields. load fills these fields from the private "settings"
 * preferences file and uses defaults for any key that is absent. load must run first, because
 * until then the fields hold Java's zero and false. Each save method stores only its own topic, so
 * a field changed in memory survives a restart only if the matching method is called: save,
 * saveDailyBouns, saveUserAvalibleCharacterVersion or saveBtns.
 */
package com.ralridor.dragon.gameLow;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Game settings and progress, kept in SharedPreferences. load gives the defaults for anything
 * not stored yet. Button positions are the centres of the fight buttons in the 480x320 world.
 */
public class Settings {

    /**
     * load gives true when the key is absent, so sound starts on for a new install.
     */
    public static boolean soundEnabled;
    public static int totalCoins;
    public static int highScore;

    public static long mDate;
    public static int dailyBonusCount;
    /** Not stored: false while the day's reward is still to be paid. */
    public static boolean rewardDailyBonus;
    public static final int day1Bonus = 100;
    public static final int day2Bonus = 200;
    public static final int day3Bonus = 400;
    public static final int day4Bonus = 500;
    public static final int day5Bonus = 700;

    public static final int unlockAmount = 1000;
    public static final int unlockTransAmount = 1500;
    public static final int locationUnlockAmount = 500;

    /**
     * Never read or written by load or any save method, so it starts at 0 on every launch.
     */
    public static int survivalCount;

    public static final int currentAvailableCharacterVersion = 6;
    /**
     * Loads as 0 when never stored, which is below the constant 6 above; only
     * saveUserAvalibleCharacterVersion writes it.
     */
    public static int userAvailableCharacterVersion;

    /**
     * 0 makes MatchAssets cut the 64x32 button set from fightingassets.png; any other value picks
     * the 64x64 set from fightingbuttons.png.
     */
    public static int btnsSet;
    public static float leftBtnX, leftBtnY, upBtnX, upBtnY, rightBtnX, rightBtnY, gBtnX, gBtnY;
    public static float cBtnX, cBtnY, aBtnX, aBtnY, sBtnX, sBtnY, uBtnX, uBtnY;
    /**
     * Scale factors for the buttons, 1 after resetAllBtns; they are stored and loaded beside the
     * centres.
     */
    public static float leftBtnSize, upBtnSize, rightBtnSize, gBtnSize, cBtnSize, aBtnSize, sBtnSize, uBtnSize;

    /**
     * Every load and save goes through this one private file, so load reads back whatever keys any
     * save method wrote.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void load(Context context) {
        SharedPreferences p = prefs(context);
        soundEnabled = p.getBoolean("soundEnabled", true);
        totalCoins = p.getInt("totalCoins", 0);
        highScore = p.getInt("highScore", 0);
        mDate = p.getLong("mDate", 0);
        dailyBonusCount = p.getInt("dailyBonusCount", 0);
        userAvailableCharacterVersion = p.getInt("userAvailableCharacterVersion", 0);
        btnsSet = p.getInt("btnsSet", 0);
        // Buttons not stored keep the defaults set here.
        resetAllBtns();
        leftBtnX = p.getFloat("leftBtnX", leftBtnX); leftBtnY = p.getFloat("leftBtnY", leftBtnY);
        upBtnX = p.getFloat("upBtnX", upBtnX); upBtnY = p.getFloat("upBtnY", upBtnY);
        rightBtnX = p.getFloat("rightBtnX", rightBtnX); rightBtnY = p.getFloat("rightBtnY", rightBtnY);
        gBtnX = p.getFloat("gBtnX", gBtnX); gBtnY = p.getFloat("gBtnY", gBtnY);
        cBtnX = p.getFloat("cBtnX", cBtnX); cBtnY = p.getFloat("cBtnY", cBtnY);
        aBtnX = p.getFloat("aBtnX", aBtnX); aBtnY = p.getFloat("aBtnY", aBtnY);
        sBtnX = p.getFloat("sBtnX", sBtnX); sBtnY = p.getFloat("sBtnY", sBtnY);
        uBtnX = p.getFloat("uBtnX", uBtnX); uBtnY = p.getFloat("uBtnY", uBtnY);
        leftBtnSize = p.getFloat("leftBtnSize", leftBtnSize); upBtnSize = p.getFloat("upBtnSize", upBtnSize);
        rightBtnSize = p.getFloat("rightBtnSize", rightBtnSize); gBtnSize = p.getFloat("gBtnSize", gBtnSize);
        cBtnSize = p.getFloat("cBtnSize", cBtnSize); aBtnSize = p.getFloat("aBtnSize", aBtnSize);
        sBtnSize = p.getFloat("sBtnSize", sBtnSize); uBtnSize = p.getFloat("uBtnSize", uBtnSize);
    }

    /**
     * Leaves out mDate, the bonus count, the version and the buttons, which their own methods
     * store.
     */
    public static void save(Context context) {
        prefs(context).edit().putBoolean("soundEnabled", soundEnabled).putInt("totalCoins", totalCoins)
                .putInt("highScore", highScore).apply();
    }

    /** Stores the new reward day, whose reward is then still to be paid. */
    public static void saveDailyBouns(Context context) {
        rewardDailyBonus = false;
        prefs(context).edit().putLong("mDate", mDate).putInt("dailyBonusCount", dailyBonusCount).apply();
    }

    public static void saveUserAvalibleCharacterVersion(Context context) {
        prefs(context).edit().putInt("userAvailableCharacterVersion", userAvailableCharacterVersion).apply();
    }

    /**
     * Writes btnsSet and all eight centres and sizes in one edit, so the chosen layout is stored
     * as a whole.
     */
    public static void saveBtns(Context context) {
        prefs(context).edit().putInt("btnsSet", btnsSet)
                .putFloat("leftBtnX", leftBtnX).putFloat("leftBtnY", leftBtnY)
                .putFloat("upBtnX", upBtnX).putFloat("upBtnY", upBtnY)
                .putFloat("rightBtnX", rightBtnX).putFloat("rightBtnY", rightBtnY)
                .putFloat("gBtnX", gBtnX).putFloat("gBtnY", gBtnY)
                .putFloat("cBtnX", cBtnX).putFloat("cBtnY", cBtnY)
                .putFloat("aBtnX", aBtnX).putFloat("aBtnY", aBtnY)
                .putFloat("sBtnX", sBtnX).putFloat("sBtnY", sBtnY)
                .putFloat("uBtnX", uBtnX).putFloat("uBtnY", uBtnY)
                .putFloat("leftBtnSize", leftBtnSize).putFloat("upBtnSize", upBtnSize)
                .putFloat("rightBtnSize", rightBtnSize).putFloat("gBtnSize", gBtnSize)
                .putFloat("cBtnSize", cBtnSize).putFloat("aBtnSize", aBtnSize)
                .putFloat("sBtnSize", sBtnSize).putFloat("uBtnSize", uBtnSize).apply();
    }

    /** The centres of SurvivalScreen's fight-button rectangles, at size 1. Not saved here. */
    public static void resetAllBtns() {
        // The bottom row sits at y 18, with the movement buttons 59 apart (46, 105, 164) and the
        // action buttons 75 apart (288, 363, 438); u and s sit 40 higher, over c and a.
        leftBtnX = 46; leftBtnY = 18;
        upBtnX = 105; upBtnY = 18;
        rightBtnX = 164; rightBtnY = 18;
        gBtnX = 288; gBtnY = 18;
        cBtnX = 363; cBtnY = 18;
        aBtnX = 438; aBtnY = 18;
        uBtnX = 363; uBtnY = 58;
        sBtnX = 438; sBtnY = 58;
        leftBtnSize = upBtnSize = rightBtnSize = gBtnSize = cBtnSize = aBtnSize = sBtnSize = uBtnSize = 1;
    }

    /**
     * Changes only memory; a negative value lowers the total, and save must follow to keep it.
     */
    public static void addCoins(int coins) {
        totalCoins += coins;
    }

    /**
     * Keeps the larger value: with highScore 500, addScore(300) leaves 500 and addScore(800) sets
     * 800; only save stores it.
     */
    public static void addScore(int score) {
        if (score > highScore)
            highScore = score;
    }
}
