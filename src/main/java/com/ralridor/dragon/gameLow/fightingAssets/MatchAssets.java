package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Music;
import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.gameLow.PlayerData;
import com.ralridor.dragon.gameLow.Settings;

/**
 * The art, sounds and music every match shares (static), and the loaders of a match's location and
 * fighters. loadBackgroundItems runs first for every match and keeps the GLGame for the loaders.
 */
public class MatchAssets {

    public static Texture itemsTexture, lifeBar, fightingTitle, scoreItems, guardEffects,
            buttonsTexture, buttons2Texture, playerTeleportTexture;
    public static TextureRegion lifeGauge, teleportGauge, lifeGaugeYellowPoint,
            lifeGaugeGreenPoint, lifeGaugeRedPoint, chaticGaugePoint, teleportGaugePoint,
            pauseMenu, ready, go, thatsEnough, youWin, youLose, scoreBackground, scoreNext,
            pauseBtn, leftBtn, upBtn, rightBtn, guardBtn, chargeBtn, attackBtn, ultimateBtn,
            specialBtn, playerTeleport, playerTeleportGround;
    public static Animation chaticPoint, guard1, guard2, guard3, guard4;
    /** Slots 0 to 2 are the charge sounds, 4 the guarded hit and 6 the hit; 3 and 5 stay empty. */
    public static Sound[] playerSound = new Sound[7];
    public static Music music;
    static GLGame glGame;
    /** Which of the three backgrounds, one per row of a location's sheet, this match shows. */
    static int backgroundVariant;

    /**
     * Loads the shared match art and sounds; the buttons are cut from the set chosen in
     * Settings.btnsSet. variant (0..2) picks the background row of the location.
     */
    public static void loadBackgroundItems(GLGame game, int variant) {
        glGame = game;
        backgroundVariant = variant;

        itemsTexture = new Texture(game, "matchitems.png", GL10.GL_NEAREST);
        chaticPoint = frames(itemsTexture, 0.1f, 0, 0, 32, 32, 4);

        lifeBar = new Texture(game, "lifebar.png", GL10.GL_NEAREST);
        lifeGauge = new TextureRegion(lifeBar, 0, 0, 206, 64);
        teleportGauge = new TextureRegion(lifeBar, 0, 64, 24, 24);
        lifeGaugeYellowPoint = new TextureRegion(lifeBar, 24, 64, 13, 12);
        lifeGaugeGreenPoint = new TextureRegion(lifeBar, 37, 64, 13, 12);
        lifeGaugeRedPoint = new TextureRegion(lifeBar, 50, 64, 13, 12);
        chaticGaugePoint = new TextureRegion(lifeBar, 63, 64, 13, 12);
        teleportGaugePoint = new TextureRegion(lifeBar, 76, 64, 9, 9);

        fightingTitle = new Texture(game, "fightingtitle.png", GL10.GL_NEAREST);
        pauseMenu = new TextureRegion(fightingTitle, 0, 0, 300, 170);
        ready = new TextureRegion(fightingTitle, 0, 170, 192, 62);
        go = new TextureRegion(fightingTitle, 192, 170, 99, 57);
        thatsEnough = new TextureRegion(fightingTitle, 0, 232, 393, 73);
        youWin = new TextureRegion(fightingTitle, 0, 305, 232, 63);
        youLose = new TextureRegion(fightingTitle, 232, 305, 256, 65);

        scoreItems = new Texture(game, "scoreitems.png", GL10.GL_NEAREST);
        scoreBackground = new TextureRegion(scoreItems, 0, 0, 480, 320);
        scoreNext = new TextureRegion(scoreItems, 0, 320, 35, 40);

        // One row of 60x120 frames per guard level; guard4 shows the most worn guard.
        guardEffects = new Texture(game, "guardeffects.png", GL10.GL_NEAREST);
        guard1 = frames(guardEffects, 0.08f, 0, 0, 60, 120, 3);
        guard2 = frames(guardEffects, 0.08f, 0, 120, 60, 120, 3);
        guard3 = frames(guardEffects, 0.08f, 0, 240, 60, 120, 3);
        guard4 = frames(guardEffects, 0.08f, 0, 360, 60, 120, 3);

        playerTeleportTexture = new Texture(game, "teleport.png", GL10.GL_NEAREST);
        playerTeleport = new TextureRegion(playerTeleportTexture, 0, 0, 96, 144);
        playerTeleportGround = new TextureRegion(playerTeleportTexture, 96, 0, 96, 96);

        // The same layouts as the two sets shown on ChangeBtnsScreen.
        buttonsTexture = new Texture(game, "fightingassets.png", GL10.GL_LINEAR);
        buttons2Texture = new Texture(game, "fightingbuttons.png", GL10.GL_LINEAR);
        pauseBtn = new TextureRegion(buttonsTexture, 224, 0, 32, 32);
        if (Settings.btnsSet == 0) {
            leftBtn = new TextureRegion(buttonsTexture, 0, 0, 64, 32);
            upBtn = new TextureRegion(buttonsTexture, 64, 0, 32, 32);
            rightBtn = new TextureRegion(buttonsTexture, 96, 0, 64, 32);
            guardBtn = new TextureRegion(buttonsTexture, 160, 0, 64, 32);
            ultimateBtn = new TextureRegion(buttonsTexture, 0, 32, 64, 32);
            specialBtn = new TextureRegion(buttonsTexture, 64, 32, 64, 32);
            chargeBtn = new TextureRegion(buttonsTexture, 128, 32, 64, 32);
            attackBtn = new TextureRegion(buttonsTexture, 192, 32, 64, 32);
        } else {
            leftBtn = new TextureRegion(buttons2Texture, 0, 0, 64, 64);
            upBtn = new TextureRegion(buttons2Texture, 64, 0, 64, 64);
            rightBtn = new TextureRegion(buttons2Texture, 128, 0, 64, 64);
            guardBtn = new TextureRegion(buttons2Texture, 192, 0, 64, 64);
            chargeBtn = new TextureRegion(buttons2Texture, 0, 64, 64, 64);
            attackBtn = new TextureRegion(buttons2Texture, 64, 64, 64, 64);
            specialBtn = new TextureRegion(buttons2Texture, 128, 64, 64, 64);
            ultimateBtn = new TextureRegion(buttons2Texture, 192, 64, 64, 64);
        }

        // The match screens dispose these sounds when they end, so each match loads them again.
        // loadPlayer fills the charge slots anew for this match's fighters.
        playerSound[0] = playerSound[1] = playerSound[2] = null;
        playerSound[4] = game.getAudio().newSound("guardhit.ogg");
        playerSound[6] = game.getAudio().newSound("hit.ogg");
        if (music == null) {
            music = game.getAudio().newMusic("matchmusic.ogg");
            music.setLooping(true);
        }
    }

    /** count frames of width x height side by side, starting at (x, y). */
    public static Animation frames(Texture texture, float frameDuration, int x, int y, int width,
            int height, int count) {
        TextureRegion[] keyFrames = new TextureRegion[count];
        for (int i = 0; i < count; i++)
            keyFrames[i] = new TextureRegion(texture, x + i * width, y, width, height);
        return new Animation(frameDuration, keyFrames);
    }

    /** After the GL context was lost: uploads the shared textures again and resumes the music. */
    public static void reload() {
        itemsTexture.reload();
        lifeBar.reload();
        fightingTitle.reload();
        scoreItems.reload();
        guardEffects.reload();
        playerTeleportTexture.reload();
        buttonsTexture.reload();
        buttons2Texture.reload();
        if (Settings.soundEnabled)
            music.play();
    }

    public static void playSound(Sound sound) {
        if (Settings.soundEnabled)
            sound.play(1.0f);
    }

    public static void disposeSound(Sound sound) {
        sound.dispose();
    }

    public LocationAssets loadLocationAssets(Location location, LocationAssets locationAssets) {
        locationAssets.locationTexture = location.texture;
        locationAssets.locationAnimation = new Animation(0.2f,
                new TextureRegion(location.texture, 0, backgroundVariant * 320, 480, 320));
        return locationAssets;
    }

    /**
     * The fighter for this transformation level, from its own assets class where it has one,
     * otherwise from the standard layout of its sheet ("goku.png", "goku_2.png", ...).
     */
    public PlayerAssets loadPlayer(PlayerData.Players player, int transLevel) {
        FightingAssets fighter;
        switch (player.name() + transLevel) {
        case "NATSU0":
            fighter = new NatsuAssets(glGame);
            break;
        case "LUFFY0":
            fighter = new LuffyAssets(glGame);
            break;
        case "KILLUA0":
            fighter = new KilluaAssets(glGame);
            break;
        case "ICHIGO0":
            fighter = new IchigoAssets(glGame);
            break;
        case "FREIZA0":
            fighter = new FriezaAssets(glGame);
            break;
        case "SASUKE1":
            fighter = new Sasuke1Assets(glGame);
            break;
        default:
            fighter = new RosterAssets(glGame, player.name().toLowerCase()
                    + (transLevel > 0 ? "_" + transLevel : "") + ".png");
        }
        PlayerAssets assets = new PlayerAssets();
        assets.playerTexture = fighter.Texture();
        assets.playerImage = fighter.playerImage();
        assets.playerEntrance = fighter.entrance();
        assets.playerIdle = fighter.idle();
        assets.playerMoveRight = fighter.moveRight();
        assets.playerAttack1 = fighter.attack1();
        assets.playerAttack2 = fighter.attack2();
        assets.playerAttack3 = fighter.attack3();
        assets.playerAttack4 = fighter.attack4();
        assets.playerAttack5 = fighter.attack5();
        assets.playerCharge = fighter.charge();
        assets.playerGuard = fighter.guard();
        assets.playerGuardBroken = fighter.guardBroken();
        assets.playerHit1 = fighter.hit1();
        assets.playerHit2 = fighter.hit2();
        assets.playerHit3 = fighter.hit3();
        assets.playerHit4 = fighter.hit4();
        assets.playerHitFly = fighter.hitFly();
        assets.playerHitFall = fighter.hitFall();
        assets.playerHitGround = fighter.hitGrounded();
        assets.playerTeleport2 = fighter.teleport2();
        assets.playerRebound = fighter.rebound();
        assets.playerSuperAttack = fighter.superAttack();
        assets.playerUltimateAttack = fighter.ultimateAttack();
        assets.playerSuperProjectile1 = fighter.superProjectile1();
        assets.playerSuperProjectile2 = fighter.superProjectile2();
        assets.playerSuperProjectile3 = fighter.superProjectile3();
        assets.playerUltimateProjectile1 = fighter.ultimateProjectile1();
        assets.playerUltimateProjectile2 = fighter.ultimateProjectile2();
        assets.playerUltimateProjectile3 = fighter.ultimateProjectile3();
        assets.playerUltimateProjectile4 = fighter.ultimateProjectile4();
        // The charge sounds come from the first fighter of the match that has them; Natsu has none.
        if (playerSound[0] == null) {
            playerSound[0] = fighter.chargeIntro();
            playerSound[1] = fighter.chargeLoop();
            playerSound[2] = fighter.chaticPoint();
        }
        return assets;
    }
}
