/*
 * Draws one fighter's animations through a shared SpriteBatcher. Each state method takes a
 * TextureRegion from the player's PlayerAssets, or from MatchAssets for two teleport frames, and
 * draws it at the given point. The width is multiplied by player.direction, or by
 * accurateDirection in hit and teleport states, so a negative value mirrors the sprite. Some
 * methods also write fight data back to the Player: hitFrame for attacks, maxNearEnemy for the
 * super and ultimate attacks, and a ProjectileAttack that the ultimate attack moves and tests
 * against the opposing fighter. Draw calls belong between beginBatch and endBatch, all on
 * playerTexture.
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

public class ByakuyaAnimation extends FightingAnimation {

		SpriteBatcher batcher;
		MatchScreenWorld world;
		Texture playerTexture;
		PlayerAssets assets;
		TextureRegion keyFrame;
		Player player;
		Player player2;
		/**
		 * Frame number saved before controlledAnimation.update in each ultimate draw, used to hold
		 * the pose while the projectile flies.
		 */
		int oldKeyFrame = 0;
		
		
		public ByakuyaAnimation( SpriteBatcher batcher, MatchScreenWorld world, Player player){
			this.batcher = batcher;
			this.world = world;
			this.player = player;
			this.assets = player.assets;
			
			playerTexture = assets.playerTexture;
			// The opponent is whichever of world's two players this one is not; the ultimate
			// projectile is tested against its bounds.
			if(this.player == world.player1){
				player2 = world.player2;
			}else{
				player2 = world.player1;
			}
			
			player.entranceStartStanding = true;
			// While entranceDiffIdle is set, idle draws frame 0 of the entrance animation instead
			// of the idle loop.
			player.entranceDiffIdle = true;
			
		}
		
		@Override
		public void beginBatch(){
			batcher.beginBatch(playerTexture);
		}
		
		@Override
		public void playerImage(float x, float y, float direction) {
			// Draws the 64 by 64 playerImage, mirrored when direction is negative.
			batcher.drawSprite(x, y, 64 * direction, 64,
					assets.playerImage);
		}
		
		@Override
		public void entrance(float x, float y) {
			keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
			batcher.drawSprite(x, y-10, 128 * player.direction , 128,
					keyFrame);
		}

		@Override
		public void idle(float x, float y) {
			if(player.entranceDiffIdle ==true){
				// Drawn 10 units lower, like entrance, so the fixed entrance frame lines up with
				// where the entrance ended.
				keyFrame = assets.playerEntrance.playAnimation3(0);
				batcher.drawSprite(x, y-10, 128 * player.direction , 128,
						keyFrame);
			}else{
				keyFrame = assets.playerIdle
					.getLoopingFrame(player.stateTime);
				batcher.drawSprite(x, y, 128 * player.direction, 128,
						keyFrame);
			}
		}
		
		@Override
		public void idle(float x, float y, float width, float height) {
			keyFrame = assets.playerIdle
					.getLoopingFrame(player.stateTime);
			batcher.drawSprite(x, y, width * player.direction, height,
					keyFrame);
		}
		
		@Override
		public void moveRight(float x, float y) {
			keyFrame = assets.playerMoveRight
					.getLoopingFrame(player.stateTime);
			batcher.drawSprite(x, y, 128, 128,
					keyFrame);
		}

		
		@Override
		public void moveLeft(float x, float y) {
			// Mirrors the right-moving frames by a fixed -128 width instead of using direction;
			// moveRight always draws at +128.
			keyFrame = assets.playerMoveRight
					.getLoopingFrame(player.stateTime);
			batcher.drawSprite(x, y, -128, 128,
					keyFrame);
		}

		@Override
		public void attack1(float x, float y) {
			keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
			// Each attack sets hitFrame on every draw: 2 for attacks 1 to 3 and the super attack,
			// 5 for attack 4, 3 for attack 5. Attack sprites are 192 wide.
			player.hitFrame = 2;
			batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void attack2(float x, float y) {
			keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
			player.hitFrame = 2;
			batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void attack3(float x, float y) {
			keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
			player.hitFrame = 2;
			batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void attack4(float x, float y) {
			keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
			player.hitFrame = 5;
			batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);		
		}
	
		@Override
		public void attack5(float x, float y) {
			keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
			player.hitFrame = 3;
			// y is shifted up by 6 (32 + y - 26, so 100 becomes 106), and 90 * direction is passed
			// as an extra drawSprite argument.
			batcher.drawSprite(x, 32 + (y -26), 192 * player.direction, 128, 90 * player.direction, keyFrame);
		}
		
		@Override
		public void charge(float x, float y) {
			keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
		
		
		@Override
		public void chargeEnergy(float x, float y) {
		}
		
		@Override
		public void guard(float x, float y) {
			keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void guardBroken(float x, float y) {
			// A broken guard reuses the hit3 frame.
			keyFrame = assets.playerHit3;
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
		
		
		@Override
		public void hit1(float x, float y) {
			keyFrame = assets.playerHit1;
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void hit2(float x, float y) {
			keyFrame = assets.playerHit2;
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}

		@Override
		public void hit3(float x, float y) {
			keyFrame = assets.playerHit3;
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
		
		@Override
		public void hit4(float x, float y) {
			keyFrame = assets.playerHit4;
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);		
		}
			
		@Override
		public void hitFly(float x, float y) {
			keyFrame = assets.playerHitFly;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void hitFall(float x, float y) {
			keyFrame = assets.playerHitFall;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void hitGround(float x, float y) {
			keyFrame = assets.playerHitGround;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void teleport(float x, float y) {
			// Both teleport frames here come from MatchAssets, shared by all fighters; teleport2
			// uses this fighter's own assets.
			keyFrame = MatchAssets.playerTeleport;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void teleport2(float x, float y) {
			keyFrame = assets.playerTeleport2;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void teleportGround(float x, float y) {
			keyFrame = MatchAssets.playerTeleportGround;
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		
		@Override
		public void rebound(float x, float y) {
			keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
			batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
		}
		 
		@Override
		public void superAttack(float x, float y) {
			keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime,
					player);
			player.hitFrame = 2;
			// At frame 0, maxNearEnemy is 160. From frame 1 on, a 256 by 192 projectile is drawn
			// 165 units ahead; its frame is frameNumber - 1, so projectile frame 0 appears with
			// body frame 1.
			if(player.frameNumber ==0){
				player.maxNearEnemy = 160;
			}
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
			if(player.frameNumber>0){
				batcher.drawSprite(x + 165 * player.direction, 8+y, 256 * player.direction, 192, assets.playerUltimateProjectile1.playAnimation3(player.frameNumber-1));
			}
		}
	
		@Override
		public void nextTransformation() {
		}
		
		@Override
		public void ultimateAttack(float x, float y) {
			// Runs on every draw while frameNumber is 0, so a projectile 100 units ahead, 50 by
			// 128, and its ControlledAnimation are rebuilt until the animation moves past frame 0.
			if(player.frameNumber ==0){
				player.projectileAttackPositionx = player.position.x + 100*player.direction;
				player.projectileAttackPositiony = player.position.y;
				player.projectileAttackWidth = 50f;
				player.projectileAttackHeight = 128f;
				player.maxNearEnemy = 40f;
				player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx, player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
				player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state,0,1);
			}
			
			
			oldKeyFrame = player.frameNumber;
			player.controlledAnimation.update(player.projectileAttack.state);
			
			if(player.frameNumber>0){
				if(player.controlledAnimation.stopAnimation()){
					// hold the current frame while the projectile is in flight
					keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);

					
					// In state 2, before a hit, the projectile accelerates 100 * direction / 5
					// along x; for example, direction -1 gives -20.
					if(player.projectileAttack.state == 2){
						if(player.superUltimateHitEnemy == false){
							player.projectileAttack.setAccelX(100*player.direction/5); 
						}
					}
					
					batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
					
				}else{
					keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,
							player);
					
					// Frames 11 and 13 only raise the projectile state, to at least 0 and at least
					// 2; a higher state is left as it is.
					if(player.frameNumber ==11){
						if(player.projectileAttack.state>=0){
							
						}else{
							player.projectileAttack.state = 0;
						}
					}
					if(player.frameNumber ==13){
						if(player.projectileAttack.state>=2){
						
						}else{
							player.projectileAttack.state = 2;
						}
					}
					batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
				}
			}
			if(player.frameNumber ==0){
				keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
				batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
			}
			// After frame 0 the projectile moves on each draw. In state 0 it draws projectile2 at
			// frame frameNumber - 11; in state 1 or higher it draws a looping 128 by 256
			// projectile3, raised by 54.
			if(player.frameNumber>0 && player.projectileAttack != null){
				player.projectileAttack.update(world.deltaTime);
				if(player.projectileAttack.state == 0){
					batcher.drawSprite(player.projectileAttack.position.x, -10+y, 128 * player.direction, 128, assets.playerUltimateProjectile2.playAnimation3(player.frameNumber-11));
				}else if(player.projectileAttack.state>=1){
					batcher.drawSprite(player.projectileAttack.position.x, 54+y, 128 * player.direction, 256, assets.playerUltimateProjectile3.getLoopingFrame(player.stateTime));
				}
				
				 
				// From frame 11, an overlap with the opponent marks the hit and zeroes the
				// acceleration, which also stops the state-2 push above. superAttackCounter is
				// started only if it is not already counting.
				if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber >=11){
					player.superUltimateHitEnemy = true;
					player.projectileAttack.setAccelX(0);
					if(player.superAttackCounter.isCounterCounting() ==false){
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
			// Restores the fighter texture for this batcher after the renderer is resumed.
			playerTexture.reload();
		}

		@Override
		public void dispose() {
			playerTexture.dispose();
		}


	}
