/*
 * Draws one fighter's sprites for each fight state through a shared SpriteBatcher, taking frames
 * from the player's PlayerAssets and sizing most of them by the player's facing sign. Draw calls
 * go between beginBatch, which binds the player's texture, and endBatch. Attack methods also set
 * player.hitFrame. The super and ultimate attacks build a ProjectileAttack and ControlledAnimation
 * stored on the Player, advance them every draw call, and test the projectile against the opposing
 * player picked in the constructor.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;
import com.ralridor.dragon.gameLow.ProjectileAttack;

public class Frieza1Animation extends FightingAnimation
{
	/**
	 * Frame picked by the latest draw call; every draw method overwrites it before drawing.
	 */
	TextureRegion keyFrame;
	/**
	 * Holds a frame index (player.frameNumber), not a region; the projectile attacks save it
	 * before the controlled-animation update so that playAnimation3 can redraw that same frame.
	 */
	int oldKeyFrame =0;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	/**
	 * The opponent, used only for projectile overlap tests.
	 */
	Player player2;
	
	public Frieza1Animation(SpriteBatcher batcher,MatchScreenWorld world,Player player)
	{
		this.batcher = batcher;
		this.world = world;
		this.player = player;
		assets = player.assets;
		playerTexture = assets.playerTexture;
		
		// Reference comparison: any player that is not world.player1 gets world.player1 as its
		// opponent.
		if(this.player == world.player1)
		{
			player2 = world.player2;
		}
		else
		{
			player2 = world.player1;
		}
		
		// While entranceDiffMove stays true, moveRight and moveLeft show the ultimate projectile
		// animation instead of the walk cycle.
		player.entranceMove = true;
		player.entranceDiffMove =true;
	}

	@Override
	public void beginBatch() {
		batcher.beginBatch(playerTexture);
	}

	@Override
	public void playerImage(float x,float y, float direction)
	{
		// Portrait is 64x64 and drawn 4 units lower; multiplying the width by direction gives it
		// the same sign as the facing.
		batcher.drawSprite(x,y-4,64*direction,64,assets.playerImage);
	}
	
	@Override
	public void entrance(float x, float y) {
		// The entrance frame is 256x192, larger than the usual 128x128, so it is raised 12 units.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime,player);
		batcher.drawSprite(x,y+12,256*(player.direction),192,keyFrame);
	}

	@Override
	public void idle(float x, float y) {
		// Looping frames keyed on stateTime, so idle cycles for as long as the state lasts.
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}
	
	@Override
	public void idle(float x, float y,float width,float height) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x,y,width * player.direction,height,keyFrame);
	}

	@Override
	public void moveRight(float x, float y) {
		if(player.entranceDiffMove)
		{
			keyFrame = assets.playerUltimateProjectile4.getLoopingFrame(player.stateTime);
		}
		else
		{
			keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		}
		batcher.drawSprite(x,y,128,128,keyFrame);
	}

	@Override
	public void moveLeft(float x, float y) {
		if(player.entranceDiffMove)
		{
			keyFrame = assets.playerUltimateProjectile4.getLoopingFrame(player.stateTime);
		}
		else
		{
			keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		}
		// Reuses the right-walk frames; the fixed width of -128 gives the mirrored draw, whatever
		// player.direction holds.
		batcher.drawSprite(x,y,-128,128,keyFrame);
	}

	@Override
	public void attack1(float x, float y) {
		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime,player);
		// hitFrame is set on every call, even when the frame is not 4.
		player.hitFrame = 4;
		
		// Frames 3 and 4 are drawn 30 units forward, e.g. direction -1 draws at x - 30.
		if(player.frameNumber == 3 || player.frameNumber == 4)
		{
			batcher.drawSprite(x + player.direction * 30,y,128 * player.direction,128,keyFrame);
		}
		else
		{
			batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);	
		}
	}
	

	@Override
	public void attack2(float x, float y) {
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime,player);
		player.hitFrame = 3;
        batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void attack3(float x, float y) {
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime,player);
		player.hitFrame = 1;
	
        // Frames 1 and 2 lunge 12 units toward the facing direction.
        if(player.frameNumber == 1 || player.frameNumber ==2)
        {
        	batcher.drawSprite(x + player.direction * 12,y,128 * player.direction,128,keyFrame);
        }
        else
        {
        	batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
        }
	}

	@Override
	public void attack4(float x, float y) {
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime,player);
		player.hitFrame = 1;
        batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void attack5(float x, float y) {
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime,player);
		player.hitFrame = 3;
        batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}
	
	
	@Override
	public void charge(float x, float y) {
		keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void chargeEnergy(float x,float y)
	{
	}
	
	@Override
	public void nextTransformation() {
	}
	
	@Override
	public void guard(float x, float y) {
		keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime,player);
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}
	
	@Override
	public void guardBroken(float x, float y) {
		// A broken guard shows the same still frame as hit3.
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void hit1(float x, float y) {
		keyFrame = assets.playerHit1;
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void hit2(float x, float y) {
		keyFrame = assets.playerHit2;
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void hit3(float x, float y) {
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}

	@Override
	public void hit4(float x, float y) {
		keyFrame = assets.playerHit4;
		batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	}
	
	
	@Override
	public void hitFly(float x, float y) {
		keyFrame = assets.playerHitFly;
		// The knock-back poses use accurateDirection rather than direction to set the width's
		// sign.
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	
	
	@Override
	public void hitFall(float x, float y) {
		keyFrame = assets.playerHitFall;
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	

	@Override
	public void hitGround(float x, float y) {
		keyFrame = assets.playerHitGround;
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	
	@Override
	public void teleport(float x, float y) {
		// Both teleport frames but teleport2 come from the static MatchAssets, not from this
		// player's assets.
		keyFrame = MatchAssets.playerTeleport;
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	
	
	@Override
	public void teleport2(float x, float y) {
		keyFrame = assets.playerTeleport2;
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	
	@Override
	public void teleportGround(float x, float y) {
		keyFrame = MatchAssets.playerTeleportGround;
		batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}
	
	@Override
	public void rebound(float x, float y) {
		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime,player);
        batcher.drawSprite(x,y,128 * player.accurateDirection,128,keyFrame);
	}


	@Override
	public void superAttack(float x, float y) {
		// At frame 0 every call builds a new projectile 100 units ahead of the player and 3 up,
		// with 48x32 bounds, replacing any earlier one.
		if(player.frameNumber==0)
		{
			player.projectileAttackPositionx = player.position.x+ player.direction*100;
			player.projectileAttackPositiony = player.position.y + 3;
			player.projectileAttackWidth = 48;
			player.projectileAttackHeight = 32;
			player.maxNearEnemy = 20;
			
			player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,player.projectileAttackPositiony,
					player.projectileAttackWidth,player.projectileAttackHeight);
			player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state,1,1);
		}
		
		oldKeyFrame = player.frameNumber;
		
		player.controlledAnimation.update(player.projectileAttack.state);
		
		if(player.frameNumber>0)
		{
	 		// While the controlled animation reports a stop, the body pose stays frozen on the
	 		// saved frame.
	 		if(player.controlledAnimation.stopAnimation())
	 		{
	 			// hold the current frame while the projectile charges or flies
	 			keyFrame = assets.playerSuperAttack.playAnimation3(oldKeyFrame);
				if(player.projectileAttack.state == 0)
				{
					// State 0 charges the projectile; this call repeats on each held frame.
					player.projectileAttack.createProjectile(4, 0.08f);
				}
				else if(player.projectileAttack.state == 2)
				{
					if(!player.superUltimateHitEnemy)
					{
					// Once launched, the projectile's x acceleration is direction * 100 / 5, so 20
					// toward the facing side; after a hit it is left alone.
					player.projectileAttack.setAccelX(player.direction *100/5);
					}
					
				}
				
				batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	 		}
	 		else
	 		{
				keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime,player);
				// Body frame 3 starts charging (state 0) and frame 4 launches (state 2); the <
				// checks stop the state from being pushed back.
				if(player.frameNumber == 3 && player.projectileAttack.state <0)
				{
					player.projectileAttack.state = 0;
				}
				if(player.frameNumber == 4 && player.projectileAttack.state <2)
				{
					player.projectileAttack.state = 2;
				}
				
				batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	 		} 	
		}
		
		// Frame 0 is handled after the branch above, so the first frame of the attack draws only
		// the body.
		if(player.frameNumber ==0)
		{
			keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime,player);
			batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
		}
		
		if(player.frameNumber > 0 && player.projectileAttack !=null)
		{
			player.projectileAttack.update(world.deltaTime);
			// States 0 and 1 draw the charge frame for the projectile's currentPhase; later states
			// hold frame 4.
			if(player.projectileAttack.state>=0)
			{
				if(player.projectileAttack.state ==0 ||player.projectileAttack.state ==1 )
				{
					batcher.drawSprite(player.projectileAttack.position.x,player.projectileAttack.position.y,
							128 * player.direction,128,assets.playerUltimateProjectile1.playAnimation3(player.projectileAttack.currentPhase));
				}
				else
				{
					batcher.drawSprite(player.projectileAttack.position.x,player.projectileAttack.position.y,
							128 * player.direction,128,assets.playerUltimateProjectile1.playAnimation3(4));
				}
				
			}
			
			if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber==4)
			{
				player.superUltimateHitEnemy = true;
				player.projectileAttack.setAccelX(0);
				if(!player.superAttackCounter.isCounterCounting())
				{
					player.superAttackCounter.startCounter();
				}
			}
		}
	}

	@Override
	public void ultimateAttack(float x, float y) {
		// Same flow as superAttack with bigger bounds (140x64), no vertical offset and
		// maxNearEnemy 40.
		if(player.frameNumber==0)
		{
			player.projectileAttackPositionx = player.position.x+ player.direction*100;
			player.projectileAttackPositiony = player.position.y;
			player.projectileAttackWidth = 140;
			player.projectileAttackHeight = 64;
			player.maxNearEnemy = 40;
			
			player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,player.projectileAttackPositiony,
					player.projectileAttackWidth,player.projectileAttackHeight);
			player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state,1,1);
		}
		
		oldKeyFrame = player.frameNumber;
		
		player.controlledAnimation.update(player.projectileAttack.state);
		
		if(player.frameNumber>0)
		{
	 		if(player.controlledAnimation.stopAnimation())
	 		{
	 			// hold the current frame while the projectile charges or flies
	 			keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);
				if(player.projectileAttack.state == 0)
				{
					// Uses createProjectile(3, 0.03f) instead of the super attack's (4, 0.08f).
					player.projectileAttack.createProjectile(3, 0.03f);
				}
				else if(player.projectileAttack.state == 2)
				{
					if(!player.superUltimateHitEnemy)
					{
					player.projectileAttack.setAccelX(player.direction *100/5);
					}
					
				}
				
				batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	 		}
	 		else
	 		{
				keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,player);
				// Charge begins on body frame 2 and launch on frame 3, one frame earlier than
				// superAttack.
				if(player.frameNumber == 2 && player.projectileAttack.state <0)
				{
					player.projectileAttack.state = 0;
				}
				if(player.frameNumber == 3 && player.projectileAttack.state <2)
				{
					player.projectileAttack.state = 2;
				}
				
				batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
	 		} 	
		}
		
		if(player.frameNumber==0)
		{
			keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,player);
			batcher.drawSprite(x,y,128 * player.direction,128,keyFrame);
		}
		
		if(player.frameNumber > 0 && player.projectileAttack !=null)
		{
			player.projectileAttack.update(world.deltaTime);
			
			if(player.projectileAttack.state>=0)
			{
				if(player.projectileAttack.state ==0 ||player.projectileAttack.state ==1 )
				{
					// Phase 0 of the charge is drawn 128 wide; later phases and the flying
					// projectile are drawn 256 wide.
					if(player.projectileAttack.currentPhase ==0)
					{
						batcher.drawSprite(player.projectileAttack.position.x,player.projectileAttack.position.y,
								128 * player.direction,128,assets.playerUltimateProjectile2.playAnimation3(player.projectileAttack.currentPhase));

					}
					else
					{
						batcher.drawSprite(player.projectileAttack.position.x,player.projectileAttack.position.y,
								256 * player.direction,128,assets.playerUltimateProjectile2.playAnimation3(player.projectileAttack.currentPhase));
					}	
				}
				else
				{
					// After launch the projectile loops a separate animation on the player's
					// stateTime.
					batcher.drawSprite(player.projectileAttack.position.x,player.projectileAttack.position.y,
							256 * player.direction,128,assets.playerUltimateProjectile3.getLoopingFrame(player.stateTime));
				}
			}
			
			// The hit test is limited to body frame 3, the launch frame here.
			if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber ==3)
			{
				player.superUltimateHitEnemy = true;
				player.projectileAttack.setAccelX(0);
				if(!player.superAttackCounter.isCounterCounting())
				{
					player.superAttackCounter.startCounter();
				}
			}
		}
	}
	
	
	@Override
	public void endBatch() {
		batcher.endBatch();
	}

	@Override
	public void resume() {
		// Reloads the texture when the game resumes.
		playerTexture.reload();
	}

	@Override
	public void dispose() {
		// Releases the texture; resume reloads it.
		playerTexture.dispose();
	}


}
