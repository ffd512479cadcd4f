/*
 * Draws one fighter every frame through a shared SpriteBatcher, using the regions and animations
 * held in that player's PlayerAssets. Draw calls belong between beginBatch, which binds the
 * player's texture, and endBatch. Animated states hand the world's frame time or the player's
 * state time to their animation. Attack methods also write per-move values such as hitFrame and
 * maxNearEnemy back onto the player. Facing comes from multiplying the drawn width by the player's
 * direction, and resume and dispose manage the texture's lifetime.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class ItachiAnimation extends FightingAnimation{
	
	
	/**
	 * Holds the region chosen by the most recent draw call; each state method overwrites it before
	 * drawing.
	 */
	TextureRegion keyFrame;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	Player player2;
	
	/**
	 * Copies the player's assets and texture once, so a later change to player.assets is not seen
	 * here. The opponent is found by comparing references with world.player1, so any player that
	 * is not player1 gets player1 as player2.
	 */
	public ItachiAnimation(SpriteBatcher mSpriteBatcher,
			MatchScreenWorld mWorld, Player mPlayer) {
		batcher = mSpriteBatcher;
		world = mWorld;
		player = mPlayer;
		assets = player.assets;
		playerTexture = assets.playerTexture;
		if(player == world.player1){
			player2 = world.player2;
		}
		else{
			player2 = world.player1;
		}

	}




	@Override
	public void beginBatch() {
		// Every drawSprite call until endBatch is batched against playerTexture.
		batcher.beginBatch(playerTexture);

	}

	@Override
	public void playerImage(float x, float y, float direction) {
		// The portrait is drawn with width 64 × direction, so direction −1 gives width −64 and
		// mirrors it.
		batcher.drawSprite(x, y, 64 * direction, 64, assets.playerImage);

	}

	// Movements

	@Override
	public void entrance(float playerX, float playerY) {
		// The world's delta time and the player go to getNonLoopingFrame. By contrast, idle looks
		// up its frame from player.stateTime with getLoopingFrame.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	

	@Override
	public void idle(float playerX, float playerY) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	
	/**
	 * Same frame as the other idle overload, but the caller sets the size. The width is still
	 * multiplied by direction, so facing is kept.
	 */
	@Override
	public void idle(float playerX, float playerY, float width, float height) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(playerX, playerY, width*player.direction, height, keyFrame);
	}
	

	@Override
	public void moveRight(float playerX, float playerY) {
		// Width is a fixed 128 whatever player.direction is. moveLeft draws the same animation at
		// −128, so the state alone chooses the facing.
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		batcher.drawSprite(playerX, playerY, 128, 128, keyFrame);
	} 

	@Override
	public void moveLeft(float playerX, float playerY) {
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		batcher.drawSprite(playerX, playerY, -128, 128, keyFrame);
		
	}
	// Attacks

	@Override
	public void attack1(float playerX, float playerY) {
		// playAnimation2 gets the delta time and the player. hitFrame is set on every draw: 2
		// here, 3 for attack2, 7 for attack5, 6 for superAttack and 14 for ultimateAttack.
		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;
			batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void attack2(float playerX, float playerY) {
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
		player.hitFrame = 3;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void attack3(float playerX, float playerY) {
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;
	batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void attack4(float playerX, float playerY) {
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;
			
			batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	@Override
	public void attack5(float playerX, float playerY) {
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
		
		player.hitFrame = 7;
		// From frame 6 on, the sprite widens to 192 and moves 40 pixels forward. For direction −1
		// and playerX 300 it is drawn at x 260 with width −192.
		if(player.frameNumber >= 6){
			batcher.drawSprite(playerX + (40 * player.direction), playerY, player.direction*192, 128, keyFrame);
		}
		else
			batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void charge(float playerX, float playerY) {

		keyFrame = assets.playerCharge.getNonLoopingFrame(world.deltaTime, player);
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void guard(float playerX, float playerY) {

		keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	/**
	 * A broken guard is drawn with the hit3 region rather than a region of its own.
	 */
	@Override
	public void guardBroken(float playerX, float playerY) {
		keyFrame = assets.playerHit3;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	@Override
	public void hit1(float playerX, float playerY) {
		keyFrame = assets.playerHit1;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void hit2(float playerX, float playerY) {
		keyFrame = assets.playerHit2;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void hit3(float playerX, float playerY) {
		keyFrame = assets.playerHit3;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}

	@Override
	public void hit4(float playerX, float playerY) {
		keyFrame = assets.playerHit4;
		batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
	}
	
	/**
	 * Hit reactions, teleports and rebound mirror by player.accurateDirection instead of
	 * player.direction.
	 */
	@Override
	public void hitFly(float playerX, float playerY) {
		keyFrame = assets.playerHitFly;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void hitFall(float playerX, float playerY) {
		keyFrame = assets.playerHitFall;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void hitGround(float playerX, float playerY) {
		keyFrame = assets.playerHitGround;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);
	}
	//Teleport
	@Override
	public void teleport(float playerX, float playerY) {
		// The plain and ground teleport regions come from the static MatchAssets rather than this
		// player's assets, so every character shares them; teleport2 is the per-character teleport
		// frame.
		keyFrame = MatchAssets.playerTeleport;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void teleport2(float playerX, float playerY) {
		keyFrame = assets.playerTeleport2;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);		
	}
	
	@Override
	public void teleportGround(float playerX, float playerY) {
		keyFrame = MatchAssets.playerTeleportGround;
		batcher.drawSprite(playerX, playerY, player.accurateDirection*128, 128, keyFrame);
	}
	
	@Override
	public void rebound(float playerX, float playerY) {
		// Rebound advances through playAnimation2 like the attacks but sets no hitFrame.
		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
		batcher.drawSprite(playerX, playerY, player.accurateDirection *128, 128, keyFrame);
	}
	
	
	//Ki
	@Override
	public void chargeEnergy(float playerX, float playerY) {

	}
	
	
	//Specials
	@Override
	public void superAttack(float playerX, float playerY) {
		keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
		player.hitFrame = 6;
		
		// maxNearEnemy is set to 100 only while frameNumber is 0, the move's first frame.
		if(player.frameNumber == 0){
			player.maxNearEnemy = 100;
		}
		
			// From frame 3, a looping projectile 32 pixels higher is queued before the body, so
			// the body is drawn after it.
			if(player.frameNumber >= 3){
				batcher.drawSprite(playerX, playerY + 32, player.direction *128, 128, assets.playerUltimateProjectile1.getLoopingFrame(player.stateTime));
			}
			batcher.drawSprite(playerX, playerY, player.direction*128, 128, keyFrame);
			// From frame 5, a second projectile is drawn 128 pixels ahead. Its frame index is
			// frameNumber − 5, so frame 5 shows its frame 0 and frame 6 its frame 1.
			if(player.frameNumber >= 5){
				batcher.drawSprite(playerX + (128 * player.direction), playerY, player.direction*128, 128, assets.playerUltimateProjectile2.playAnimation3(player.frameNumber - 5));
			}
		
	}
	
	
	
	@Override
	public void nextTransformation() {		
	}
	
	@Override
	public void ultimateAttack(float playerX, float playerY) {
		
		keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
		player.hitFrame = 14;
		
		// maxNearEnemy is set to 300 at frame 0, three times the superAttack value.
		if(player.frameNumber == 0){
			player.maxNearEnemy = 300;
		}
		
		
		// The sprite grows in four bands of frameNumber. Frames 0–6 draw at 160 by 160, lifted 16.
		// Frames 7–9 draw at 256 by 224, shifted 48 back. Frames 10–13 draw 352 wide, shifted 48
		// forward, and frames from 14 on draw 512 wide, shifted 96 forward. For direction 1,
		// playerX 200 and frame 11, the sprite is drawn at x 248 with width 352.
		if(player.frameNumber <= 6){
			batcher.drawSprite(playerX, playerY + 16, player.direction*160, 160, keyFrame);
		} 
		
		else if( player.frameNumber <= 9){
			batcher.drawSprite(playerX - (player.direction * 48), playerY + 26, player.direction*256, 224, keyFrame);
		}
		else if( player.frameNumber <= 13){
			batcher.drawSprite(playerX + (player.direction * 48), playerY + 26, player.direction*352, 224, keyFrame);
		}
		
		else
			batcher.drawSprite(playerX + (player.direction * 96), playerY + 26, player.direction*512, 224, keyFrame);
	
		
	}
	

	
	

	@Override
	public void endBatch() {
		// Closes the batch opened by beginBatch.
		batcher.endBatch();

	}

	@Override
	public void resume() {
		// Uploads the texture again on resume, since an Android GL context can be lost while
		// paused and its textures with it.
		playerTexture.reload();
	}

	@Override
	public void dispose() {
		// This is the same object as assets.playerTexture, so disposing it here frees it for the
		// assets too.
		playerTexture.dispose();

	}

}
