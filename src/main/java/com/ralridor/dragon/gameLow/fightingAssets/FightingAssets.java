package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

/**
 * One fighter's frames and sounds, cut from the sheet in playerSprite, which each subclass loads
 * in its constructor. MatchAssets.loadPlayer copies the accessors into a PlayerAssets. An accessor
 * may return null where the fighter has no such frame or sound.
 */
public abstract class FightingAssets {

    GLGame glGame;
    Texture playerSprite;

    public FightingAssets(GLGame glGame) {
        this.glGame = glGame;
    }

    public abstract Texture Texture();

    public abstract TextureRegion playerImage();

    public abstract Animation entrance();

    public abstract Animation idle();

    public abstract Animation moveRight();

    public abstract Animation attack1();

    public abstract Animation attack2();

    public abstract Animation attack3();

    public abstract Animation attack4();

    public abstract Animation attack5();

    public abstract Animation charge();

    public abstract Animation guard();

    public abstract TextureRegion guardBroken();

    public abstract TextureRegion hit1();

    public abstract TextureRegion hit2();

    public abstract TextureRegion hit3();

    public abstract TextureRegion hit4();

    public abstract TextureRegion hitFly();

    public abstract TextureRegion hitFall();

    public abstract TextureRegion hitGrounded();

    public abstract TextureRegion teleport2();

    public abstract Animation rebound();

    public abstract Animation superAttack();

    public abstract Animation ultimateAttack();

    public abstract TextureRegion superProjectile1();

    public abstract TextureRegion superProjectile2();

    public abstract TextureRegion superProjectile3();

    public abstract Animation ultimateProjectile1();

    public abstract Animation ultimateProjectile2();

    public abstract Animation ultimateProjectile3();

    public abstract Animation ultimateProjectile4();

    /** The charge sounds: each call asks the audio system for a new Sound from the file. */
    public Sound chargeIntro() {
        return glGame.getAudio().newSound("chargeintro.ogg");
    }

    public Sound chargeLoop() {
        return glGame.getAudio().newSound("chargeloop.ogg");
    }

    public Sound chaticPoint() {
        return glGame.getAudio().newSound("chaticpoint.ogg");
    }
}
