/*
 * Supplies one fighter's sprites by cutting frames out of a single sheet, natsu.png, which the
 * constructor loads once with nearest-neighbour filtering. Each pose getter builds a fresh
 * TextureRegion or Animation over that shared texture on every call, so repeated calls give
 * distinct objects over the same pixels. Frames sit in rows 64 pixels tall, read left to right,
 * and a sequence that reaches the right edge continues at x 0 of the next row. Poses with no cells
 * on the sheet, and all the sound getters, return null.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import static javax.microedition.khronos.opengles.GL10.GL_NEAREST;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

/**
 * Concrete FightingAssets for one character; every method below overrides a getter declared by
 * that superclass.
 */
public class NatsuAssets extends FightingAssets{

    public NatsuAssets(GLGame glGame) {
        super(glGame);
        this.glGame=glGame;

        // GL_NEAREST samples the single nearest texel, so frames are not blended with neighbouring
        // cells when scaled; every region below indexes into this one texture, so it must exist
        // before any getter runs.
        playerSprite = new Texture (glGame, "natsu.png", GL_NEAREST);
    }

    /**
     * Returns the shared sheet itself, unlike the other getters, which wrap it in new objects.
     */
    @Override
    public Texture Texture() {
        return this.playerSprite;
    }

    /**
     * A single still at (320,384), on the same row as entrance, between teleport2 at x 256 and the
     * first entrance frame at x 384.
     */
    @Override
    public TextureRegion playerImage() {
        return new TextureRegion(this.playerSprite, 320, 384, 64, 64);
    }

    /**
     * Eight 64-wide frames stepping x by 64 from 384 to 832 on row 384, so the last one ends at x
     * 896.
     */
    @Override
    public Animation entrance() {
        return new Animation(0.08f,
                new TextureRegion(this.playerSprite, 384, 384, 64, 64),
                new TextureRegion(this.playerSprite, 448, 384, 64, 64),
                new TextureRegion(this.playerSprite, 512, 384, 64, 64),
                new TextureRegion(this.playerSprite, 576, 384, 64, 64),
                new TextureRegion(this.playerSprite, 640, 384, 64, 64),
                new TextureRegion(this.playerSprite, 704, 384, 64, 64),
                new TextureRegion(this.playerSprite, 768, 384, 64, 64),
                new TextureRegion(this.playerSprite, 832, 384, 64, 64)
        );
    }

    /**
     * Four frames from the top-left corner, x 0 to 192 on row 0; moveRight continues the same row
     * at x 256.
     */
    @Override
    public Animation idle() {
        return new Animation(0.1f,
                new TextureRegion(this.playerSprite, 0,0,64,64),
                new TextureRegion(this.playerSprite, 64,0,64, 64),
                new TextureRegion(this.playerSprite, 128,0,64,64),
                new TextureRegion(this.playerSprite, 192,0,64,64)
        );
    }

    /**
     * Seven frames at x 256 to 640 on row 0; attack1 starts at x 704, so idle, moveRight, attack1
     * and the start of attack2 share row 0 without overlap.
     */
    @Override
    public Animation moveRight() {
        return new Animation(0.1f,
                new TextureRegion(this.playerSprite, 256, 0, 64, 64),
                new TextureRegion(this.playerSprite, 320, 0, 64, 64),
                new TextureRegion(this.playerSprite, 384, 0, 64, 64),

                new TextureRegion(this.playerSprite, 448, 0, 64, 64),
                new TextureRegion(this.playerSprite, 512, 0, 64, 64),
                new TextureRegion(this.playerSprite, 576, 0, 64, 64),

                new TextureRegion(this.playerSprite, 640, 0, 64, 64)
        );
    }

    /**
     * Attacks 1 to 5 all pass 0.06f, lower than the 0.1f used by idle and moveRight.
     */
    @Override
    public Animation attack1() {
        return new Animation (0.06f,
                new TextureRegion(this.playerSprite, 704, 0, 64, 64),
                new TextureRegion(this.playerSprite, 768, 0, 64, 64),
                new TextureRegion(this.playerSprite, 832, 0, 64, 64)
        );
    }

    /**
     * Runs off the end of row 0: the frames at x 896 and 960 end at 1024, so the last two come
     * from x 0 and 64 of row 64.
     */
    @Override
    public Animation attack2() {
        return new Animation(0.06f,
                new TextureRegion(this.playerSprite, 896, 0, 64, 64),
                new TextureRegion(this.playerSprite, 960, 0, 64, 64),

                new TextureRegion(this.playerSprite, 0, 64, 64, 64),
                new TextureRegion(this.playerSprite, 64, 64, 64, 64));
    }

    /**
     * Four frames continuing row 64 from x 128 to 320, directly after attack2.
     */
    @Override
    public Animation attack3() {
        return new Animation(0.06f,
                new TextureRegion(this.playerSprite, 128, 64, 64, 64),
                new TextureRegion(this.playerSprite, 192, 64, 64, 64),
                new TextureRegion(this.playerSprite, 256, 64, 64, 64),

                new TextureRegion(this.playerSprite, 320, 64, 64, 64));
    }

    /**
     * Frame widths grow from 64 to 96 to 128 and shrink back, so x steps by each frame's own
     * width: 640+64=704, 704+96=800, 800+96=896, and 896+128 reaches 1024, which is why the next
     * 128-wide frame restarts at x 0 of row 128. Code drawing these frames has to allow for
     * regions wider than 64.
     */
    @Override
    public Animation attack4() {
        return new Animation(0.06f,
                new TextureRegion(this.playerSprite, 384, 64, 64, 64),
                new TextureRegion(this.playerSprite, 448, 64, 64, 64),
                new TextureRegion(this.playerSprite, 512, 64, 64, 64),
                new TextureRegion(this.playerSprite, 576, 64, 64, 64),
                new TextureRegion(this.playerSprite, 640, 64, 64, 64),

                new TextureRegion(this.playerSprite, 704, 64, 96, 64),
                new TextureRegion(this.playerSprite, 800, 64, 96, 64),

                new TextureRegion(this.playerSprite, 896, 64, 128, 64),
                new TextureRegion(this.playerSprite, 0, 128, 128, 64),

                new TextureRegion(this.playerSprite, 128, 128, 96, 64),

                new TextureRegion(this.playerSprite, 224, 128, 64, 64),
                new TextureRegion(this.playerSprite, 288, 128, 64, 64)
        );
    }

    /**
     * Same width pattern as attack4 one row lower: 608+64=672, 672+96=768, 768+96=864, and the
     * 128-wide frame at 864 ends at 992, after which the sequence continues at x 0 of row 192.
     */
    @Override
    public Animation attack5() {
        return new Animation(0.06f,
                new TextureRegion(this.playerSprite, 352, 128, 64, 64),
                new TextureRegion(this.playerSprite, 416, 128, 64, 64),
                new TextureRegion(this.playerSprite, 480, 128, 64, 64),
                new TextureRegion(this.playerSprite, 544, 128, 64, 64),
                new TextureRegion(this.playerSprite, 608, 128, 64, 64),

                new TextureRegion(this.playerSprite, 672, 128, 96, 64),
                new TextureRegion(this.playerSprite, 768, 128, 96, 64),

                new TextureRegion(this.playerSprite, 864, 128, 128, 64),
                new TextureRegion(this.playerSprite, 0, 192, 128, 64),

                new TextureRegion(this.playerSprite, 128, 192, 128, 64),
                new TextureRegion(this.playerSprite, 256, 192, 96, 64)
        );
    }

    /**
     * Three frames on row 256 from x 64, since x 0 of that row holds the second guard frame; 0.2f
     * is the largest value passed in this class.
     */
    @Override
    public Animation charge() {
        return new Animation(0.2f,
                new TextureRegion(this.playerSprite, 64, 256, 64, 64),
                new TextureRegion(this.playerSprite, 128, 256, 64, 64),
                new TextureRegion(this.playerSprite, 192, 256, 64, 64)
        );
    }

    /**
     * Two frames split across rows: the cell at x 928 of row 192 and the first cell of row 256.
     */
    @Override
    public Animation guard() {
        return new Animation(0.08f,
                new TextureRegion(this.playerSprite, 928, 192, 64, 64),
                new TextureRegion(this.playerSprite, 0, 256, 64, 64)
        );
    }

    /**
     * No guard-broken cell is cut from this sheet, so null is returned and callers must check
     * before drawing.
     */
    @Override
    public TextureRegion guardBroken() {
        return null;
    }

    /**
     * hit1 to hit3, hitFly, hitFall and hitGrounded are consecutive 64-wide cells on row 192 from
     * x 352 to 672, right after the last attack5 frame (256+96=352).
     */
    @Override
    public TextureRegion hit1() {
        return new TextureRegion(this.playerSprite, 352, 192, 64, 64);
    }

    @Override
    public TextureRegion hit2() {
        return new TextureRegion(this.playerSprite, 416, 192, 64, 64);
    }

    @Override
    public TextureRegion hit3() {
        return new TextureRegion(this.playerSprite, 480, 192, 64, 64);
    }

    /**
     * Returns null like guardBroken; only three numbered hit poses are cut from the sheet.
     */
    @Override
    public TextureRegion hit4() {
        return null;
    }

    @Override
    public TextureRegion hitFly() {
        return new TextureRegion(this.playerSprite, 544, 192, 64, 64);
    }

    @Override
    public TextureRegion hitFall() {
        return new TextureRegion(this.playerSprite, 608, 192, 64, 64);
    }

    @Override
    public TextureRegion hitGrounded() {
        return new TextureRegion(this.playerSprite, 672, 192, 64, 64);
    }

    /**
     * Cell at (256,384), directly after the last ultimateAttack frame, which ends at x 256 on that
     * row.
     */
    @Override
    public TextureRegion teleport2() {
        return new TextureRegion(this.playerSprite, 256, 384, 64, 64);
    }

    /**
     * Three frames at x 736 to 864 on row 192, after hitGrounded and before the guard frame at x
     * 928.
     */
    @Override
    public Animation rebound() {
        return new Animation(0.12f,
                new TextureRegion(this.playerSprite, 736, 192, 64, 64),
                new TextureRegion(this.playerSprite, 800, 192, 64, 64),
                new TextureRegion(this.playerSprite, 864, 192, 64, 64)
        );
    }

    /**
     * Eight frames on row 256 after charge: three 64-wide, three 128-wide, one 96-wide and a final
     * 64-wide, with x advancing by each width, e.g. 384+64=448, 448+128=576, 832+96=928.
     */
    @Override
    public Animation superAttack() {
        return new Animation(0.08f,
                new TextureRegion(this.playerSprite, 256, 256, 64, 64),
                new TextureRegion(this.playerSprite, 320, 256, 64, 64),
                new TextureRegion(this.playerSprite, 384, 256, 64, 64),

                new TextureRegion(this.playerSprite, 448, 256, 128, 64),
                new TextureRegion(this.playerSprite, 576, 256, 128, 64),
                new TextureRegion(this.playerSprite, 704, 256, 128, 64),
                new TextureRegion(this.playerSprite, 832, 256, 96, 64),

                new TextureRegion(this.playerSprite, 928, 256, 64, 64)
        );
    }

    /**
     * Eleven frames: two 64-wide cells, then nine 128-wide ones; 896+128=1024 forces a wrap to row
     * 384, where the last two frames fill x 0 to 256.
     */
    @Override
    public Animation ultimateAttack() {
        return new Animation(0.08f,
                new TextureRegion(this.playerSprite, 0, 320, 64, 64),
                new TextureRegion(this.playerSprite, 64, 320, 64, 64),
                new TextureRegion(this.playerSprite, 128, 320, 128, 64),
                new TextureRegion(this.playerSprite, 256, 320, 128, 64),
                new TextureRegion(this.playerSprite, 384, 320, 128, 64),
                new TextureRegion(this.playerSprite, 512, 320, 128, 64),
                new TextureRegion(this.playerSprite, 640, 320, 128, 64),
                new TextureRegion(this.playerSprite, 768, 320, 128, 64),
                new TextureRegion(this.playerSprite, 896, 320, 128, 64),
                new TextureRegion(this.playerSprite, 0, 384, 128, 64),
                new TextureRegion(this.playerSprite, 128, 384, 128, 64)
        );
    }

    /**
     * All three super projectile getters return null; no projectile cells are cut from this sheet.
     */
    @Override
    public TextureRegion superProjectile1() {
        return null;
    }

    @Override
    public TextureRegion superProjectile2() {
        return null;
    }

    @Override
    public TextureRegion superProjectile3() {
        return null;
    }

    /**
     * The four ultimate projectile animations are null as well, so anything that plays them needs
     * a null check.
     */
    @Override
    public Animation ultimateProjectile1() {
        return null;
    }

    @Override
    public Animation ultimateProjectile2() {
        return null;
    }

    @Override
    public Animation ultimateProjectile3() {
        return null;
    }

    @Override
    public Animation ultimateProjectile4() {
        return null;
    }

    /**
     * Each sound getter returns null; this class loads no Sound.
     */
    @Override
    public Sound chargeIntro() {
        return null;
    }

    @Override
    public Sound chargeLoop() {
        return null;
    }

    @Override
    public Sound chaticPoint() {
        return null;
    }
}
