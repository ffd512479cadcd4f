/*
 * Draws one fighter's current state each frame through a shared SpriteBatcher. It picks the frame
 * from the animations and regions held in the player's assets and mirrors it by multiplying the
 * width by the facing direction. Calls for one frame must sit between beginBatch and endBatch,
 * which open and close a batch on the player's texture. Several draw methods also change game
 * state: attacks set the player's hitFrame and maxNearEnemy, attack4 moves the player, and
 * ultimateAttack creates a projectile, advances it and tests it for contact with the opponent.
 * resume and dispose reload and release the texture.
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

public class GenosAnimation extends FightingAnimation{
	
	/**
	 * Scratch slot for the region drawn by the current call; every method overwrites it.
	 */
	TextureRegion keyFrame;
	/**
	 * Frame number captured in ultimateAttack before controlledAnimation updates, so a stopped
	 * animation can hold that frame.
	 */
	int oldKeyFrame = 0;
	
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	Player player2;
	PlayerAssets assets;
	Texture playerTexture;
	
	/**
	 * The opponent is found by comparing references with world.player1. The two entrance flags are
	 * set so that moveRight and moveLeft show the entrance animation until something clears
	 * entranceDiffMove.
	 */
	public GenosAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player){
		
		this.batcher = batcher;
		this.world = world;
		this.player = player;
		assets = player.assets;
		playerTexture = assets.playerTexture;
		if(this.player == world.player1){
			player2 = world.player2;
		}else{
			player2 = world.player1;
		}
		
		player.entranceMove = true;
		player.entranceDiffMove = true;
	}
	
	@Override
	public void beginBatch(){
		batcher.beginBatch(playerTexture);
	}
	
	@Override
	public void  playerImage(float x, float y, float direction){
		batcher.drawSprite(x, y - 4, 64*direction, 64, assets.playerImage);
	}
	
	@Override
	public void entrance(float x, float y){
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
		// Marks the entrance finished on its first draw; the entrance here only shows the idle
		// loop.
		player.entranceDone = true;
	}
	
	@Override
	public void idle(float x, float y){
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void idle(float x, float y, float w, float h){
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, w*player.direction, h, keyFrame);
	}
	
	@Override
	public void moveRight(float x, float y){
		// Draws with a positive width whatever player.direction is; moveLeft uses the same frames
		// mirrored with width -128.
		if(player.entranceDiffMove){
			keyFrame = assets.playerEntrance.getLoopingFrame(player.stateTime);
		}else{
			keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		}
		batcher.drawSprite(x, y, 128, 128, keyFrame);
	}
	
	@Override
	public void moveLeft(float x, float y){
		if(player.entranceDiffMove){
			keyFrame = assets.playerEntrance.getLoopingFrame(player.stateTime);
		}else{
			keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		}
		batcher.drawSprite(x, y, -128, 128, keyFrame);
	}
	
	@Override
	public void attack1(float x,  float y){
		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
		// hitFrame is written on every draw of the move, so it keeps this move's value for the
		// move's whole length: attack2 and attack4 use 1, attack3 uses 2 and attack5 uses 6.
		player.hitFrame = 3;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void attack2(float x, float y){
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
		player.hitFrame = 1;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void attack3(float x, float y){
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;
		// During frames 1 and 2 the sprite is shifted 12 units toward the facing side; the
		// player's position does not change.
		if(player.frameNumber == 1 || player.frameNumber == 2){
			batcher.drawSprite(x + player.direction*12, y, player.direction*128, 128, keyFrame);
		}else{
			batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
		}
	}
	
	@Override
	public void attack4(float x, float y){
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
		player.hitFrame = 1;
		// Set on the first frame only, before any stepping happens.
		if(player.frameNumber == 0){
			player.maxNearEnemy = 50;
		}
		// Step forward during frames 3-4 unless already next to the opponent
		if(player.frameNumber == 3 || player.frameNumber==4){
			if(!world.arePlayersClose){
				// This runs once per draw, so the distance depends on how many draws fall in
				// frames 3 and 4: three such draws move the player 45 units.
				player.position.x += player.direction*15;
			}
		}
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void attack5(float x, float y){
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
		player.hitFrame = 6;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void charge(float x, float y){
		keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void guard(float x, float y){
		// Advances by world.deltaTime on each draw instead of reading player.stateTime, as the
		// looping states do.
		keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void guardBroken (float x, float y){
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void hit1(float x, float y){
		keyFrame = assets.playerHit1;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void hit2(float x, float y){
		keyFrame = assets.playerHit2;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void hit3(float x, float y){
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void hit4(float x, float y){
		keyFrame = assets.playerHit4;
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}
	
	@Override
	public void hitFly(float x, float y){
		keyFrame = assets.playerHitFly;
		// hitFly, hitFall, hitGround, the teleports and rebound mirror by accurateDirection
		// instead of direction.
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void hitFall(float x, float y){
		keyFrame = assets.playerHitFall;
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void hitGround(float x, float y){
		keyFrame = assets.playerHitGround;
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void teleport(float x, float y){
		// The two teleport poses come from the shared MatchAssets regions; only teleport2 is per
		// fighter.
		keyFrame = MatchAssets.playerTeleport;
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void teleport2(float x, float y){
		keyFrame = assets.playerTeleport2;
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void teleportGround(float x, float y){
		keyFrame = MatchAssets.playerTeleportGround;
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void rebound(float x, float y){
		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
		batcher.drawSprite(x, y, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void chargeEnergy(float x, float y){
		
	}
	
	@Override
	public void superAttack(float x, float y){
		keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
		player.hitFrame = 8;
		// The projectile is drawn before the body in the batch and grows with the frame: frame 5
		// uses projectile frame 0 at width 192, frame 6 uses frame 1 at width 256, and frames 7 to
		// 10 use the looping beam at width 512, centred 268 units ahead.
		if(player.frameNumber == 0){
			player.maxNearEnemy = 500;
		}
		if(player.frameNumber == 5){
			batcher.drawSprite(x + player.direction*106, y + 10, player.direction*192, 192, 
					assets.playerUltimateProjectile1.playAnimation3(player.frameNumber - 5));
		}else if(player.frameNumber == 6){
			batcher.drawSprite(x + player.direction*106, y + 10, player.direction*256, 192, 
					assets.playerUltimateProjectile1.playAnimation3(player.frameNumber - 5));
		}else if(player.frameNumber >= 7 && player.frameNumber <= 10){
			batcher.drawSprite(x + player.direction*268, y + 10, player.direction*512, 192, 
					assets.playerUltimateProjectile2.getLoopingFrame(player.stateTime));
		}
		batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
	}

	@Override
	public void ultimateAttack(float x, float y){
		// Runs on every draw while on frame 0, so the projectile and controlledAnimation are
		// rebuilt until the animation leaves that frame. The projectile starts 100 units ahead of
		// the player with a 48-by-32 box.
		if(player.frameNumber == 0){
			player.projectileAttackPositionx = player.position.x + player.direction*100;
			player.projectileAttackPositiony = player.position.y + 3;
			player.projectileAttackWidth = 48;
			player.projectileAttackHeight = 32;
			
			player.maxNearEnemy = 20;
			
			player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,
					player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
						player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
		}
		// Later frames rely on the frame-0 branch having built the projectile. The
		// controlledAnimation update below reads its state without a null check, so the move must
		// start at frame 0.
		if(player.frameNumber > 0 && player.projectileAttack != null){
			player.projectileAttack.update(world.deltaTime);
			if(player.projectileAttack.state >= 1){
				// The beam body is centred on the average of x + 260·direction and the
				// projectile's x. Its width is x + 130·direction minus the projectile's x. For
				// example, direction 1, x 100 and the projectile at 300 give centre 330 and width
				// -70.
				batcher.drawSprite((player.direction*260 + x + player.projectileAttack.position.x)/2,  
				y-1, player.direction*130 + x - player.projectileAttack.position.x, 128, assets.playerSuperProjectile2);
				batcher.drawSprite(x + player.direction*130, y-1, player.direction*192, 128, 
				assets.playerSuperProjectile1);
			}
			
			// Contact counts only on frame 5. It stops the projectile's acceleration and starts
			// the super-attack counter, which is not restarted while it is already counting.
			if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber == 5){
				player.superUltimateHitEnemy = true;
				player.projectileAttack.setAccelX(0);
				if(!player.superAttackCounter.isCounterCounting()){
					player.superAttackCounter.startCounter();
				}
			}
		}
		
		oldKeyFrame = player.frameNumber;
		player.controlledAnimation.update(player.projectileAttack.state);
			
		if(player.frameNumber > 0){
			// When controlledAnimation reports a stop, the body holds the frame saved in
			// oldKeyFrame. In state 2 with no hit, the projectile gets acceleration
			// 100*direction/5, which is 20 toward the facing side.
			if(player.controlledAnimation.stopAnimation()){
				keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);
				if(player.projectileAttack.state == 2 && !player.superUltimateHitEnemy){
							player.projectileAttack.setAccelX(100*player.direction/5);
				}
                batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
			} else{
                keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
                // Reaching frame 5 moves the projectile to state 2, the state the stopped branch
                // checks before adding acceleration.
                if(player.frameNumber == 5 && player.projectileAttack.state < 2){
                    player.projectileAttack.state = 2;
                }
                batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
            }
		} 
		// On frame 0 the animation advances normally, with no projectile drawn yet.
		if(player.frameNumber == 0){
			keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
            batcher.drawSprite(x, y, player.direction*128, 128, keyFrame);
		}
		
	}
	
	@Override
	public void nextTransformation(){
		//Do nothing.
	}
	
	@Override
	public void endBatch() {
		batcher.endBatch();
	}

	@Override
	public void resume() {
		// Reloads the sprite texture when the game resumes; dispose below releases it.
		playerTexture.reload();
	}
 
	@Override
	public void dispose() {
		playerTexture.dispose();
	}
	
}
