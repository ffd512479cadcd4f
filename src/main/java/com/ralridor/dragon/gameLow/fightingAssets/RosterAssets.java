package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

/**
 * The standard layout for every roster variant that has no assets class of its own, cut from the
 * variant's sheet (e.g. "goku_2.png") on a 64-pixel grid: the single poses side by side on row 0,
 * then one row per animation. Each animation has enough frames for every frame number that the
 * animation classes read (hitFrame, projectile and launch frames), so none of these is null.
 */
public class RosterAssets extends FightingAssets {

    public RosterAssets(GLGame glGame, String sheet) {
        super(glGame);
        playerSprite = new Texture(glGame, sheet, GL10.GL_NEAREST);
    }

    /** The single pose in the given column of row 0. */
    private TextureRegion pose(int column) {
        return new TextureRegion(playerSprite, column * 64, 0, 64, 64);
    }

    private Animation row(float frameDuration, int row, int count) {
        return MatchAssets.frames(playerSprite, frameDuration, 0, row * 64, 64, 64, count);
    }

    @Override
    public Texture Texture() {
        return playerSprite;
    }

    @Override
    public TextureRegion playerImage() {
        return pose(0);
    }

    @Override
    public Animation entrance() {
        return row(0.08f, 1, 4);
    }

    @Override
    public Animation idle() {
        return row(0.1f, 2, 4);
    }

    @Override
    public Animation moveRight() {
        return row(0.1f, 3, 4);
    }

    @Override
    public Animation attack1() {
        return row(0.06f, 4, 5);
    }

    @Override
    public Animation attack2() {
        return row(0.06f, 5, 6);
    }

    @Override
    public Animation attack3() {
        return row(0.06f, 6, 8);
    }

    @Override
    public Animation attack4() {
        return row(0.06f, 7, 11);
    }

    @Override
    public Animation attack5() {
        return row(0.06f, 8, 9);
    }

    @Override
    public Animation charge() {
        return row(0.2f, 9, 3);
    }

    @Override
    public Animation guard() {
        return row(0.08f, 10, 2);
    }

    @Override
    public TextureRegion guardBroken() {
        return pose(1);
    }

    @Override
    public TextureRegion hit1() {
        return pose(2);
    }

    @Override
    public TextureRegion hit2() {
        return pose(3);
    }

    @Override
    public TextureRegion hit3() {
        return pose(4);
    }

    @Override
    public TextureRegion hit4() {
        return pose(5);
    }

    @Override
    public TextureRegion hitFly() {
        return pose(6);
    }

    @Override
    public TextureRegion hitFall() {
        return pose(7);
    }

    @Override
    public TextureRegion hitGrounded() {
        return pose(8);
    }

    @Override
    public TextureRegion teleport2() {
        return pose(9);
    }

    @Override
    public Animation rebound() {
        return row(0.12f, 11, 3);
    }

    @Override
    public Animation superAttack() {
        return row(0.08f, 12, 22);
    }

    @Override
    public Animation ultimateAttack() {
        return row(0.08f, 13, 15);
    }

    @Override
    public TextureRegion superProjectile1() {
        return pose(10);
    }

    @Override
    public TextureRegion superProjectile2() {
        return pose(11);
    }

    @Override
    public TextureRegion superProjectile3() {
        return pose(12);
    }

    /** Also read by frame number: up to one less than the super attack's frame count. */
    @Override
    public Animation ultimateProjectile1() {
        return row(0.08f, 14, 21);
    }

    @Override
    public Animation ultimateProjectile2() {
        return row(0.08f, 15, 17);
    }

    @Override
    public Animation ultimateProjectile3() {
        return row(0.08f, 16, 2);
    }

    @Override
    public Animation ultimateProjectile4() {
        return row(0.08f, 17, 2);
    }
}
