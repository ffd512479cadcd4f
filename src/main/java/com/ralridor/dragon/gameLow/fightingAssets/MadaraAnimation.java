/*
 * Draws one player's current pose through a shared SpriteBatcher, taking frames from that player's
 * PlayerAssets or from the static MatchAssets and sizing each sprite by the player's facing. A
 * render pass calls beginBatch, which binds the player's texture, then one drawing method for the
 * current state, then endBatch. resume reloads that texture and dispose frees it. Animated states
 * pull frames using world.deltaTime or player.stateTime, and some attack methods also write player
 * fields such as hitFrame and maxNearEnemy, so drawing feeds values back into the fight logic.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class MadaraAnimation extends FightingAnimation {

	/**
	 * The draw methods that use keyFrame set it before drawing, so it carries nothing from one
	 * call to the next.
	 */
	TextureRegion keyFrame;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	Player player2;
	
	public MadaraAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
		this.batcher = batcher;
		this.world = world;
		this.player = player;
		this.assets = player.assets;
		// Caching the texture here means beginBatch, resume and dispose all act on the same
		// object.
		this.playerTexture = assets.playerTexture;
		
		// Compares by reference: if this player is world.player1, the opponent is player2;
		// otherwise the opponent is player1.
		if(this.player == world.player1) {
			this.player2 = world.player2;
		}else {
			this.player2 = world.player1;
		}
	}
	
	@Override
	  public void beginBatch() {
	  	batcher.beginBatch(playerTexture);
    }
	
	@Override
	  public void playerImage(float x, float y, float direction) {
	    // The width is 64 times direction, so a direction of -1 gives -64 and draws the portrait
	    // mirrored, at half the 128 size that most states use.
	    batcher.drawSprite(x, y, 64 * direction, 64, assets.playerImage);
	  }
	
	  @Override
	  public void entrance(float x, float y) {
	    // Entrance and guard pass world.deltaTime and the player to getNonLoopingFrame, while
	    // charge passes player.stateTime.
	    keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	  }
	  @Override
	  public void idle(float x, float y) {
	    keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	  }

	  /**
	   * An overload that lets the caller set the size; the width is still multiplied by direction
	   * so the sprite flips with facing.
	   */
	  @Override
	  public void idle(float x, float y, float width, float height) {
	    keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
	    batcher.drawSprite(x, y, width * player.direction, height, keyFrame);

	  }

	  @Override
	  public void moveRight(float x, float y) {
	    keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
	    batcher.drawSprite(x, y, 128, 128, keyFrame);
	    
	  }

	  /**
	   * Reuses the moveRight frames at width -128 to mirror them. Neither move method reads
	   * direction, so the method chosen fixes the facing.
	   */
	  @Override
	  public void moveLeft(float x, float y) {
	    keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
	    batcher.drawSprite(x, y, -128, 128, keyFrame);

	  }

	  @Override
	  public void attack1(float x, float y) {
	    // playAnimation2 gets world.deltaTime and the player, and player.frameNumber is read
	    // afterwards to size the sprite: frame 0 is drawn 96 wide and later frames 128 wide.
	    keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
	    // hitFrame is written as 2 on every draw of this attack.
	    player.hitFrame = 2;
	    if(player.frameNumber ==0) {
	    	batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    }else {
		    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    }
	    
	  }

	  @Override
	  public void attack2(float x, float y) {
	    keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    
	  }

	  @Override
	  public void attack3(float x, float y) {
	    keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    
	  }

	  @Override
	  public void attack4(float x, float y) {
	    keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    
	  }

	  @Override
	  public void attack5(float x, float y) {
	    keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
	    
	    // Uses the same 96-then-128 sizing as attack1, but leaves hitFrame untouched.
	    if(player.frameNumber ==0) {
	    	batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    }else {
		    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    }
	  }

	  @Override
	  public void charge(float x, float y) {
	    keyFrame = assets.playerCharge.getNonLoopingFrame(player.stateTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    
	  }

	  @Override
	  public void guard(float x, float y) {
	    keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void guardBroken(float x, float y) {
	    keyFrame = assets.playerHit3;
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hit1(float x, float y) {
	    keyFrame = assets.playerHit1;
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hit2(float x, float y) {
	    keyFrame = assets.playerHit2;
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hit3(float x, float y) {
	    keyFrame = assets.playerHit3;
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hit4(float x, float y) {
	    keyFrame = assets.playerHit4;
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hitFly(float x, float y) {

	    keyFrame = assets.playerHitFly;
	    // The hit-reaction and teleport states flip by accurateDirection, not direction.
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hitFall(float x, float y) {

	    keyFrame = assets.playerHitFall;
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void hitGround(float x, float y) {
	    keyFrame = assets.playerHitGround;
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void teleport(float x, float y) {
	    // The teleport and teleportGround regions come from the static MatchAssets rather than
	    // from this player's assets.
	    keyFrame = MatchAssets.playerTeleport;
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void teleport2(float x, float y) {
	    keyFrame = assets.playerTeleport2;
	    batcher.drawSprite(x, y, player.accurateDirection * 96, 128, keyFrame);
	    
	  }

	  @Override
	  public void teleportGround(float x, float y) {
	    keyFrame = MatchAssets.playerTeleportGround;
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void rebound(float x, float y) {
	    keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	    
	  }

	  @Override
	  public void chargeEnergy(float x, float y) {
	    
	  }

	  @Override
	  public void superAttack(float x, float y) {
	    keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	    player.hitFrame = 2;
	    // Frames 2 to 5 add a projectile sprite 128 units ahead in the facing direction; for
	    // example, with direction -1 and x 500 it is drawn at 372. Frame 2 also sets maxNearEnemy
	    // to 160, and frames 4 and 5 both show projectile frame 2 at width 160. Other frames draw
	    // no projectile.
	    if(player.frameNumber == 2) {
		    batcher.drawSprite(x + player.direction * 128, y, player.direction * 128, 128, assets.playerUltimateProjectile1.playAnimation3(0));
		    player.maxNearEnemy = 160;
	    }else if(player.frameNumber == 3){
		    batcher.drawSprite(x + player.direction * 128, y, player.direction * 128, 128, assets.playerUltimateProjectile1.playAnimation3(1));
	    }else if(player.frameNumber == 4){
		    batcher.drawSprite(x + player.direction * 128, y, player.direction * 160, 128, assets.playerUltimateProjectile1.playAnimation3(2));
	    }else if(player.frameNumber == 5){
		    batcher.drawSprite(x + player.direction * 128, y, player.direction * 160, 128, assets.playerUltimateProjectile1.playAnimation3(2));
	    }

	    
	  }

	  @Override
	  public void ultimateAttack(float x, float y) {
	    keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
	    batcher.drawSprite(x, y, player.direction * 96, 128, keyFrame);
	    // hitFrame is written as 4 on every call.
	    player.hitFrame = 4;
	    
	    // From frame 4 onward, a looping 256x192 projectile is drawn 192 units ahead of x, and
	    // maxNearEnemy is set to 350 on each such draw.
	    if(player.frameNumber >= 4) {
	    batcher.drawSprite(x + player.direction *192, y, player.direction * 256, 192, assets.playerUltimateProjectile2.getLoopingFrame(player.stateTime));
	    player.maxNearEnemy = 350;
	    }
	    
	  }
	  @Override
	  public void endBatch() {
	  	batcher.endBatch();
	  }

	  @Override
	  public void resume() {
	  	// Reloads the texture object cached in the constructor, so the same Texture can be drawn
	  	// again after resume.
	  	playerTexture.reload();
	  }

	  @Override
	  public void nextTransformation() {
		  
  	}

	  @Override
	  public void dispose() {
	  	playerTexture.dispose();
	  }
}
