/*
 * Draws one fighter each frame by picking a frame from that player's PlayerAssets animations and
 * passing it to a shared SpriteBatcher at a width and height set for each pose. A render pass must
 * call beginBatch, which binds the player's texture, then pose methods, then endBatch. The attack,
 * super, ultimate, rebound and entrance methods advance their animation by world.deltaTime and
 * pass the player along; the attack ones also write hitFrame and maxNearEnemy, so they change
 * combat data as well as drawing. Looping poses read their frame from player.stateTime instead.
 * resume and dispose act on the texture taken from assets.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class NamiAnimation extends FightingAnimation {

	/**
	 * Overwritten by every pose method before it is drawn, so it holds no meaning between calls.
	 */
	TextureRegion keyFrame;
	int oldKeyFrame = 0;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	Player player2;
	PlayerAssets assets;
	Texture playerTexture;

	public NamiAnimation(SpriteBatcher batcher, MatchScreenWorld world,
			Player player) {

		this.batcher = batcher;
		this.world = world;
		this.player = player;
		assets = player.assets;
		playerTexture = assets.playerTexture;

		// The opponent is found by reference comparison, so any player that is not world.player1
		// gets player1 as its opponent.
		if (this.player == world.player1) {
			player2 = world.player2;
		} else {
			player2 = world.player1;
		}

		player.entranceStartStanding = true;

	}

	@Override
	public void beginBatch() {
		batcher.beginBatch(playerTexture);
	}

	@Override
	public void playerImage(float x, float y, float direction) {
		// A portrait-sized 64 by 64 image drawn 2 units lower; the caller supplies direction, so
		// its sign sets the width's sign here.
		batcher.drawSprite(x, y - 2, 64 * direction, 64, assets.playerImage);
	}

	@Override
	public void entrance(float x, float y) {
		// Unlike the looping poses, this frame is advanced by the world's frame delta and handed
		// the player, so it does not depend on stateTime.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime,
				player);
		batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
	}

	@Override
	public void idle(float x, float y) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void idle(float x, float y, float width, float height) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		// Same frames as the fixed-size idle, but the caller picks the size; only the width takes
		// the facing sign.
		batcher.drawSprite(x, y, width * player.direction, height, keyFrame);
	}

	@Override
	public void moveRight(float x, float y) {
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, 96, 144, keyFrame);
	}

	@Override
	public void moveLeft(float x, float y) {
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		// Reuses the move-right frames with a fixed width of -96 rather than one derived from
		// player.direction.
		batcher.drawSprite(x, y, -96, 144, keyFrame);
	}

	@Override
	public void attack1(float x, float y) {

		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
		// The branches below read player.frameNumber as it stands after the call above;
		// maxNearEnemy is set only while the first frame is shown.
		if (player.frameNumber == 0)
			player.maxNearEnemy = 40;
		player.hitFrame = 3;
		// Frames 2 and 3 are wider and shifted 8 units toward the facing side, e.g. direction -1
		// at x 100 draws at x 92.
		if (player.frameNumber == 2 || player.frameNumber == 3) {
			batcher.drawSprite(x + 8 * player.direction, y, player.direction
					* 192, 144, keyFrame);
		} else
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
	}

	@Override
	public void attack2(float x, float y) {
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
		if (player.frameNumber == 0)
			player.maxNearEnemy = 40;
		player.hitFrame = 3;
		// Frame 3 alone is pushed 52 units toward the facing side.
		if (player.frameNumber == 3) {
			batcher.drawSprite(x + 52 * player.direction, y, player.direction
					* 144, 144, keyFrame);
		} else
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
	}

	@Override
	public void attack3(float x, float y) {
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
		if (player.frameNumber == 0)
			player.maxNearEnemy = 40;
		player.hitFrame = 2;
		// Frame 6 alone is drawn at the narrow 96 width.
		if (player.frameNumber == 6)
			batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
		else
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);

	}

	@Override
	public void attack4(float x, float y) {
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
		player.hitFrame = 5;
		// Frames 0 to 8 are drawn 144 wide; any other value, including a negative one, falls to
		// 96.
		if (player.frameNumber >= 0 && player.frameNumber <= 8)
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
		else
			batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void attack5(float x, float y) {
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
		player.hitFrame = 8;
		// Frame 7 is lifted 48 units.
		if (player.frameNumber == 7)
			batcher.drawSprite(x, y + 48, player.direction * 144, 144,
					keyFrame);
		else
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
	}

	@Override
	public void charge(float x, float y) {
		keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void guard(float x, float y) {
		keyFrame = assets.playerGuard.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void guardBroken(float x, float y) {
		// No separate guard-broken image; it reuses the third hit frame.
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void hit1(float x, float y) {
		keyFrame = assets.playerHit1;
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void hit2(float x, float y) {
		keyFrame = assets.playerHit2;
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void hit3(float x, float y) {
		keyFrame = assets.playerHit3;
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void hit4(float x, float y) {
		keyFrame = assets.playerHit4;
		batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);
	}

	@Override
	public void hitFly(float x, float y) {
		keyFrame = assets.playerHitFly;
		// The hit-fly, hit-fall, hit-ground, teleport and rebound poses take their sign from
		// accurateDirection rather than direction.
		batcher.drawSprite(x, y, player.accurateDirection * 96, 144, keyFrame);
	}

	@Override
	public void hitFall(float x, float y) {
		keyFrame = assets.playerHitFall;
		batcher.drawSprite(x, y, player.accurateDirection * 96, 144, keyFrame);
	}

	@Override
	public void hitGround(float x, float y) {
		keyFrame = assets.playerHitGround;
		batcher.drawSprite(x, y, player.accurateDirection * 144, 144, keyFrame);
	}

	@Override
	public void teleport(float x, float y) {
		// These teleport frames come from static MatchAssets rather than this player's assets.
		keyFrame = MatchAssets.playerTeleport;
		batcher.drawSprite(x, y, player.accurateDirection * 96, 144, keyFrame);
	}

	@Override
	public void teleport2(float x, float y) {
		keyFrame = assets.playerTeleport2;
		batcher.drawSprite(x, y, player.accurateDirection * 96, 144, keyFrame);
	}

	@Override
	public void teleportGround(float x, float y) {
		keyFrame = MatchAssets.playerTeleportGround;
		// Drawn 96 tall instead of the usual 144.
		batcher.drawSprite(x, y, player.accurateDirection * 96, 96, keyFrame);
	}

	@Override
	public void rebound(float x, float y) {
		// Advanced per frame like the attacks, but it sets neither hitFrame nor maxNearEnemy.
		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
		batcher.drawSprite(x, y, player.accurateDirection * 96, 144, keyFrame);
	}

	@Override
	public void chargeEnergy(float x, float y) {
		
	}

	@Override
	public void superAttack(float x, float y) {
		keyFrame = assets.playerSuperAttack
				.playAnimation2(world.deltaTime, player);
		player.hitFrame = 19;
		if (player.frameNumber == 0) {
			player.maxNearEnemy = 50;
		}
		
		// The body is 192 wide through frame 9 and 144 from frame 10 on.
		if(player.frameNumber >= 10)
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
		else
			batcher.drawSprite(x, y, player.direction * 192, 144, keyFrame);

		// A projectile is drawn 100 units ahead, indexed from the body frame: frames 10 to 13 give
		// indexes 0 to 3 at y plus 48; frames 14 to 21 give indexes 0 to 7, 192 tall at y plus 24,
		// so frame 16 shows index 2.
		if (player.frameNumber >= 10 && player.frameNumber <= 13) {
			batcher.drawSprite(x + player.direction * 100, y + 48, player.direction * 96,  144, 
							assets.playerUltimateProjectile1
									.playAnimation3(player.frameNumber - 10));
		}
		else if (player.frameNumber >= 14 && player.frameNumber <= 21) 
			batcher.drawSprite(x + player.direction * 100, y + 24, player.direction * 96,  192, 
					assets.playerUltimateProjectile1.playAnimation3(player.frameNumber - 14));

	}

	@Override
	public void ultimateAttack(float x, float y) {

		keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,
				player);
		player.hitFrame = 10;
		if (player.frameNumber == 0)
			player.maxNearEnemy = 500;
		if (player.frameNumber >= 5 && player.frameNumber <= 6)
			batcher.drawSprite(x + player.direction * 48, y, player.direction
					* 192, 144, keyFrame);
		else if (player.frameNumber >= 7 && player.frameNumber <= 8) {
			batcher.drawSprite(x, y, player.direction * 192, 144, keyFrame);
		} else if (player.frameNumber == 9 || player.frameNumber == 10
				|| player.frameNumber == 11 || player.frameNumber == 12)
			batcher.drawSprite(x + player.direction * 297, y - 16.5f,
					player.direction * 672, 144, keyFrame);
		else if (player.frameNumber >= 13 && player.frameNumber <= 14)
			batcher.drawSprite(x, y, player.direction * 144, 144, keyFrame);
		else
			batcher.drawSprite(x, y, player.direction * 96, 144, keyFrame);

	}

	@Override
	public void nextTransformation() {
		
	}

	@Override
	public void endBatch() {
		batcher.endBatch();
	}

	@Override
	public void resume() {
		// Reloads the same texture that beginBatch binds, so drawing can go on after a resume.
		playerTexture.reload();
	}

	@Override
	public void dispose() {
		// Frees the texture taken from assets; beginBatch binds that same texture.
		playerTexture.dispose();
	}

}
