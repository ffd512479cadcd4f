/*
 * Loads and keeps, in static fields shared across the game, the intro and menu textures, the
 * regions cut from them, two click sounds and looping music. load must run once before reload,
 * playSound or any region is used. It builds four textures and carves most button and title
 * regions out of the introItems atlas. playSound plays a sound only when Settings.soundEnabled is
 * set.
 */
package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.Music;
import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

import javax.microedition.khronos.opengles.GL10;

public class IntroAssets {

    public static Texture introItems, dailyRewardItems, introTitle, background;
    public static TextureRegion backgroundRegion,  creditsBtn,  helpBtn, 
            storyBtn, fightBtn, practiceBtn, normalMatchBtn,
            tournamentBtn, survivalBtn, easyBtn, hardBtn,
            settingsBtn, soundEnabledBtn, soundDisabledBtn, coinsBackground,
            dailyRewardBackground, dailyRewardBtn, dailyRewardGot, animeWarTitle, difficulty,
            animeBattleTitle, multBlueTitle, joinTitle, createTitle, matchTitle, lock,
    mobile, bluetooth, connectionBar, notConnected;
    static GLGame glGame;
    public static Sound clickSound, backClickSound;
    public static Music music;

    public static void load(GLGame game) {
        glGame = game;

        // Only the background uses linear filtering; the other textures use nearest-neighbour
        // sampling, so scaled pixels stay hard-edged.
        background = new Texture(game, "introbackground.png", GL10.GL_LINEAR);
        // This 480 by 320 region covers the background from its origin.
        backgroundRegion = new TextureRegion(background, 0, 0, 480, 320);
        clickSound = game.getAudio().newSound("click.ogg");
        backClickSound = game.getAudio().newSound("backclick.ogg");
        music = game.getAudio().newMusic("music.mp3");
        // Music loops at full volume but starts here only when sound is enabled; reload applies
        // the same check.
        music.setLooping(true);
        music.setVolume(1.0f);
        if (Settings.soundEnabled)
            music.play();


        introTitle = new Texture(game, "introtitle.png", GL10.GL_NEAREST);
        animeBattleTitle = new TextureRegion(introTitle, 0, 0, 320, 147);

        dailyRewardItems = new Texture(game, "dailyreward.png", GL10.GL_NEAREST);
        dailyRewardBackground = new TextureRegion(dailyRewardItems, 0, 0, 320, 171);
        dailyRewardBtn = new TextureRegion(dailyRewardItems, 0, 171, 52, 68);
        dailyRewardGot = new TextureRegion(dailyRewardItems, 52, 171, 25, 25);

        // Each region is a rectangle of the introItems atlas given by four numbers, grouped by
        // use: titles and mode buttons, settings and sound toggles, coins, the lock, the
        // join/create/match titles, then the connection icons.
        introItems = new Texture(game, "introitems.png", GL10.GL_NEAREST);
        animeWarTitle = new TextureRegion(introItems, 0, 0, 280, 64);
        storyBtn = new TextureRegion(introItems, 280, 0, 169, 64);
        fightBtn = new TextureRegion(introItems, 0, 64, 158, 66);
        helpBtn = new TextureRegion(introItems, 158, 64, 115, 66);
        practiceBtn = new TextureRegion(introItems, 277, 69, 206, 55);
        tournamentBtn = new TextureRegion(introItems, 0, 130, 290, 58);
        survivalBtn = new TextureRegion(introItems, 290, 130, 206, 58);
        normalMatchBtn = new TextureRegion(introItems, 0, 188, 332, 58);
        difficulty = new TextureRegion(introItems, 128, 245, 285, 64);
        easyBtn = new TextureRegion(introItems, 128, 309, 110, 53);
        hardBtn = new TextureRegion(introItems, 238, 309, 118, 53);

        settingsBtn = new TextureRegion(introItems, 0, 247, 27, 27);
        creditsBtn = new TextureRegion(introItems, 0, 273, 27, 16);
        soundEnabledBtn = new TextureRegion(introItems, 27, 273, 26, 29);
        soundDisabledBtn = new TextureRegion(introItems, 53, 273, 27, 29);
        coinsBackground = new TextureRegion(introItems, 27, 247, 100, 24);

        lock = new TextureRegion(introItems, 0, 301, 38, 53);

        multBlueTitle = new TextureRegion(introItems, 0, 364, 349, 55);
        joinTitle = new TextureRegion(introItems, 25, 460, 107, 52);
        createTitle = new TextureRegion(introItems,  132, 460, 156, 52);
        matchTitle = new TextureRegion(introItems,  288, 460, 158, 52);

        mobile = new TextureRegion(introItems, 0, 419, 24, 42);
        bluetooth = new TextureRegion(introItems, 24, 419, 20, 31);
        connectionBar = new TextureRegion(introItems,  44, 419, 230, 3);
        notConnected = new TextureRegion(introItems,  44, 422, 30, 30);


    }

    /**
     * Reloads background, introItems, introTitle and dailyRewardItems, then resumes the music if
     * sound is enabled.
     */
    public static void reload() {
        // Needs load to have run first; otherwise these static fields are null and the call throws
        // NullPointerException. The regions are not rebuilt here.
        background.reload();
        introItems.reload();
        introTitle.reload();
        dailyRewardItems.reload();
        if (Settings.soundEnabled)
            music.play();
    }

    public static void playSound(Sound sound) {
        // Plays at full volume, or does nothing when sound is disabled.
        if (Settings.soundEnabled)
            sound.play(1.0f);
    }
}
