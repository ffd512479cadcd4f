/*
 * Holds one fighter's texture, still regions and animations in public mutable fields whose names
 * and types match the pose getters of NatsuAssets; the sound getters have no field here. With no
 * constructor or methods, every field stays null until something assigns it.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;

public class PlayerAssets {
    public Texture playerTexture;
    public TextureRegion playerImage;
    public Animation playerEntrance;
    public Animation playerIdle;
    public Animation playerMoveRight;
    public Animation playerAttack1;
    public Animation playerAttack2;
    public Animation playerAttack3;
    public Animation playerAttack4;
    public Animation playerAttack5;
    public Animation playerCharge;
    public Animation playerGuard;
    /**
     * The NatsuAssets getters matching this field, playerHit4 and all the projectile fields return
     * null, so code reading these fields must allow for null.
     */
    public TextureRegion playerGuardBroken;
    public TextureRegion playerHit1;
    public TextureRegion playerHit2;
    public TextureRegion playerHit3;
    public TextureRegion playerHit4;
    public TextureRegion playerHitFall;
    public TextureRegion playerHitFly;
    /**
     * Matches the hitGrounded getter despite the shorter name.
     */
    public TextureRegion playerHitGround;
    public TextureRegion playerTeleport2;
    public Animation playerRebound;
    public Animation playerSuperAttack;
    public Animation playerUltimateAttack;
    public TextureRegion playerSuperProjectile1;
    public TextureRegion playerSuperProjectile2;
    public TextureRegion playerSuperProjectile3;
    public Animation playerUltimateProjectile1;
    public Animation playerUltimateProjectile2;
    public Animation playerUltimateProjectile3;
    public Animation playerUltimateProjectile4;
}
