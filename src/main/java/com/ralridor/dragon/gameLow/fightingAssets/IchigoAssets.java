/*
 * Supplies the sprite frames and sounds for one fighter, all cut from the single texture
 * ichigo.png that the constructor loads. Each override answers one request from FightingAssets by
 * building a fresh TextureRegion, or an Animation of several regions whose first argument is the
 * time per frame. Nothing is cached, so every call allocates new objects. The constructor must run
 * before any getter, since they all read playerSprite. Several moves share cells of the sheet, and
 * some getters delegate to others instead of naming their own cells.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import javax.microedition.khronos.opengles.GL10;

import com.ralridor.dragon.framework.Sound;
import com.ralridor.dragon.framework.gl.Animation;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.impl.GLGame;

public class IchigoAssets extends FightingAssets{

	
	
	/**
	 * Calls the FightingAssets constructor first and then sets the inherited glGame field, which
	 * the sound getters later use to reach the audio system. GL_NEAREST samples the nearest texel
	 * when the sheet is scaled, so the pixel frames are not blurred by interpolation.
	 */
	public IchigoAssets(GLGame glGame) {
		super(glGame);
		this.glGame = glGame;
		playerSprite = new Texture(glGame, "ichigo.png", GL10.GL_NEAREST);
	}

	
	@Override
	public Texture Texture(){
		return playerSprite;
	}
	
	@Override
	public TextureRegion playerImage(){
		// A single 64 by 64 cell at x 640 in the row at y 320, next to the two guard cells at 512
		// and 576 in that row.
		return new TextureRegion(playerSprite, 640, 320, 64, 64);
	}
	
	@Override
	public Animation entrance(){
		// Seven 96-pixel cells run left to right along the row at 384. At 0.07f per frame the
		// entrance lasts 7 × 0.07 = 0.49 s.
		return new Animation(0.07f, 
				new TextureRegion(playerSprite, 0, 384, 96, 96),
				new TextureRegion(playerSprite, 96, 384, 96, 96),
				new TextureRegion(playerSprite, 192, 384, 96, 96),
				new TextureRegion(playerSprite, 288, 384, 96, 96),
				new TextureRegion(playerSprite, 384, 384, 96, 96),
				new TextureRegion(playerSprite, 480, 384, 96, 96),
				new TextureRegion(playerSprite, 576, 384, 96, 96)
				
				);
	}
	
	@Override
	public Animation charge(){
		// Uses the two 128-wide cells that are also frames ten and eleven of superAttack, so
		// changing either cell alters both moves.
		return new Animation(0.1f, 
		new TextureRegion(playerSprite, 832, 192, 128, 64),
		new TextureRegion(playerSprite, 0, 256, 128, 64)
		);
	}
	
	
	@Override
	public Animation idle(){
		
		// Four 64-pixel cells at the very start of the sheet; at 0.1f each, one cycle takes 0.4 s.
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 0, 0, 64, 64),
				new TextureRegion(playerSprite, 64, 0, 64, 64),
				new TextureRegion(playerSprite, 128, 0, 64, 64),
				new TextureRegion(playerSprite, 192, 0, 64, 64)
				);
	} 
	
	@Override
public Animation moveRight(){
		
		// Eight cells continue along the top row after the idle cells, from x 256 to 704. Only one
		// facing is stored here.
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 256, 0, 64, 64),
				new TextureRegion(playerSprite, 320, 0, 64, 64),
				new TextureRegion(playerSprite, 384, 0, 64, 64),
				new TextureRegion(playerSprite, 448, 0, 64, 64),
				new TextureRegion(playerSprite, 512, 0, 64, 64),
				new TextureRegion(playerSprite, 576, 0, 64, 64),
				new TextureRegion(playerSprite, 640, 0, 64, 64),
				new TextureRegion(playerSprite, 704, 0, 64, 64)
				);
	} 

	@Override
	public Animation guard() {
		return new Animation(0.1f, 
				new TextureRegion(playerSprite, 512, 320, 64, 64),
				new TextureRegion(playerSprite, 576, 320, 64, 64)
				);
	}

	@Override
	public Animation attack1(){
		
		// The frames are not in sheet order. The fourth is the 128-wide cell at (0, 64) on the
		// next row, then the sequence returns to (960, 0) on the top row and ends at (128, 64).
		// Six frames at 0.04f play in 0.24 s.
		return new Animation(0.04f, 
				new TextureRegion(playerSprite, 768, 0, 64, 64),
				new TextureRegion(playerSprite, 832, 0, 64, 64),
				new TextureRegion(playerSprite, 896, 0, 64, 64),
				new TextureRegion(playerSprite, 0, 64, 128, 64),
				new TextureRegion(playerSprite, 960, 0, 64, 64),
				new TextureRegion(playerSprite, 128, 64, 64, 64)
				);
	}

	
	@Override
	public Animation attack2(){
	
	// The second frame is twice as wide as the others, covering 320 to 448, which is why the third
	// starts at 448 rather than 384.
	return new Animation(0.04f, 
			new TextureRegion(playerSprite, 256, 64, 64, 64),
			new TextureRegion(playerSprite, 320, 64, 128, 64),
			new TextureRegion(playerSprite, 448, 64, 64, 64),
			new TextureRegion(playerSprite, 512, 64, 64, 64),
			new TextureRegion(playerSprite, 576, 64, 64, 64)
			);
}

	@Override
	public Animation attack3(){
		
		// Delegates to attack1, so attack3 gets a separate Animation object built from the same
		// cells and timing.
		return attack1();
	}

	@Override
	public Animation attack4(){
		
		// Six cells fill the rest of row 64; the last one, at 960, is also the first frame of
		// attack5.
		return new Animation(0.04f, 
				new TextureRegion(playerSprite, 640, 64, 64, 64),
				new TextureRegion(playerSprite, 704, 64, 64, 64),
				new TextureRegion(playerSprite, 768, 64, 64, 64),
				new TextureRegion(playerSprite, 832, 64, 64, 64),
				new TextureRegion(playerSprite, 896, 64, 64, 64),
				new TextureRegion(playerSprite, 960, 64, 64, 64)
				);
	}
	
	@Override
public Animation attack5(){
		
		// Starts on the last attack4 cell and then moves to row 128. There, two 128-wide cells at
		// 64 and 192 sit among 64-wide ones. Nine frames at 0.04f last 0.36 s.
		return new Animation(0.04f,
				new TextureRegion(playerSprite, 960, 64, 64, 64),
				new TextureRegion(playerSprite, 0, 128, 64, 64),
				new TextureRegion(playerSprite, 64, 128, 128, 64),
				new TextureRegion(playerSprite, 192, 128, 128, 64),
				new TextureRegion(playerSprite, 320, 128, 64, 64),	
				new TextureRegion(playerSprite, 384, 128, 64, 64),
				new TextureRegion(playerSprite, 448, 128, 64, 64),
				new TextureRegion(playerSprite, 512, 128, 64, 64),
				new TextureRegion(playerSprite, 576, 128, 64, 64)
				);
	}
	
	/**
	 * The hit poses are single regions rather than animations. They sit one after another along
	 * row 128, after the attack5 cells.
	 */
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
		// Reuses the hit3 cell, returning a new region over the same pixels.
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
	public TextureRegion guardBroken(){
		return null;
	}
	
	@Override
	public TextureRegion teleport2(){
		return new TextureRegion(playerSprite, 448, 320, 64, 64);
	}
	
	@Override
	public Animation rebound(){
		// Four cells at the start of row 192. At 0.12f, the slowest frame time in this class, the
		// whole move takes 0.48 s.
		return new Animation(0.12f, 
				new TextureRegion(playerSprite, 0, 192, 64, 64),
				new TextureRegion(playerSprite, 64, 192, 64, 64),
				new TextureRegion(playerSprite, 128, 192, 64, 64),
				new TextureRegion(playerSprite, 192, 192, 64, 64)
				);	
	}
	
	@Override
	public Animation superAttack(){
		// Thirteen frames. Frames three to six are 32-pixel-wide cells at 384, 448, 512 and 576.
		// The 32-pixel columns between them, 416 to 608, are the ultimateProjectile1 frames, so
		// the two moves interleave in the same strip.
		return new Animation(0.04f,
				new TextureRegion(playerSprite, 256, 192, 64, 64),
				new TextureRegion(playerSprite, 320, 192, 64, 64),
				new TextureRegion(playerSprite, 384, 192, 32, 64),
				new TextureRegion(playerSprite, 448, 192, 32, 64),
				new TextureRegion(playerSprite, 512, 192, 32, 64),
				new TextureRegion(playerSprite, 576, 192, 32, 64),
				new TextureRegion(playerSprite, 640, 192, 64, 64),
				new TextureRegion(playerSprite, 704, 192, 64, 64),
				new TextureRegion(playerSprite, 768, 192, 64, 64),
				new TextureRegion(playerSprite, 832, 192, 128, 64),
				new TextureRegion(playerSprite, 0, 256, 128, 64),
				new TextureRegion(playerSprite, 128, 256, 64, 64),
				new TextureRegion(playerSprite, 192, 256, 64, 64)
				
				);
	}
	
	@Override
	public Animation ultimateAttack(){
		// Three zero-sized regions pad each end of the sequence. The twelve drawn cells therefore
		// sit at frame indexes 3 to 14, and the full animation has 18 frames, 0.72 s at 0.04f
		// each.
		return new Animation(0.04f,
				new TextureRegion(playerSprite, 0, 0, 0, 0),
				new TextureRegion(playerSprite, 0, 0, 0, 0),
				new TextureRegion(playerSprite, 0, 0, 0, 0),
				new TextureRegion(playerSprite, 704, 256, 64, 64),
				new TextureRegion(playerSprite, 768, 256, 64, 64),
				new TextureRegion(playerSprite, 832, 256, 64, 64),
				new TextureRegion(playerSprite, 896, 256, 64, 64),
				new TextureRegion(playerSprite, 960, 256, 64, 64),
				new TextureRegion(playerSprite, 0, 320, 64, 64),
				new TextureRegion(playerSprite, 64, 320, 64, 64),
				new TextureRegion(playerSprite, 128, 320, 64, 64),
				new TextureRegion(playerSprite, 192, 320, 64, 64),
				new TextureRegion(playerSprite, 256, 320, 64, 64),
				new TextureRegion(playerSprite, 320, 320, 64, 64),
				new TextureRegion(playerSprite, 384, 320, 64, 64),
				new TextureRegion(playerSprite, 0, 0, 0, 0),
				new TextureRegion(playerSprite, 0, 0, 0, 0),
				new TextureRegion(playerSprite, 0, 0, 0, 0)
				
				);
	}
	
	
	@Override
	public TextureRegion superProjectile1(){
		// The three super projectiles are consecutive 64-pixel cells in row 256, right after the
		// superAttack cells at 128 and 192.
		return new TextureRegion(playerSprite, 256, 256, 64, 64);
	}
	
	@Override
	public TextureRegion superProjectile2(){
		return new TextureRegion(playerSprite, 320, 256, 64, 64);
	}
	
	@Override
	public TextureRegion superProjectile3(){
		return new TextureRegion(playerSprite, 384, 256, 64, 64);
	}
	

	
	@Override
	public Animation ultimateProjectile1(){
		// Takes the 32-pixel columns left between the superAttack cells in row 192. Four frames at
		// 0.05f repeat every 0.2 s.
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 416, 192, 32, 64),
				new TextureRegion(playerSprite, 480, 192, 32, 64),
				new TextureRegion(playerSprite, 544, 192, 32, 64),
				new TextureRegion(playerSprite, 608, 192, 32, 64)
				);
	}
	
	
	@Override
	public Animation ultimateProjectile2(){
		// Two 128-wide cells in row 256, right after the super projectiles, ending at 704 where
		// ultimateAttack's drawn frames begin.
		return new Animation(0.05f,
				new TextureRegion(playerSprite, 448, 256, 128, 64),
				new TextureRegion(playerSprite, 576, 256, 128, 64)
				);
	}
	@Override
	public Animation ultimateProjectile3(){
		// A one-frame Animation reusing the first entrance cell, so the same region is returned
		// whatever time is asked for.
		return new Animation(0.1f,
		new TextureRegion(playerSprite, 0, 384, 96, 96)
			);
	}
	
	@Override
	public Animation ultimateProjectile4(){
		return null;
	}
	
		@Override
		public Sound chargeIntro(){
			// Each sound getter returns whatever newSound gives for that call; no Sound is stored
			// in this class.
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
