/*
 * Supplies the sprite frames and sounds for one fighter. The constructor loads a single sheet, and
 * every getter after that cuts fixed rectangles from that sheet, either as single TextureRegion
 * frames or as Animation strips. Each call builds new regions and a new Animation rather than
 * returning stored ones. The sound getters ask the game's audio for a new Sound each time they
 * run. The only state the methods share is playerSprite, and the getters read it only after the
 * constructor has set it.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

/**
 * Regions follow a grid of 64-pixel cells. Offsets step by 64 along a row, and after x = 960 they
 * wrap to x = 0 on the next row down. For example, attack1 runs 768, 832, 896, 960 on row 0, then
 * 0 and 64 on row 64.
 */
public class KilluaAssets extends FightingAssets {
	public KilluaAssets(GLGame game) {
		super(game);
		// Kept so the sound getters can reach getAudio(). The super constructor receives the same
		// game object.
		glGame = game;
		// Loaded once per instance, and every region below points into it. GL_NEAREST samples the
		// nearest texel when scaling, so 64-pixel cells keep hard edges when drawn larger.
		playerSprite = new Texture(game, "killua.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture Texture() {
		return playerSprite;
	}

	@Override
	public TextureRegion playerImage() {
		// The portrait is the cell at column 4 (256 / 64) of row 384, next to the teleport2 cell
		// at 192.
		return new TextureRegion(playerSprite, 256, 384, 64, 64);
	}

	@Override
	public Animation entrance() {
		// The entrance strip fills columns 0 to 4 of row 448, below every other strip on the
		// sheet.
		return new Animation(0.12f, new TextureRegion(playerSprite, 0, 448, 64,
				64), new TextureRegion(playerSprite, 64, 448, 64, 64),
				new TextureRegion(playerSprite, 128, 448, 64, 64),
				new TextureRegion(playerSprite, 192, 448, 64, 64),
				new TextureRegion(playerSprite, 256, 448, 64, 64));
	}

	@Override
	public Animation idle() {
		// Idle takes the first four cells of row 0, and moveRight continues on the same row from
		// 256 to 704.
		return new Animation(0.1f,
				new TextureRegion(playerSprite, 0, 0, 64, 64),
				new TextureRegion(playerSprite, 64, 0, 64, 64),
				new TextureRegion(playerSprite, 128, 0, 64, 64),
				new TextureRegion(playerSprite, 192, 0, 64, 64));
	}

	@Override
	public Animation moveRight() {
		return new Animation(0.1f,
				new TextureRegion(playerSprite, 256, 0, 64, 64),
				new TextureRegion(playerSprite, 320, 0, 64, 64),
				new TextureRegion(playerSprite, 384, 0, 64, 64),
				new TextureRegion(playerSprite, 448, 0, 64, 64),
				new TextureRegion(playerSprite, 512, 0, 64, 64),
				new TextureRegion(playerSprite, 576, 0, 64, 64),
				new TextureRegion(playerSprite, 640, 0, 64, 64),
				new TextureRegion(playerSprite, 704, 0, 64, 64));
	}

	@Override
	public Animation attack1() {
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 768, 0, 64, 64),
				new TextureRegion(playerSprite, 832, 0, 64, 64),
				new TextureRegion(playerSprite, 896, 0, 64, 64),
				new TextureRegion(playerSprite, 960, 0, 64, 64),
				new TextureRegion(playerSprite, 0, 64, 64, 64),
				new TextureRegion(playerSprite, 64, 64, 64, 64));
	}

	@Override
	public Animation attack2() {
		return new Animation(0.1f,
				new TextureRegion(playerSprite, 128, 64, 64, 64),
				new TextureRegion(playerSprite, 192, 64, 64, 64),
				new TextureRegion(playerSprite, 256, 64, 64, 64),
				new TextureRegion(playerSprite, 320, 64, 64, 64));
	}

	@Override
	public Animation attack3() {
		return new Animation(0.06f,
				new TextureRegion(playerSprite, 384, 64, 64, 64),
				new TextureRegion(playerSprite, 448, 64, 64, 64),
				new TextureRegion(playerSprite, 512, 64, 64, 64),
				new TextureRegion(playerSprite, 576, 64, 64, 64),
				new TextureRegion(playerSprite, 640, 64, 64, 64));
	}

	@Override
	public Animation attack4() {
		// Frames 5 and 6 are 96 wide, so from there the offsets follow the widths instead of the
		// 64 grid: 0, then 96, then 192 = 96 + 96, then 256.
		return new Animation(0.06f,
				new TextureRegion(playerSprite, 704, 64, 64, 64),
				new TextureRegion(playerSprite, 768, 64, 64, 64),
				new TextureRegion(playerSprite, 832, 64, 64, 64),
				new TextureRegion(playerSprite, 896, 64, 64, 64),
				new TextureRegion(playerSprite, 0, 128, 96, 64),
				new TextureRegion(playerSprite, 96, 128, 96, 64),
				new TextureRegion(playerSprite, 192, 128, 64, 64),
				new TextureRegion(playerSprite, 256, 128, 64, 64));
	}

	@Override
	public Animation attack5() {
		// The frame at 640 is 192 wide (three cells), so the next starts at 832 = 640 + 192. After
		// the cell at 928 the strip resumes at x = 0 on row 192.
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 320, 128, 64, 64),
				new TextureRegion(playerSprite, 384, 128, 64, 64),
				new TextureRegion(playerSprite, 448, 128, 96, 64),
				new TextureRegion(playerSprite, 544, 128, 96, 64),
				new TextureRegion(playerSprite, 640, 128, 192, 64),
				new TextureRegion(playerSprite, 832, 128, 96, 64),
				new TextureRegion(playerSprite, 928, 128, 64, 64),
				new TextureRegion(playerSprite, 0, 192, 64, 64),
				new TextureRegion(playerSprite, 64, 192, 64, 64));
	}

	@Override
	public Animation charge() {
		// Charge, guard (896) and the first superAttack cell (960) share row 192 with the hit
		// frames at 128 to 448.
		return new Animation(0.2f,
				new TextureRegion(playerSprite, 768, 192, 64, 64),
				new TextureRegion(playerSprite, 832, 192, 64, 64));
	}

	@Override
	public Animation guard() {
		return new Animation(0.12f, new TextureRegion(playerSprite, 896, 192,
				64, 64));
	}

	@Override
	public TextureRegion guardBroken() {
		// Reuses hit3's cell (256, 192), so the broken guard and the third hit show the same
		// picture.
		return hit3();
	}

	@Override
	public TextureRegion hit1() {
		return new TextureRegion(playerSprite, 128, 192, 64, 64);
	}

	@Override
	public TextureRegion hit2() {
		return new TextureRegion(playerSprite, 192, 192, 64, 64);
	}

	@Override
	public TextureRegion hit3() {
		return new TextureRegion(playerSprite, 256, 192, 64, 64);
	}

	@Override
	public TextureRegion hit4() {
		// Also delegates to hit3, so three getters yield the region at (256, 192).
		return hit3();
	}

	@Override
	public TextureRegion hitFly() {
		return new TextureRegion(playerSprite, 320, 192, 64, 64);
	}

	@Override
	public TextureRegion hitFall() {
		return new TextureRegion(playerSprite, 384, 192, 64, 64);
	}

	@Override
	public TextureRegion hitGrounded() {
		return new TextureRegion(playerSprite, 448, 192, 64, 64);
	}

	@Override
	public TextureRegion teleport2() {
		// Sits on row 384 between the last ultimateAttack cell (128) and the portrait (256).
		return new TextureRegion(playerSprite, 192, 384, 64, 64);
	}

	@Override
	public Animation rebound() {
		return new Animation(0.12f,
				new TextureRegion(playerSprite, 512, 192, 64, 64),
				new TextureRegion(playerSprite, 576, 192, 64, 64),
				new TextureRegion(playerSprite, 640, 192, 64, 64),
				new TextureRegion(playerSprite, 704, 192, 64, 64));
	}

	@Override
	public Animation superAttack() {
		// Fifteen frames. The five frames from x = 320 are 96 wide, so the offsets run 320, 416,
		// 512, 608, 704, then return to 64-wide cells at 800.
		return new Animation(0.08f,
				new TextureRegion(playerSprite, 960, 192, 64, 64),
				new TextureRegion(playerSprite, 0, 256, 64, 64),
				new TextureRegion(playerSprite, 64, 256, 64, 64),
				new TextureRegion(playerSprite, 128, 256, 64, 64),
				new TextureRegion(playerSprite, 192, 256, 64, 64),
				new TextureRegion(playerSprite, 256, 256, 64, 64),
				new TextureRegion(playerSprite, 320, 256, 96, 64),
				new TextureRegion(playerSprite, 416, 256, 96, 64),
				new TextureRegion(playerSprite, 512, 256, 96, 64),
				new TextureRegion(playerSprite, 608, 256, 96, 64),
				new TextureRegion(playerSprite, 704, 256, 96, 64),
				new TextureRegion(playerSprite, 800, 256, 64, 64),
				new TextureRegion(playerSprite, 864, 256, 64, 64),
				new TextureRegion(playerSprite, 928, 256, 64, 64),
				new TextureRegion(playerSprite, 0, 320, 64, 64));
	}

	@Override
	public Animation ultimateAttack() {
		// Five frames, from x = 576 to 832, are 128 tall and cover rows 320 and 384. The last
		// three frames use columns 0 to 2 of row 384, left of those tall cells.
		return new Animation(0.07f,
				new TextureRegion(playerSprite, 64, 320, 64, 64),
				new TextureRegion(playerSprite, 128, 320, 64, 64),
				new TextureRegion(playerSprite, 192, 320, 64, 64),
				new TextureRegion(playerSprite, 256, 320, 64, 64),
				new TextureRegion(playerSprite, 320, 320, 64, 64),
				new TextureRegion(playerSprite, 384, 320, 64, 64),
				new TextureRegion(playerSprite, 448, 320, 64, 64),
				new TextureRegion(playerSprite, 512, 320, 64, 64),
				new TextureRegion(playerSprite, 576, 320, 64, 128),
				new TextureRegion(playerSprite, 640, 320, 64, 128),
				new TextureRegion(playerSprite, 704, 320, 64, 128),
				new TextureRegion(playerSprite, 768, 320, 64, 128),
				new TextureRegion(playerSprite, 832, 320, 64, 128),
				new TextureRegion(playerSprite, 896, 320, 64, 64),
				new TextureRegion(playerSprite, 960, 320, 64, 64),
				new TextureRegion(playerSprite, 0, 384, 64, 64),
				new TextureRegion(playerSprite, 64, 384, 64, 64),
				new TextureRegion(playerSprite, 128, 384, 64, 64));
	}

	@Override
	public TextureRegion superProjectile1() {
		// This sheet yields no projectile images: this and all six projectile getters after it
		// return null, so a caller receives null instead of a frame.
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

	@Override
	public Sound chargeIntro() {
		// Builds a new Sound through newSound on every call instead of keeping one. The same holds
		// for chargeLoop and chaticPoint.
		return glGame.getAudio().newSound("chargeintro.ogg");

	}

	@Override
	public Sound chargeLoop() {
		return glGame.getAudio().newSound("chargeloop.ogg");
	}

	@Override
	public Sound chaticPoint() {
		return glGame.getAudio().newSound("chaticpoint.ogg");
	}

}
