/*
 * Supplies the sprite frames and sounds for one fighter, cutting every frame from a single texture
 * loaded in the constructor. Each accessor builds new TextureRegion or Animation objects from
 * fixed pixel rectangles on that sheet on every call, so calling one per frame allocates each
 * time. Most cells are 64 by 64 and are read left to right along rows 64 pixels apart, wrapping to
 * x 0 on the next row after x 960. Sound accessors ask the game's audio for a sound by file name
 * on each call.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

public class FriezaAssets extends FightingAssets{
	
	/**
	 * Stores the game on the inherited glGame field as well as passing it to the superclass,
	 * because the sound accessors read it; GL_NEAREST filtering samples the nearest texel without
	 * blending, so scaled pixel art keeps hard edges.
	 */
	public FriezaAssets(GLGame glGame) {
		super(glGame);
		this.glGame = glGame;
		playerSprite = new Texture(glGame,"frieza.png", GL10.GL_NEAREST);
	}

	@Override
	public Texture Texture() {
		// Returns the one shared texture, unlike the region accessors, which allocate new objects
		// per call.
		return playerSprite;
	}
	
	@Override
	public TextureRegion playerImage(){
		// A single still cell on the row at y 256, next to the teleport2 cell at x 768.
		return new TextureRegion(playerSprite, 832, 256, 64, 64);
	}
	
	@Override
	public Animation entrance(){
		// Five frames along the row at y 320, starting at x 384; the area to the left on that row
		// holds the larger frames of ultimateProjectile2.
		return new Animation(0.1f,  new TextureRegion(playerSprite, 384, 320, 64, 64), 
									new TextureRegion(playerSprite, 448, 320, 64, 64),
									new TextureRegion(playerSprite, 512, 320, 64, 64),
									new TextureRegion(playerSprite, 576, 320, 64, 64),
									new TextureRegion(playerSprite, 640, 320, 64, 64));
	}
	
	@Override
	public Animation idle(){
		return new Animation(0.1f,  new TextureRegion(playerSprite, 0, 0, 64, 64), 
									new TextureRegion(playerSprite, 64, 0, 64, 64),
									new TextureRegion(playerSprite, 128, 0, 64, 64),
									new TextureRegion(playerSprite, 192, 0, 64, 64),
									new TextureRegion(playerSprite, 256, 0, 64, 64),
									new TextureRegion(playerSprite, 320, 0, 64, 64));
	}
	
	@Override
	public Animation moveRight(){
		return new Animation(0.1f,  new TextureRegion(playerSprite, 384, 0, 64, 64), 
									new TextureRegion(playerSprite, 448, 0, 64, 64),
									new TextureRegion(playerSprite, 512, 0, 64, 64),
									new TextureRegion(playerSprite, 576, 0, 64, 64));
	}
	
	@Override
	public Animation attack1(){
		// Eight cells that run off the end of row 0 and wrap: x 640 through 960 on y 0, then x 0
		// and 64 on y 64. Every attack passes a leading float below idle's 0.1.
		return new Animation(0.05f,  new TextureRegion(playerSprite, 640, 0, 64, 64), 
									 new TextureRegion(playerSprite, 704, 0, 64, 64),
									 new TextureRegion(playerSprite, 768, 0, 64, 64),
									 new TextureRegion(playerSprite, 832, 0, 64, 64),
									 new TextureRegion(playerSprite, 896, 0, 64, 64),
									 new TextureRegion(playerSprite, 960, 0, 64, 64),
									 new TextureRegion(playerSprite, 0, 64, 64, 64),
									 new TextureRegion(playerSprite, 64, 64, 64, 64));
	}
	
	@Override
	public Animation attack2(){
		return new Animation(0.03f,  new TextureRegion(playerSprite, 128, 64, 64, 64), 
									 new TextureRegion(playerSprite, 192, 64, 64, 64), 
									 new TextureRegion(playerSprite, 256, 64, 64, 64),
									 new TextureRegion(playerSprite, 320, 64, 64, 64),
									 new TextureRegion(playerSprite, 384, 64, 64, 64),
									 new TextureRegion(playerSprite, 448, 64, 64, 64),
									 new TextureRegion(playerSprite, 512, 64, 64, 64));
	}
	
	@Override
	public Animation attack3(){
		return new Animation(0.06f,  new TextureRegion(playerSprite, 576, 64, 64, 64), 
									 new TextureRegion(playerSprite, 640, 64, 64, 64),
									 new TextureRegion(playerSprite, 704, 64, 64, 64),
									 new TextureRegion(playerSprite, 768, 64, 64, 64));
	}
	
	@Override
	public Animation attack4(){
		// Also wraps: three cells finish row 64 at x 832 to 960, then four start row 128 at x 0.
		return new Animation(0.03f,  new TextureRegion(playerSprite, 832, 64, 64, 64), 
									 new TextureRegion(playerSprite, 896, 64, 64, 64),
									 new TextureRegion(playerSprite, 960, 64, 64, 64), 
									 new TextureRegion(playerSprite, 0, 128, 64, 64),
									 new TextureRegion(playerSprite, 64, 128, 64, 64),
									 new TextureRegion(playerSprite, 128, 128, 64, 64),
									 new TextureRegion(playerSprite, 192, 128, 64, 64));
	}
	
	@Override
	public Animation attack5(){
		return new Animation(0.035f,  new TextureRegion(playerSprite, 256, 128, 64, 64), 
									  new TextureRegion(playerSprite, 320, 128, 64, 64), 
									  new TextureRegion(playerSprite, 384, 128, 64, 64),
									  new TextureRegion(playerSprite, 448, 128, 64, 64),
									  new TextureRegion(playerSprite, 512, 128, 64, 64),
									  new TextureRegion(playerSprite, 576, 128, 64, 64));
	}
	
	@Override
	public Animation charge(){
		return new Animation(0.2f,  new TextureRegion(playerSprite, 256, 192, 64, 64), 
									new TextureRegion(playerSprite, 320, 192, 64, 64));
	}
	
	@Override
	public Animation guard(){
		// A one-frame Animation, so callers can treat guard like the other animated states while
		// it shows a single pose.
		return new Animation(0.1f,  new TextureRegion(playerSprite, 384, 192, 64, 64));
	}
	
	@Override
	public TextureRegion guardBroken(){
		// Reuses the hit3 cell; each call still returns a new region object.
		return hit3();
	}
	
	@Override
	public TextureRegion hit1(){
		return new TextureRegion(playerSprite, 640, 128, 64, 64);
	}
	
	@Override
	public TextureRegion hit2(){
		return new TextureRegion(playerSprite, 704, 128, 64, 64);
	}
	
	@Override
	public TextureRegion hit3(){
		return new TextureRegion(playerSprite, 768, 128, 64, 64);
	}
	
	@Override
	public TextureRegion hit4(){
		// Same cell as hit3 and guardBroken.
		return hit3();
	}
	
	@Override
	public TextureRegion hitFly(){
		return new TextureRegion(playerSprite, 832, 128, 64, 64);
	}
	
	@Override
	public TextureRegion hitFall(){
		return new TextureRegion(playerSprite, 896, 128, 64, 64);
	}
	
	@Override
	public TextureRegion hitGrounded(){
		return new TextureRegion(playerSprite, 960, 128, 64, 64);
	}
	
	@Override
	public TextureRegion teleport2(){
		return new TextureRegion(playerSprite, 768, 256, 64, 64);
	}
	
	@Override
	public Animation rebound(){
		return new Animation(0.12f,  new TextureRegion(playerSprite, 0, 192, 64, 64), 
									 new TextureRegion(playerSprite, 64, 192, 64, 64),
									 new TextureRegion(playerSprite, 128, 192, 64, 64),
									 new TextureRegion(playerSprite, 192, 192, 64, 64));
	}
	
	@Override
	public Animation superAttack(){
		return new Animation(0.1f,  new TextureRegion(playerSprite, 448, 192, 64, 64),
									new TextureRegion(playerSprite, 512, 192, 64, 64),
									new TextureRegion(playerSprite, 576, 192, 64, 64),  
									new TextureRegion(playerSprite, 640, 192, 64, 64),
									new TextureRegion(playerSprite, 704, 192, 64, 64),
									new TextureRegion(playerSprite, 768, 192, 64, 64),
									new TextureRegion(playerSprite, 832, 192, 64, 64),
									new TextureRegion(playerSprite, 896, 192, 64, 64));
	}
	
	@Override
	public Animation ultimateAttack(){
		// Eleven slots. The cell at 256, 256 fills four in a row, so that pose is held four times
		// as long as a single frame. The sequence wraps from x 960 on row 192 to the start of row
		// 256.
		return new Animation(0.1f,  new TextureRegion(playerSprite, 960, 192, 64, 64),
									new TextureRegion(playerSprite, 0, 256, 64, 64),
									new TextureRegion(playerSprite, 64, 256, 64, 64),
									new TextureRegion(playerSprite, 128, 256, 64, 64),
									new TextureRegion(playerSprite, 192, 256, 64, 64),
									new TextureRegion(playerSprite, 256, 256, 64, 64),
									new TextureRegion(playerSprite, 256, 256, 64, 64),
									new TextureRegion(playerSprite, 256, 256, 64, 64),
									new TextureRegion(playerSprite, 256, 256, 64, 64),
									new TextureRegion(playerSprite, 320, 256, 64, 64),
									new TextureRegion(playerSprite, 384, 256, 64, 64));
	}
	
	@Override
	public TextureRegion superProjectile1(){
		// Same 64-by-64 cell as the last frame of ultimateProjectile1.
		return new TextureRegion(playerSprite, 704, 256, 64, 64);
	}
	
	@Override
	public TextureRegion superProjectile2(){
		// A 128-by-32 strip, the same rectangle as the final frame of ultimateProjectile2.
		return new TextureRegion(playerSprite, 256, 352, 128, 32);
	}
	
	@Override
	public TextureRegion superProjectile3(){
		// Returns null; this fighter has no third super projectile, so any caller must check
		// before drawing it.
		return null;
	}
	
	@Override
	public Animation ultimateProjectile1(){
		return new Animation(0.1f,  new TextureRegion(playerSprite, 448, 256, 64, 64),
									new TextureRegion(playerSprite, 512, 256, 64, 64),
									new TextureRegion(playerSprite, 576, 256, 64, 64),
									new TextureRegion(playerSprite, 640, 256, 64, 64),
									new TextureRegion(playerSprite, 704, 256, 64, 64));
	}
	
	@Override
	public Animation ultimateProjectile2(){
		// Frames differ in size: two 128-by-128 cells, then two 128-by-32 strips stacked at y 320
		// and 352. A caller drawing all four with one width and height scales the two kinds
		// differently.
		return new Animation(0.1f,  new TextureRegion(playerSprite, 0, 320, 128, 128),
									new TextureRegion(playerSprite, 128, 320, 128, 128),
									new TextureRegion(playerSprite, 256, 320, 128, 32),
									new TextureRegion(playerSprite, 256, 352, 128, 32));
	}
	
	@Override
	public Animation ultimateProjectile3(){
		// Null, as is ultimateProjectile4 below; callers must check for null before use.
		return null;
	}
	
	@Override
	public Animation ultimateProjectile4(){
		return null;
	}
	
	@Override
	public Sound chargeIntro(){
		// Asks the audio for a new sound on every invocation rather than keeping one, as do the
		// other two sound accessors.
		return glGame.getAudio().newSound("chargeintro.ogg");
	}
	
	@Override
	public Sound chargeLoop(){
		return glGame.getAudio().newSound("chargeloop.ogg");
	}
	
	@Override
	public Sound chaticPoint(){
		return glGame.getAudio().newSound("chaticpoint.ogg");
	}

}
