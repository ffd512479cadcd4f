/*
 * Draws one fighter's current pose each frame with a shared SpriteBatcher, reading frames and
 * animations from the PlayerAssets held by the player. A caller brackets the draw calls between
 * beginBatch, which binds the player's texture, and endBatch. Each pose method picks a key frame,
 * either from player.stateTime for looping moves or from playAnimation2 with the world's deltaTime
 * for one-shot moves. It then draws that frame mirrored by the player's facing. The attack methods
 * also write the player's hitFrame and, on the first frame, maxNearEnemy. These are values the
 * fight code reads back from the same Player.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class KurapikaAnimation extends FightingAnimation {

	TextureRegion keyFrame;
	int oldKeyFrame = 0;

	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	Player player2;

	public KurapikaAnimation(SpriteBatcher batcher, MatchScreenWorld world,
			Player player) {
		this.batcher = batcher;
		this.world = world;
		this.player = player;
		assets = player.assets;
		this.playerTexture = assets.playerTexture;
		// The opponent is chosen by reference comparison with world.player1. Whichever slot does
		// not hold this player becomes player2.
		if (this.player == world.player1)
			player2 = world.player2;
		else
			player2 = world.player1;
		// Set when the object is built, so the entrance move is flagged before any frame is drawn.
		player.entranceMove = true;
	}

	@Override
	public void beginBatch() {
		// Binds the player's sheet for the drawSprite calls that follow. Every draw method here
		// must run between this and endBatch.
		batcher.beginBatch(playerTexture);

	}

	@Override
	public void playerImage(float x, float y, float direction) {
		// Drawn at 64 by 64, half the 128 used for fight poses. A negative direction gives a
		// negative width, which mirrors the portrait.
		batcher.drawSprite(x, y, 64 * direction, 64, assets.playerImage);

	}

	@Override
	public void entrance(float x, float y) {
		// Advances with the world's per-frame deltaTime and the player, unlike idle, charge and
		// guard, which index by player.stateTime.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime,
				player);
		// 128 is twice the 64-pixel source cell. Multiplying by direction (for example -1) flips
		// the sprite to face the other way.
		batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);

	}

	@Override
	public void idle(float x, float y) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);

	}

	@Override
	public void idle(float x, float y, float width, float height) {
		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
		// The caller chooses the size. Only the width is signed by direction.
		batcher.drawSprite(x, y, width * player.direction, height,
				keyFrame);

	}

	@Override
	public void moveRight(float x, float y) {
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		// The width is fixed at +128 and ignores direction, so this frame always faces the same
		// way.
		batcher.drawSprite(x, y, 128, 128, keyFrame);

	}

	@Override
	public void moveLeft(float x, float y) {
		// Same frames as moving right, mirrored by the negative width
		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, -128, 128, keyFrame);

	}

	@Override
	public void attack1(float x, float y) {
		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
		// hitFrame is rewritten on every drawn frame, so the value set by the current move
		// replaces the previous move's.
		player.hitFrame = 2;

		batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
	}

	@Override
	public void attack2(float x, float y) {
		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;

		if (player.frameNumber == 2 || player.frameNumber == 3) {
			// Frames 2 and 3 are drawn 192 wide, 1.5 times the usual 128. The other frames stay at
			// 128.
			batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
	}

	@Override
	public void attack3(float x, float y) {
		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
		player.hitFrame = 2;

		if (player.frameNumber == 2) {
			// Only frame 2 is widened to 192 and given the extra 90 * direction argument, so that
			// value also changes sign with facing.
			batcher.drawSprite(x, y, 192 * player.direction, 128,
					90 * player.direction, keyFrame);
		} else {
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		}
	}

	@Override
	public void attack4(float x, float y) {
		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
		// Uses hitFrame 1, where attacks 1 to 3 use 2, and draws every frame 192 wide.
		player.hitFrame = 1;

		batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
	}

	@Override
	public void attack5(float x, float y) {
		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
		// maxNearEnemy is written only while frameNumber is 0. Later frames of the move keep that
		// value.
		if (player.frameNumber == 0)
			player.maxNearEnemy = 100;
		player.hitFrame = 2;

		if (player.frameNumber == 2 || player.frameNumber == 3) {
			// Frames 2 and 3 are 320 wide and shifted 96 along the facing, so facing -1 moves x by
			// -96. Every attack5 frame is lowered by 6.
			batcher.drawSprite(x + 96 * player.direction, y - 6, 320
					* player.direction, 128, keyFrame);
		} else if (player.frameNumber == 4) {
			batcher.drawSprite(x, y - 6, 192 * player.direction, 128, keyFrame);
		} else {
			batcher.drawSprite(x, y - 6, 128 * player.direction, 128, keyFrame);
		}
	}

	@Override
	public void charge(float x, float y) {
		keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
	}

	@Override
	public void guard(float x, float y) {
		keyFrame = assets.playerGuard.getLoopingFrame(player.stateTime);
		batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
	}

	@Override
	public void guardBroken(float x, float y) {
		// Shows the same playerHit3 region as hit3.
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
		// Knockback poses are signed by accurateDirection rather than direction, so their facing
		// follows that field.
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
		// Takes the teleport frame from the static MatchAssets region shared by all players, not
		// from this player's assets.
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
		// Plays through playAnimation2 like an attack, but sets neither hitFrame nor maxNearEnemy.
		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
		batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
	}

	@Override
	public void chargeEnergy(float x, float y) {

	}

	@Override
	public void superAttack(float x, float y) {
		keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime,
				player);
		// The super and ultimate both use hitFrame 10. The super sets its range to 160 at frame 0,
		// and the ultimate sets its range to 100.
		player.hitFrame = 10;

		if (player.frameNumber == 0)
			player.maxNearEnemy = 160;
		// Frames 0 to 5 draw at the normal 128 size. From frame 6 the region is drawn 448 wide,
		// 192 tall and raised 32, so at frame 7 facing 1 it spans 448 units.
		if (player.frameNumber <= 5)
			batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
		else
			batcher.drawSprite(x, y + 32, 448 * player.direction, 192,
					keyFrame);

	}

	@Override
	public void ultimateAttack(float x, float y) {
		keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,
				player);
		player.hitFrame = 10;

		if (player.frameNumber == 0)
			player.maxNearEnemy = 100;
		// The body is drawn 256 tall and raised 64. The projectile index is frameNumber - 9, so
		// frame 9 shows its first frame and frame 12 its fourth, placed 64 ahead in the facing
		// direction.
		batcher.drawSprite(x, y + 64, 128 * player.direction, 256, keyFrame);
		// From frame 9 on, the projectile is drawn in front of the player
		if (player.frameNumber >= 9)
			batcher.drawSprite(x + 64 * player.direction, y, 128
					* player.direction, 256, assets.playerUltimateProjectile1
					.playAnimation3(player.frameNumber - 9));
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
		// Reloads only playerTexture. The MatchAssets teleport regions used above are not touched
		// here.
		playerTexture.reload();

	}

	@Override
	public void dispose() {
		// Releases the sheet. playerTexture was read from player.assets, so that assets object
		// refers to the same disposed texture.
		playerTexture.dispose();
	}

}
