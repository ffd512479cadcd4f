/*
 * Draws one fighter through a shared SpriteBatcher: the state methods pick a key frame from the
 * player's loaded assets and draw it at the given position, usually mirrored by multiplying the
 * width by the facing. Draw calls belong between beginBatch, which binds this fighter's texture,
 * and endBatch; resume reloads and dispose frees that texture. Attack methods also act on the
 * Player, setting hitFrame, choosing sizes from player.frameNumber right after the animation step,
 * and in the super attack moving the player forward. keyFrame is only scratch space, set by each
 * draw method before it is used.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

public class SasukeAnimation extends FightingAnimation {

	TextureRegion keyFrame;
	int oldKeyFrame = 0;
	SpriteBatcher batcher;
	MatchScreenWorld world;
	Player player;
	PlayerAssets assets;
	Texture playerTexture;
	Player player2;

	public SasukeAnimation(SpriteBatcher batcher, MatchScreenWorld world,
			Player player) {

		this.batcher = batcher;
		this.world = world;
		this.player = player;

		assets = player.assets;
		playerTexture = assets.playerTexture;

		// The opponent is the world player this one is not; a player matching neither also gets
		// world.player1.
		if (this.player == world.player1) {
			player2 = world.player2;
		} else {
			player2 = world.player1;
		}

		// Set before any frame is drawn: while entranceDiffIdle stays true, idle draws the offset
		// single pose rather than the idle loop.
		player.entranceStartStanding = true;
		player.entranceDiffIdle = true;

	}

	@Override
	public void beginBatch() {

		batcher.beginBatch(playerTexture);

	}

	@Override
	public void nextTransformation() {
	}

	@Override
	public void playerImage(float x, float y, float direction) {

		// The 64 by 64 portrait sits 2 units back and 1 down; with direction -1 it moves to x+2
		// and the negative width mirrors it.
		batcher.drawSprite(x - 2 * direction, y - 1, 64f * direction, 64f,
				assets.playerImage);

	}

	@Override
	public void entrance(float x, float y) {

		// Entrance and guard step with world.deltaTime and the player, while idle, walk and charge
		// read player.stateTime.
		keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime,
				player);
		// Shifted 22 units against the facing, so with x=100 and direction 1 the sprite is drawn
		// at x=78.
		batcher.drawSprite(x - player.direction * 22, y, player.direction * 128f, 128f,
				keyFrame);

	}

	@Override
	public void idle(float x, float y) {

		if (player.entranceDiffIdle) {

			keyFrame = assets.playerSuperProjectile3;

			// Same offset and size as entrance, so this pose appears where the entrance frames
			// were drawn.
			batcher.drawSprite(x - player.direction * 22, y, player.direction * 128f, 128f,
					keyFrame);

		} else {

			keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);

			batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

		}

	}

	@Override
	public void idle(float x, float y, float width, float height) {

		keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);

		batcher.drawSprite(x, y, width * player.direction, height, keyFrame);

	}

	@Override
	public void moveRight(float x, float y) {

		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);

		// Width stays positive whatever the facing; moveLeft draws this same walk cycle with width
		// -128, mirroring it.
		batcher.drawSprite(x, y, 128f, 128f, keyFrame);

	}

	@Override
	public void moveLeft(float x, float y) {

		keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);

		batcher.drawSprite(x, y, -128f, 128f, keyFrame);

	}

	@Override
	public void attack1(float x, float y) {

		keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);

		// hitFrame is rewritten on every draw call: 3 here, 2 for attack2, 4 for attacks 3 to 5, 8
		// for the super and 3 for the ultimate.
		player.hitFrame = 3;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void attack2(float x, float y) {

		keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);

		player.hitFrame = 2;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void attack3(float x, float y) {

		keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);

		player.hitFrame = 4;

		// On frames 3 and 4 the width becomes 192, 1.5 times 128: the scale at which a 96-pixel
		// cell matches a 64-pixel cell drawn at 128.
		if (player.frameNumber == 3 || player.frameNumber == 4) {

			batcher.drawSprite(x, y, player.direction * 192f, 128f, keyFrame);

		} else {

			batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

		}

	}

	@Override
	public void attack4(float x, float y) {

		keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);

		player.hitFrame = 4;

		if (player.frameNumber == 3 || player.frameNumber == 4) {

			// Widened the same way, but also pushed 52 units forward along the facing.
			batcher.drawSprite(x + player.direction * 52, y, player.direction * 192f, 128f,
					keyFrame);

		} else {

			batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

		}

	}

	@Override
	public void attack5(float x, float y) {

		keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);

		player.hitFrame = 4;

		// Frames 4 and 5 draw at 256, twice 128, and lay a projectile region of the same size 64
		// units higher: superProjectile1 on frame 4, superProjectile2 on frame 5.
		if (player.frameNumber == 4) {

			batcher.drawSprite(x, y, player.direction * 256f, 128f, keyFrame);
			batcher.drawSprite(x, y + 64, player.direction * 256f, 128,
					assets.playerSuperProjectile1);

		} else if (player.frameNumber == 5) {

			batcher.drawSprite(x, y, player.direction * 256f, 128f, keyFrame);
			batcher.drawSprite(x, y + 64, player.direction * 256f, 128,
					assets.playerSuperProjectile2);

		}

		else {

			batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

		}

	}

	@Override
	public void charge(float x, float y) {

		keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void guard(float x, float y) {

		keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime,
				player);

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void guardBroken(float x, float y) {

		// The hit3 pose stands in for a broken guard, matching Sasuke1Assets.guardBroken returning
		// null.
		keyFrame = assets.playerHit3;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void hit1(float x, float y) {

		keyFrame = assets.playerHit1;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void hit2(float x, float y) {

		keyFrame = assets.playerHit2;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void hit3(float x, float y) {

		keyFrame = assets.playerHit3;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void hit4(float x, float y) {

		keyFrame = assets.playerHit4;

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

	}

	@Override
	public void hitFly(float x, float y) {

		keyFrame = assets.playerHitFly;

		// The remaining hit, teleport and rebound poses mirror by accurateDirection rather than
		// direction.
		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void hitFall(float x, float y) {

		keyFrame = assets.playerHitFall;
		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void hitGround(float x, float y) {

		keyFrame = assets.playerHitGround;

		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void teleport(float x, float y) {

		// Teleport and teleportGround use static MatchAssets regions, while teleport2 uses this
		// fighter's own asset.
		keyFrame = MatchAssets.playerTeleport;

		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void teleport2(float x, float y) {

		keyFrame = assets.playerTeleport2;

		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void teleportGround(float x, float y) {

		keyFrame = MatchAssets.playerTeleportGround;

		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void rebound(float x, float y) {

		keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);

		batcher.drawSprite(x, y, player.accurateDirection * 128f, 128f,
				keyFrame);

	}

	@Override
	public void chargeEnergy(float x, float y) {
	}

	@Override
	public void superAttack(float x, float y) {

		keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime,
				player);

		player.hitFrame = 8;

		// maxNearEnemy is set while frameNumber is 0: 50 here, 80 for the ultimate.
		if (player.frameNumber == 0) {
			player.maxNearEnemy = 50;
		}

		if (player.frameNumber >= 5 && player.frameNumber <= 7) {

			// dash forward until the players meet
			if (!world.arePlayersClose) {
				// Runs once per draw call, so on frames 5 to 7 the player advances 7 units per
				// rendered frame; ten calls move it 70 units unless world.arePlayersClose turns
				// true first.
				player.position.x += player.direction * 7;
			}
			batcher.drawSprite(x, y, player.direction * 192f, 128f, keyFrame);

		} else if (player.frameNumber == 8 || player.frameNumber == 9) {

			// Frames 8 and 9 draw at 256, twice the normal width.
			batcher.drawSprite(x, y, player.direction * 256f, 128f, keyFrame);

		} else {

			batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);

		}

	}

	@Override
	public void ultimateAttack(float x, float y) {

		keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime,
				player);
		player.hitFrame = 3;

		if (player.frameNumber == 0) {
			player.maxNearEnemy = 80;
		}

		batcher.drawSprite(x, y, player.direction * 128f, 128f, keyFrame);
		// Frames 3 to 7 add a second sprite 96 units ahead; playAnimation3 gets frameNumber - 3,
		// so frame 3 shows index 0 and frame 7 index 4.
		if (player.frameNumber >= 3 && player.frameNumber <= 7) {
			batcher.drawSprite(x + player.direction * 96, y, player.direction
					* 128f, 128f, assets.playerUltimateProjectile1
					.playAnimation3(player.frameNumber - 3));
		}

	}

	@Override
	public void endBatch() {

		batcher.endBatch();

	}

	@Override
	public void resume() {

		// Reloads this fighter's sheet, the texture beginBatch binds; dispose below frees it.
		playerTexture.reload();

	}

	@Override
	public void dispose() {

		playerTexture.dispose();

	}

}
