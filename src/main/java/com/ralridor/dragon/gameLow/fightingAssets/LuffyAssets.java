/*
 * Supplies one fighter's graphics and sounds by cutting regions out of a single sprite-sheet
 * texture, luffy.png, which the constructor loads once. Every getter reads that shared texture,
 * and each animation getter wraps its list of regions in a new Animation, passing a float that is
 * 0.05f for attacks and larger for the other moves. Regions are given as x, y, width, height in
 * pixels on a grid of 64-pixel rows, so a frame 128 or 256 wide fills two or four cells. The
 * projectile getters return null, and the sound getters load a new Sound through the game's audio
 * on every call.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

public class LuffyAssets extends FightingAssets {

	/**
	 * Stores glGame in the inherited field that the sound getters use to reach getAudio().
	 */
	public LuffyAssets(GLGame glGame) {
		super(glGame);
		this.glGame = glGame;
		// GL_NEAREST sampling picks the nearest texel instead of blending neighbours, which keeps
		// the pixel-art frames sharp when scaled; every getter reads playerSprite, so it must be
		// loaded before any of them runs.
		playerSprite = new Texture(glGame, "luffy.png", GL10.GL_NEAREST);
	}
	
	@Override
	public Texture Texture() {
		return playerSprite;
	}

	/**
	 * A single 64x64 cell at (384, 832), on the same bottom row as the entrance frames that begin
	 * right after it at x 448.
	 */
	@Override
	public TextureRegion playerImage() {
		return new TextureRegion(playerSprite, 384, 832, 64, 64);
	}

	/**
	 * Six frames along row 832, from x 448 to 768 in 64-pixel steps.
	 */
	@Override
	public Animation entrance() {
		return new Animation(0.1f, new TextureRegion(playerSprite, 448, 832, 64, 64),
				   new TextureRegion(playerSprite, 512, 832, 64, 64),
				   new TextureRegion(playerSprite, 576, 832, 64, 64),
				   new TextureRegion(playerSprite, 640, 832, 64, 64),
				   new TextureRegion(playerSprite, 704, 832, 64, 64),
				   new TextureRegion(playerSprite, 768, 832, 64, 64));
	}

	/**
	 * Each call builds a new Animation and new regions, so a caller that keeps the result avoids
	 * rebuilding them on every frame.
	 */
	@Override
	public Animation idle() {
		return new Animation(0.15f, new TextureRegion(playerSprite, 0, 0, 64, 64),
				   new TextureRegion(playerSprite, 64, 0, 64, 64),
				   new TextureRegion(playerSprite, 128, 0, 64, 64));
	}

	/**
	 * Eight 64-wide cells from x 192 to 640 on row 0; the Madara renderer in this document draws
	 * its own moveRight frames mirrored for moving left.
	 */
	@Override
	public Animation moveRight() {
		return new Animation(0.15f, new TextureRegion(playerSprite, 192, 0, 64, 64),
				   new TextureRegion(playerSprite, 256, 0, 64, 64),
				   new TextureRegion(playerSprite, 320, 0, 64, 64),
				   new TextureRegion(playerSprite, 384, 0, 64, 64),
				   new TextureRegion(playerSprite, 448, 0, 64, 64),
				   new TextureRegion(playerSprite, 512, 0, 64, 64),
				   new TextureRegion(playerSprite, 576, 0, 64, 64),
				   new TextureRegion(playerSprite, 640, 0, 64, 64));
	}

	/**
	 * Continues row 0 right after moveRight, from x 704 to 960; the last cell ends at 960 + 64 =
	 * 1024, the row width this layout keeps to.
	 */
	@Override
	public Animation attack1() {
	    return new Animation(0.05f, new TextureRegion(playerSprite, 704, 0, 64, 64),
				   new TextureRegion(playerSprite, 768, 0, 64, 64),
				   new TextureRegion(playerSprite, 832, 0, 64, 64),
				   new TextureRegion(playerSprite, 896, 0, 64, 64),
				   new TextureRegion(playerSprite, 960, 0, 64, 64));
	}

	/**
	 * Widths are mixed: the fourth frame at x 192 is 128 wide, so the next starts at 192 + 128 =
	 * 320 and the one after at 448. Frames are packed without gaps, so changing one width shifts
	 * every later x.
	 */
	@Override
	public Animation attack2() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 0, 64, 64, 64),
				   new TextureRegion(playerSprite, 64, 64, 64, 64),
				   new TextureRegion(playerSprite, 128, 64, 64, 64),
				   new TextureRegion(playerSprite, 192, 64, 128, 64),
				   new TextureRegion(playerSprite, 320, 64, 128, 64),
				   new TextureRegion(playerSprite, 448, 64, 128, 64),
				   new TextureRegion(playerSprite, 576, 64, 64, 64),
				   new TextureRegion(playerSprite, 640, 64, 64, 64));
	}

	/**
	 * Wraps from row 64 to row 128: the third frame spans 832 to 960 at width 128, and the next
	 * frame restarts at (0, 128).
	 */
	@Override
	public Animation attack3() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 704, 64, 64, 64),
				   new TextureRegion(playerSprite, 768, 64, 64, 64),
				   new TextureRegion(playerSprite, 832, 64, 128, 64),
				   new TextureRegion(playerSprite, 0, 128, 128, 64),
				   new TextureRegion(playerSprite, 128, 128, 128, 64),
				   new TextureRegion(playerSprite, 256, 128, 64, 64),
				   new TextureRegion(playerSprite, 320, 128, 64, 64),
				   new TextureRegion(playerSprite, 384, 128, 64, 64),
				   new TextureRegion(playerSprite, 448, 128, 64, 64));
	}

	/**
	 * Eleven frames; after 896 + 128 = 1024 on row 128, the sequence resumes at (0, 192).
	 */
	@Override
	public Animation attack4() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 512, 128, 64, 64),
				   new TextureRegion(playerSprite, 576, 128, 64, 64),
				   new TextureRegion(playerSprite, 640, 128, 128, 64),
				   new TextureRegion(playerSprite, 768, 128, 128, 64),
				   new TextureRegion(playerSprite, 896, 128, 128, 64),
				   new TextureRegion(playerSprite, 0, 192, 128, 64),
				   new TextureRegion(playerSprite, 128, 192, 128, 64),
				   new TextureRegion(playerSprite, 256, 192, 128, 64),
				   new TextureRegion(playerSprite, 384, 192, 128, 64),
				   new TextureRegion(playerSprite, 512, 192, 64, 64),
				   new TextureRegion(playerSprite, 576, 192, 64, 64));
	}

	/**
	 * The longest sequence, twenty frames over rows 192 to 448. Several are 256 wide and fill four
	 * cells, e.g. x 0, 256, 512 and 768 across row 256.
	 */
	@Override
	public Animation attack5() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 640, 192, 64, 64),
				   new TextureRegion(playerSprite, 704, 192, 128, 64),
				   new TextureRegion(playerSprite, 832, 192, 128, 64),
				   new TextureRegion(playerSprite, 0, 256, 256, 64),
				   new TextureRegion(playerSprite, 256, 256, 256, 64),
				   new TextureRegion(playerSprite, 512, 256, 256, 64),
				   new TextureRegion(playerSprite, 768, 256, 256, 64),
				   new TextureRegion(playerSprite, 0, 320, 256, 64),
				   new TextureRegion(playerSprite, 256, 320, 256, 64),
				   new TextureRegion(playerSprite, 512, 320, 256, 64),
				   new TextureRegion(playerSprite, 768, 320, 128, 64),
				   new TextureRegion(playerSprite, 896, 320, 128, 64),
				   new TextureRegion(playerSprite, 0, 384, 256, 64),
				   new TextureRegion(playerSprite, 256, 384, 256, 64),
				   new TextureRegion(playerSprite, 512, 384, 256, 64),
				   new TextureRegion(playerSprite, 768, 384, 256, 64),
				   new TextureRegion(playerSprite, 0, 448, 256, 64),
				   new TextureRegion(playerSprite, 256, 448, 128, 64),
				   new TextureRegion(playerSprite, 384, 448, 64, 64),
				   new TextureRegion(playerSprite, 448, 448, 64, 64));
	}

	/**
	 * A one-frame Animation, so the result is a still image in the Animation type that the
	 * overridden signature requires.
	 */
	@Override
	public Animation charge() {
		return new Animation(0.12f, new TextureRegion(playerSprite, 576, 576, 64, 64));
	}

	@Override
	public Animation guard() {
		return new Animation(0.12f, new TextureRegion(playerSprite, 640, 576, 64, 64),
				   new TextureRegion(playerSprite, 704, 576, 64, 64));
	}

	/**
	 * Uses the same cell, (640, 448), as hit3 and hit4, so a broken guard and those two hits show
	 * one image.
	 */
	@Override
	public TextureRegion guardBroken() {
		return new TextureRegion(playerSprite, 640, 448, 64, 64);
	}

	@Override
	public TextureRegion hit1() {
		return new TextureRegion(playerSprite, 512, 448, 64, 64);
	}

	@Override
	public TextureRegion hit2() {
		return new TextureRegion(playerSprite, 576, 448, 64, 64);
	}

	@Override
	public TextureRegion hit3() {
		return new TextureRegion(playerSprite, 640, 448, 64, 64);
	}

	@Override
	public TextureRegion hit4() {
		return new TextureRegion(playerSprite, 640, 448, 64, 64);
	}

	/**
	 * hitFly and hitFall both read (704, 448), so the flying and falling reactions share one pose.
	 */
	@Override
	public TextureRegion hitFly() {
		return new TextureRegion(playerSprite, 704, 448, 64, 64);
	}

	@Override
	public TextureRegion hitFall() {
		return new TextureRegion(playerSprite, 704, 448, 64, 64);
	}

	@Override
	public TextureRegion hitGrounded() {
		return new TextureRegion(playerSprite, 768, 448, 64, 64);
	}

	/**
	 * A single region at (192, 832), on the same row as the entrance frames.
	 */
	@Override
	public TextureRegion teleport2() {
		return new TextureRegion(playerSprite, 192, 832, 64, 64);
	}

	/**
	 * Three 64-wide frames that end at 960 + 64 = 1024, the last cells of row 448.
	 */
	@Override
	public Animation rebound() {
		return new Animation(0.12f, new TextureRegion(playerSprite, 832, 448, 64, 64),
				   new TextureRegion(playerSprite, 896, 448, 64, 64),
				   new TextureRegion(playerSprite, 960, 448, 64, 64));
	}

	/**
	 * Sixteen frames over rows 512 and 576, with widths of 64 or 128. It ends at x 576 on row 576,
	 * where charge's single cell begins.
	 */
	@Override
	public Animation superAttack() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 0, 512, 64, 64),
				   new TextureRegion(playerSprite, 64, 512, 64, 64),
				   new TextureRegion(playerSprite, 128, 512, 64, 64),
				   new TextureRegion(playerSprite, 192, 512, 64, 64),
				   new TextureRegion(playerSprite, 256, 512, 128, 64),
				   new TextureRegion(playerSprite, 384, 512, 128, 64),
				   new TextureRegion(playerSprite, 512, 512, 128, 64),
				   new TextureRegion(playerSprite, 640, 512, 128, 64),
				   new TextureRegion(playerSprite, 768, 512, 128, 64),
				   new TextureRegion(playerSprite, 896, 512, 128, 64),
				   new TextureRegion(playerSprite, 0, 576, 128, 64),
				   new TextureRegion(playerSprite, 128, 576, 64, 64),
				   new TextureRegion(playerSprite, 192, 576, 128, 64),
				   new TextureRegion(playerSprite, 320, 576, 128, 64),
				   new TextureRegion(playerSprite, 448, 576, 64, 64),
				   new TextureRegion(playerSprite, 512, 576, 64, 64));
	}

	/**
	 * Nineteen frames starting at (768, 576), right after the two guard cells, then through rows
	 * 640 to 768. They end with the 64-wide cell at (0, 832), before teleport2's cell at x 192.
	 */
	@Override
	public Animation ultimateAttack() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 768, 576, 64, 64),
				   new TextureRegion(playerSprite, 832, 576, 64, 64),
				   new TextureRegion(playerSprite, 896, 576, 64, 64),
				   new TextureRegion(playerSprite, 960, 576, 64, 64),
				   new TextureRegion(playerSprite, 0, 640, 64, 64),
				   new TextureRegion(playerSprite, 64, 640, 128, 64),
				   new TextureRegion(playerSprite, 192, 640, 256, 64),
				   new TextureRegion(playerSprite, 448, 640, 256, 64),
				   new TextureRegion(playerSprite, 704, 640, 256, 64),
				   new TextureRegion(playerSprite, 0, 704, 256, 64),
				   new TextureRegion(playerSprite, 256, 704, 256, 64),
				   new TextureRegion(playerSprite, 512, 704, 256, 64),
				   new TextureRegion(playerSprite, 768, 704, 256, 64),
				   new TextureRegion(playerSprite, 0, 768, 128, 64),
				   new TextureRegion(playerSprite, 128, 768, 256, 64),
				   new TextureRegion(playerSprite, 384, 768, 256, 64),
				   new TextureRegion(playerSprite, 640, 768, 256, 64),
				   new TextureRegion(playerSprite, 896, 768, 128, 64),
				   new TextureRegion(playerSprite, 0, 832, 64, 64));
	}

	/**
	 * No projectile regions are cut for this fighter: all seven projectile getters return null, so
	 * any caller reading them must handle null.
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
	 * Each sound getter asks the game's audio for a new Sound from the named asset file on every
	 * call; none of them returns a cached instance.
	 */
	@Override
	public Sound chargeIntro() {
		return this.glGame.getAudio().newSound("chargeintro.ogg");
	}

	@Override
	public Sound chargeLoop() {
		return this.glGame.getAudio().newSound("chargeloop.ogg");
	}

	@Override
	public Sound chaticPoint() {
		return this.glGame.getAudio().newSound("chaticpoint.ogg");
	}
}
