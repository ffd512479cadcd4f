/*
 * Defines one fighter's sprite sheet and sounds: the constructor loads sasuke_1.png once, and the
 * other getters cut fixed pixel rectangles out of that texture, returning a still TextureRegion or
 * an Animation over a frame sequence, or create a Sound through the game's audio. Nothing is
 * cached, so every call allocates new objects. Most body frames are 64 by 96 cells laid left to
 * right on rows 96 pixels apart, with wider cells for stretched attack poses. Several getters
 * return null where the fighter has no art.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

public class Sasuke1Assets extends FightingAssets {

	/**
	 * The texture is created here, before any getter can run, and glGame is also stored in the
	 * inherited field that the sound getters use to reach the audio system.
	 */
	public Sasuke1Assets(GLGame glGame) {
		super(glGame);
		this.glGame = glGame;
		// GL_NEAREST picks the nearest texel, keeping hard pixel edges when cells are drawn
		// enlarged, such as a 64-wide cell drawn at 128 units in SasukeAnimation.
		playerSprite = new Texture(glGame, "sasuke_1.png", GL10.GL_NEAREST);

	}

	@Override
	public Texture Texture() {
		return playerSprite;
	}

	@Override
	public TextureRegion playerImage() {
		// A 64 by 64 portrait cell, shorter than the 96-tall body frames;
		// SasukeAnimation.playerImage draws it at 64 by 64.
		return new TextureRegion(playerSprite, 832, 480, 64, 64);
	}

	@Override
	public Animation entrance() {
		return new Animation(0.1f, new TextureRegion(playerSprite, 0, 576,
				64, 96), new TextureRegion(playerSprite, 64, 576, 64, 96),
				new TextureRegion(playerSprite, 128, 576, 64, 96),
				new TextureRegion(playerSprite, 192, 576, 64, 96),
				new TextureRegion(playerSprite, 256, 576, 64, 96),
				new TextureRegion(playerSprite, 320, 576, 64, 96),
				new TextureRegion(playerSprite, 384, 576, 64, 96),
				new TextureRegion(playerSprite, 448, 576, 64, 96),
				new TextureRegion(playerSprite, 512, 576, 64, 96));
	}

	@Override
	public Animation idle() {
		// Idle takes the first four cells of row 0 (x 0 to 192); moveRight continues on that row
		// from x=256 to 576, and attack1 picks up at 640.
		return new Animation(0.1f, new TextureRegion(playerSprite, 0, 0, 64,
				96), new TextureRegion(playerSprite, 64, 0, 64, 96),
				new TextureRegion(playerSprite, 128, 0, 64, 96),
				new TextureRegion(playerSprite, 192, 0, 64, 96));
	}

	@Override
	public Animation moveRight() {
		return new Animation(0.1f, new TextureRegion(playerSprite, 256, 0, 64,
				96), new TextureRegion(playerSprite, 320, 0, 64, 96),
				new TextureRegion(playerSprite, 384, 0, 64, 96),
				new TextureRegion(playerSprite, 448, 0, 64, 96),
				new TextureRegion(playerSprite, 512, 0, 64, 96),
				new TextureRegion(playerSprite, 576, 0, 64, 96));
	}

	@Override
	public Animation attack1() {
		// Attacks pass 0.05f as the first argument, half the 0.1f used by idle and walking. The
		// fourth cell is 96 wide, so the fifth starts at 832+96=928, and after it the sequence
		// carries on at x=0 on the next row, y=96.
		return new Animation(0.05f, 
				new TextureRegion(playerSprite, 640, 0, 64, 96),
				new TextureRegion(playerSprite, 704, 0, 64, 96),
				new TextureRegion(playerSprite, 768, 0, 64, 96),
				new TextureRegion(playerSprite, 832, 0, 96, 96),
				new TextureRegion(playerSprite, 928, 0, 64, 96),
				new TextureRegion(playerSprite, 0, 96, 64, 96));
	}

	@Override
	public Animation attack2() {
		// Each x is the previous x plus the previous width: 256+96=352, 352+128=480, 480+96=576,
		// 576+96=672.
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 64, 96, 64, 96), 
				new TextureRegion(playerSprite, 128, 96, 64, 96),
				new TextureRegion(playerSprite, 192, 96, 64, 96),
				new TextureRegion(playerSprite, 256, 96, 96, 96),
				new TextureRegion(playerSprite, 352, 96, 128, 96),
				new TextureRegion(playerSprite, 480, 96, 96, 96),
				new TextureRegion(playerSprite, 576, 96, 96, 96),
				new TextureRegion(playerSprite, 672, 96, 64, 96));
	}

	@Override
	public Animation attack3() {
		return new Animation(0.05f, 
				new TextureRegion(playerSprite, 736, 96, 64, 96),
				new TextureRegion(playerSprite, 800, 96, 64, 96),
				new TextureRegion(playerSprite, 864, 96, 64, 96),
				new TextureRegion(playerSprite, 928, 96, 96, 96),
				new TextureRegion(playerSprite, 0, 192, 96, 96),
				new TextureRegion(playerSprite, 96, 192, 64, 96));
	}

	@Override
	public Animation attack4() {
		// The stretch from x=480 to 576 skipped between the fourth and fifth cells holds the 96 by
		// 64 cell returned by superProjectile1.
		return new Animation(0.05f, 
				new TextureRegion(playerSprite, 160, 192, 64, 96),
				new TextureRegion(playerSprite, 224, 192, 96, 96),
				new TextureRegion(playerSprite, 320, 192, 64, 96),
				new TextureRegion(playerSprite, 384, 192, 96, 96),
				new TextureRegion(playerSprite, 576, 192, 64, 96),
				new TextureRegion(playerSprite, 640, 192, 64, 96));
	}

	@Override
	public Animation attack5() {
		// Opens on the same (160,192) cell as attack4, then uses 96- and 128-wide cells that carry
		// over from row 192 to row 288.
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 160, 192, 64, 96),
				new TextureRegion(playerSprite, 704, 192, 96, 96),
				new TextureRegion(playerSprite, 800, 192, 96, 96),
				new TextureRegion(playerSprite, 896, 192, 128, 96),
				new TextureRegion(playerSprite, 0, 288, 128, 96),
				new TextureRegion(playerSprite, 128, 288, 64, 96),
				new TextureRegion(playerSprite, 192, 288, 64, 96));
	}

	@Override
	public Animation charge() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 928, 288,
				64, 96), new TextureRegion(playerSprite, 0, 384, 64, 96),
				new TextureRegion(playerSprite, 64, 384, 64, 96),
				new TextureRegion(playerSprite, 128, 384, 64, 96));
	}

	@Override
	public Animation guard() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 192, 384,
				64, 96), new TextureRegion(playerSprite, 256, 384, 64, 96));
	}

	/**
	 * Returns null; SasukeAnimation.guardBroken draws the hit3 cell instead.
	 */
	@Override
	public TextureRegion guardBroken() {
		// we use someone else
		return null;
	}

	@Override
	public TextureRegion hit1() {
		return new TextureRegion(playerSprite, 256, 288, 64, 96);
	}

	@Override
	public TextureRegion hit2() {
		return new TextureRegion(playerSprite, 320, 288, 64, 96);
	}

	@Override
	public TextureRegion hit3() {
		return new TextureRegion(playerSprite, 384, 288, 64, 96);
	}

	@Override
	public TextureRegion hit4() {
		// Reuses the hit3 cell, returning a new region object for the same (384,288) rectangle.
		return hit3();
	}

	@Override
	public TextureRegion hitFly() {
		return new TextureRegion(playerSprite, 448, 288, 64, 96);
	}

	@Override
	public TextureRegion hitFall() {
		return new TextureRegion(playerSprite, 512, 288, 64, 96);
	}

	@Override
	public TextureRegion hitGrounded() {
		// Only 32 pixels wide, half a normal cell, so rebound's first frame on this row starts at
		// 576+32=608.
		return new TextureRegion(playerSprite, 576, 288, 32, 96);
	}

	@Override
	public TextureRegion teleport2() {
		return new TextureRegion(playerSprite, 896, 480, 64, 96);
	}

	@Override
	public Animation rebound() {
		return new Animation(0.05f, new TextureRegion(playerSprite, 608, 288,
				64, 96), new TextureRegion(playerSprite, 672, 288, 64, 96),
				new TextureRegion(playerSprite, 736, 288, 64, 96),
				new TextureRegion(playerSprite, 800, 288, 64, 96),
				new TextureRegion(playerSprite, 864, 288, 64, 96));
	}

	@Override
	public Animation superAttack() {
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 320, 384, 64, 96),
				new TextureRegion(playerSprite, 384, 384, 64, 96),
				new TextureRegion(playerSprite, 448, 384, 64, 96),
				new TextureRegion(playerSprite, 512, 384, 64, 96),
				new TextureRegion(playerSprite, 576, 384, 64, 96),
				new TextureRegion(playerSprite, 640, 384, 64, 96),
				new TextureRegion(playerSprite, 704, 384, 64, 96));
	}

	@Override
	public Animation ultimateAttack() {
		// Thirteen cells: four at the end of row 384 (x 768 to 960) and nine on row 480 (x 0 to
		// 512); the rest of row 480 holds ultimateProjectile1, the portrait and teleport2.
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 768, 384, 64, 96),
				new TextureRegion(playerSprite, 832, 384, 64, 96),
				new TextureRegion(playerSprite, 896, 384, 64, 96),
				new TextureRegion(playerSprite, 960, 384, 64, 96),
				new TextureRegion(playerSprite, 0, 480, 64, 96),
				new TextureRegion(playerSprite, 64, 480, 64, 96),
				new TextureRegion(playerSprite, 128, 480, 64, 96),
				new TextureRegion(playerSprite, 192, 480, 64, 96),
				new TextureRegion(playerSprite, 256, 480, 64, 96),
				new TextureRegion(playerSprite, 320, 480, 64, 96),
				new TextureRegion(playerSprite, 384, 480, 64, 96),
				new TextureRegion(playerSprite, 448, 480, 64, 96),
				new TextureRegion(playerSprite, 512, 480, 64, 96));
	}

	@Override
	public TextureRegion superProjectile1() {
		// A 96 by 64 cell, the only one besides the portrait that is shorter than 96;
		// SasukeAnimation.attack5 stretches it to 256 by 128.
		return new TextureRegion(playerSprite, 480, 192, 96, 64);
	}

	@Override
	public TextureRegion superProjectile2() {
		return new TextureRegion(playerSprite, 0, 576, 64, 96);
	}

	@Override
	public TextureRegion superProjectile3() {
		// Null where this fighter has no art; code that draws these results must check for null
		// first.
		return null;
	}

	@Override
	public Animation ultimateProjectile1() {
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 576, 480, 64, 96),
				new TextureRegion(playerSprite, 640, 480, 64, 96),
				new TextureRegion(playerSprite, 704, 480, 64, 96),
				new TextureRegion(playerSprite, 768, 480, 64, 96));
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
		// Each call creates a new Sound from the named file through the stored game's audio, so
		// repeated calls produce repeated Sound objects.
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
