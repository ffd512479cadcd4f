/*
 * Draws one fighter's sprite for each fighting state through a shared SpriteBatcher. Frames come
 * from the player's PlayerAssets, and width is multiplied by a direction value so that a negative
 * width mirrors the sprite. Drawing calls are meant to sit between beginBatch and endBatch, which
 * bind and flush the player's texture. Attack methods also write hit timing and reach into the
 * Player. The super and ultimate methods build a ProjectileAttack on frame 0, advance and draw it
 * on each call, and test it against the opponent's bounds to stop it and start the super-attack
 * counter.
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

public class Ichigo2Animation extends FightingAnimation {
	/**
	 * Last region chosen by any draw method; it is overwritten on every call, so it holds nothing
	 * between states.
	 */
	TextureRegion keyFrame;
	/**
	 * Frame number saved in superAttack and ultimateAttack before controlledAnimation.update, then
	 * used to hold that pose while the animation is stopped.
	 */
	int oldKeyFrame=0;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	/**
	 * The opponent, used only for projectile overlap tests.
	 */
	Player player2;

	public Ichigo2Animation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
		this.batcher = batcher;
		this.world = world;
		this.player = player;
		this.assets=player.assets;
		this.playerTexture=assets.playerTexture;
		// Reference comparison: any player that is not world.player1 gets world.player1 as its
		// opponent.
		if (this.player == world.player1) {
			player2 = world.player2;
		} else {
			player2 = world.player1;
		}
		// Both flags are set on every construction; entranceDiffIdle makes idle(x, y) use a
		// different loop until something else clears it.
		this.player.entranceStartStanding = true;
		this.player.entranceDiffIdle = true;
		
	}

	@Override
	public void beginBatch() {
		batcher.beginBatch(playerTexture);
	}

	@Override
	public void playerImage(float x, float y, float direction) {
		// Drawn at half size, 64 by 64 units, with direction mirroring it.
		batcher.drawSprite(x, y, 0.5f * 128 * direction, 0.5f * 128, assets.playerImage);
	}

	@Override
	public void entrance(float x, float y) {
		// The frame is advanced by deltaTime with the player passed in, so each call moves the
		// entrance forward, unlike the stateTime-driven loops.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
		batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	}

	@Override
	public void idle(float x, float y) {
		// While entranceDiffIdle holds, idle loops playerUltimateProjectile4 instead of
		// playerIdle.
		if (this.player.entranceDiffIdle) {
			keyFrame = assets.playerUltimateProjectile4.getLoopingFrame(this.player.stateTime);
		} else {
			keyFrame = assets.playerIdle.getLoopingFrame(this.player.stateTime);
		}
		batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
	}

	@Override
	public void idle(float x, float y, float width, float height) {
		keyFrame = assets.playerIdle.getLoopingFrame(this.player.stateTime);
		batcher.drawSprite(x, y, width * player.direction, height, keyFrame);
	}

	@Override
	public void moveRight(float x, float y) {
		keyFrame = assets.playerMoveRight.getLoopingFrame(this.player.stateTime);
		batcher.drawSprite(x, y, 128, 128, keyFrame);
	}

	@Override
	public void moveLeft(float x, float y) {
		// Left movement reuses the right-moving frames with a fixed width of -128 to mirror them,
		// whatever player.direction is.
		keyFrame = assets.playerMoveRight.getLoopingFrame(this.player.stateTime);
		batcher.drawSprite(x, y, -128, 128, keyFrame);
	}

	@Override
	public void attack1(float x, float y) {
		// The branches below read player.frameNumber after playAnimation2 has been given the
		// player, so they test the frame current for this call.
		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;//this is recorded for hit time -it determines at which frame the player hits the enemy
		// Reach is only written on frame 0, so it is set once as the attack starts.
		if(player.frameNumber==0){  //can be specifed for each action
			player.maxNearEnemy=50;
		}
		// Frames 2 and 3 are drawn 1.5 times as wide (192 units), which fits the wider swing
		// frames.
		if (player.frameNumber == 2 || player.frameNumber == 3) {
			batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
		}

	}

	@Override
	public void attack2(float x, float y) {
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;
		if(player.frameNumber==0){  //can be specifed for each action
			player.maxNearEnemy=50;
		}
		if (player.frameNumber == 0) {
			// Frame 0 is raised 32 units and drawn through the overload that takes
			// player.direction*90 as an extra argument before the region.
			batcher.drawSprite(x, y + 32, 1.5f * 128 * player.direction, 128,player.direction*90, keyFrame);
		} else if (player.frameNumber == 2) {

			batcher.drawSprite(x, y, 2 * 128 * player.direction, 128,keyFrame);
			// Frame 2 overlays playerSuperProjectile1 20 units ahead in the facing direction and
			// 16 units up.
			batcher.drawSprite(x + 20 * player.direction, y + 16, 2 * 128 * player.direction, 128,assets.playerSuperProjectile1);

		} else if (player.frameNumber == 3 || player.frameNumber == 5) {
			batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
		}

	}

	@Override
	public void attack3(float x, float y) {
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
		player.hitFrame = 3;
		if(player.frameNumber==0){  //can be specifed for each action
			player.maxNearEnemy=50;
		}
		if (player.frameNumber == 2) {
			batcher.drawSprite(x, y, 2 * 128 * player.direction, 128, keyFrame);
		} else if (player.frameNumber == 3) {
			batcher.drawSprite(x, y, 2 * 128 * player.direction, 128, keyFrame);
			// Frame 3 adds playerSuperProjectile2 64 units above the body, at the same double
			// width.
			batcher.drawSprite(x, y + 64, 2 * 128 * player.direction, 128,assets.playerSuperProjectile2);
			
		} else {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
		}
	}

	@Override
	public void attack4(float x, float y) {
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
		player.hitFrame = 3;
		if(player.frameNumber==0){  //can be specifed for each action
			player.maxNearEnemy=50;
		}
		if (player.frameNumber == 3 || player.frameNumber == 4) {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
			// The overlay frame index is frameNumber-3, so frames 3 and 4 show projectile frames 0
			// and 1.
			batcher.drawSprite(x, y, player.direction * 128, 128,assets.playerUltimateProjectile1.playAnimation3(player.frameNumber-3));
		} else if (player.frameNumber == 7) {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);
		}
	}

	@Override
	public void attack5(float x, float y) {
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
		player.hitFrame = 3;
		if(player.frameNumber==0){  //can be specifed for each action
			player.maxNearEnemy=50;
		}
		if (player.frameNumber == 0 || player.frameNumber == 1) {
			batcher.drawSprite(x, y, player.direction * 128, 128, keyFrame);
		} else if (player.frameNumber == 4) {
			// Frame 4 is shifted 16 units back against the facing direction as well as drawn
			// double width.
			batcher.drawSprite(x - 16 * player.direction, y, 2 * 128 * player.direction, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y, 2 * 128 * player.direction, 128, keyFrame);
		}

	}

	@Override
	public void charge(float x, float y) {
		keyFrame = assets.playerCharge.getLoopingFrame(this.player.stateTime);
		// Charge is drawn 1.5 times as wide (192 units) for the whole loop.
		batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);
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
		// Knockback states mirror by accurateDirection rather than direction.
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
		// Teleport and teleportGround take shared static regions from MatchAssets; teleport2 uses
		// this player's own assets.
		keyFrame = MatchAssets.playerTeleport;
		batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
	}

	@Override
	public void teleport2(float x, float y) {
		keyFrame = assets.playerTeleport2;
		batcher.drawSprite(x, y, player.accurateDirection * 128, 128, keyFrame);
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
		// Frame 0 sets up the attack. The projectile is placed 100 units ahead in the facing
		// direction and is 120 by 32. The ControlledAnimation is seeded with the projectile's
		// state. Both objects are rebuilt on every call made on frame 0.
		if(player.frameNumber==0){
			player.projectileAttackPositionx = player.position.x+player.direction*100;
			player.projectileAttackPositiony = player.position.y;
			player.projectileAttackWidth = 120;
			player.projectileAttackHeight = 32 ;
			player.maxNearEnemy=20;
			player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx, player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
			player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
		}
		// Saved before update so that a stop triggered by this update freezes the pose on the
		// frame the player was on.
		oldKeyFrame=player.frameNumber;
		player.controlledAnimation.update(player.projectileAttack.state);
		if(player.frameNumber>0){			
			// While the animation is stopped, the pose holds at oldKeyFrame. Once the projectile
			// is in state 2 and has not hit, it is pushed at 100*direction/5, which is 20 or -20.
			if (player.controlledAnimation.stopAnimation()) {
				keyFrame = assets.playerSuperAttack.playAnimation3(oldKeyFrame);
				if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
					player.projectileAttack.setAccelX(100.0f * player.direction / 5.0f);
				}
				batcher.drawSprite(x, y, 1 * 128 * player.direction, 128, keyFrame);
			} else {
				keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
				// Reaching frame 5 forces a projectile still below state 2 into state 2, which
				// launches it.
				if (player.frameNumber == 5 && player.projectileAttack.state < 2) {
					player.projectileAttack.state = 2;
				}

				// Width by frame: frames 0, 1, 2 and 7 are 1.5 times wide (192 units), frames 3
				// and 4 are double (256), and the rest are 128.
				if (player.frameNumber == 0 || player.frameNumber == 1 || player.frameNumber == 2 || player.frameNumber == 7) {
					batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);
				} else if (player.frameNumber == 3 || player.frameNumber == 4) {
					batcher.drawSprite(x, y, 2 * 128 * player.direction, 128, keyFrame);
				} else {
					batcher.drawSprite(x, y, 1 * 128 * player.direction, 128, keyFrame);
				}
			}
		} 
		// Frame 0 is skipped by the branch above, so it is drawn and advanced here.
		if (player.frameNumber == 0) {
			keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
			batcher.drawSprite(x, y, 1 * 128 * player.direction, 128, keyFrame);
		}
		// The projectile moves by deltaTime and, while its state is 0 or above, is drawn 192 units
		// square at its own position.
		if(player.frameNumber>0 && player.projectileAttack !=null){
			player.projectileAttack.update(world.deltaTime);
			if(player.projectileAttack.state>=0){
				batcher.drawSprite(player.projectileAttack.position.x, player.projectileAttack.position.y, player.direction*192,192, assets.playerUltimateProjectile2.getLoopingFrame(player.stateTime));
			}
			// An overlap only counts on frame 5. It marks the hit, and zero acceleration then
			// keeps the push branch above from running again. The shared counter is started only
			// if it is not already counting.
			if (OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds)) {
				if(player.frameNumber==5){
					player.superUltimateHitEnemy=true;
					player.projectileAttack.setAccelX(0);
					if (!player.superAttackCounter.isCounterCounting()) {
						player.superAttackCounter.startCounter();
					}					
				}
			}									
		}	
	}	

	@Override
	public void ultimateAttack(float x, float y) {		
		// Same setup as superAttack, but with a 140 by 64 projectile, reach 40 and launch on frame
		// 10.
		if(player.frameNumber==0){
			player.projectileAttackPositionx = player.position.x+player.direction*100;
			player.projectileAttackPositiony = player.position.y;
			player.projectileAttackWidth = 140;
			player.projectileAttackHeight = 64 ;
			player.maxNearEnemy=40;
			player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx, player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
			player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
		}
		oldKeyFrame=player.frameNumber;
		player.controlledAnimation.update(player.projectileAttack.state);
		if(player.frameNumber>0){			
			if (player.controlledAnimation.stopAnimation()) {
				keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);
				if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
					player.projectileAttack.setAccelX(100.0f * player.direction / 5.0f);
				}
				batcher.drawSprite(x, y, 1 * 128 * player.direction, 128, keyFrame);
			} else {
				keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
				if (player.frameNumber == 10 && player.projectileAttack.state < 2) {
					player.projectileAttack.state = 2;
				}
				// Frames up to 9 are drawn 256 by 192, raised 32 units; frame 10 is 1.5 times wide
				// (192 units), and later frames are 128.
				if (player.frameNumber <=9) {
					batcher.drawSprite(x, y + 32, 2 * 128 * player.direction, 192, keyFrame);
				} else if (player.frameNumber == 10) {
					batcher.drawSprite(x, y, 1.5f * 128 * player.direction, 128, keyFrame);				
				} else {
					batcher.drawSprite(x, y, 1 * 128 * player.direction, 128, keyFrame);
				}
			}
		} 
		// As in superAttack, frame 0 needs this separate draw because the branch above requires
		// frameNumber above 0.
		if (player.frameNumber == 0) {
			keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
			batcher.drawSprite(x, y+32, 2 * 128 * player.direction, 192, keyFrame);
		}
		if(player.frameNumber>0 && player.projectileAttack !=null){
			player.projectileAttack.update(world.deltaTime);
			if(player.projectileAttack.state>=0){
				// The ultimate projectile is drawn taller than the super one, 192 wide by 256
				// high.
				batcher.drawSprite(player.projectileAttack.position.x, player.projectileAttack.position.y, player.direction*192,256, assets.playerUltimateProjectile3.getLoopingFrame(player.stateTime));
			}
			if (OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds)) {
				// An overlap counts only on frame 10, the launch frame, with the same stop and
				// counter start as superAttack.
				if(player.frameNumber==10){
					player.superUltimateHitEnemy=true;
					player.projectileAttack.setAccelX(0);
					if (!player.superAttackCounter.isCounterCounting()) {
						player.superAttackCounter.startCounter();
					}					
				}
			}									
		}
	}

	@Override
	public void nextTransformation() {
		// no more transformations in this character
		
	}

	@Override
	public void endBatch() {
		// Flushes the sprites queued since beginBatch; draw calls made after this are outside the
		// batch.
		batcher.endBatch();
	}

	@Override
	public void resume(){
		// reloading texture
		playerTexture.reload();
	}
	
	@Override
	public void dispose() {
		// freeing texture
		playerTexture.dispose();
	}
}
