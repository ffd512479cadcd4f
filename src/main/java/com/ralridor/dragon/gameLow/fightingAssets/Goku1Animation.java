/*
 * Draws one fighter's sprites through a shared SpriteBatcher, with one method per fighting state,
 * and for the two special attacks it also runs the projectile's gameplay. Each drawing method
 * takes a TextureRegion from the player's PlayerAssets, or from the static MatchAssets for two
 * teleport frames. It then draws that region at the given coordinates, multiplying the width by a
 * direction sign so the sprite is mirrored. Looping frames are chosen from player.stateTime, while
 * sequenced attacks go through playAnimation2 with world.deltaTime and the player. Drawing is
 * bracketed by beginBatch and endBatch. The super and ultimate attacks share state with Player
 * (frameNumber, projectileAttack, controlledAnimation, superUltimateHitEnemy, superAttackCounter)
 * to spawn a ProjectileAttack, move it, draw it and detect a hit on the opponent.
 */
package com.ralridor.dragon.gameLow.fightingAssets;

import android.util.Log;

import com.ralridor.dragon.framework.FightingAnimation;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.gl.Texture;
import com.ralridor.dragon.framework.gl.TextureRegion;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;
import com.ralridor.dragon.gameLow.ProjectileAttack;

public class Goku1Animation extends FightingAnimation {
    MatchScreenWorld world;
    Player player;
    PlayerAssets assets;
    Texture playerTexture;
    TextureRegion keyFrame;
    /**
     * Frame number saved just before controlledAnimation.update in the super and ultimate attacks;
     * it is passed to playAnimation3 so the pose shown is the one from before the update.
     */
    int oldKeyFrame = 0;
    SpriteBatcher batcher;
    /**
     * The opponent, whose bounds the projectile attacks are tested against.
     */
    Player player2;

    public Goku1Animation (SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        this.batcher = batcher;
        this.world = world;
        this.player = player;
        assets = player.assets;
        playerTexture = assets.playerTexture;
        // Compares references: the player that is not world.player1 gets world.player1 as its
        // opponent, and player1 gets world.player2.
        if (this.player == world.player1)
            player2 = world.player2;
        else
            player2 = world.player1;
    }

    @Override
    public void beginBatch () {
        batcher.beginBatch(playerTexture);
    }

    @Override
    public void playerImage (float x, float y, float direction) {
        // A 64x64 portrait drawn 3 units below y; a negative direction gives a negative width,
        // which mirrors the sprite.
        batcher.drawSprite(x, y - 3, 64 * direction, 64, assets.playerImage);
    }

    @Override
    public void entrance (float x, float y) {
        // The entrance frame is chosen from the frame time and the player rather than from
        // stateTime, and it is drawn larger (256x192) and raised by 32 so the taller art stays
        // above the ground line.
        keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
        batcher.drawSprite(x, y + 32, 256 * player.direction, 192, keyFrame);
    }

    @Override
    public void idle (float x, float y) {
        keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void idle (float x, float y, float width, float height) {
        keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);
        // Same frames as the other idle, but the caller picks the size; only the width is mirrored
        // by direction.
        batcher.drawSprite(x, y, width * player.direction, height, keyFrame);
    }

    @Override
    public void moveRight (float x, float y) {
        keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
        batcher.drawSprite(x, y, 128, 128, keyFrame);
    }

    @Override
    public void moveLeft (float x, float y) {
        // Left movement reuses the right-movement frames and mirrors them with a fixed -128 width,
        // ignoring player.direction.
        keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
        batcher.drawSprite(x, y, -128, 128, keyFrame);
    }

    @Override
    public void attack1 (float x, float y) {
        // frameNumber is read after playAnimation2, so the width check below uses the frame that
        // has just been chosen.
        keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
        // Written on every draw call, so while attack1 is playing the player always carries 3 as
        // its hitFrame.
        player.hitFrame = 3;
        // The extended-limb frames need wider art: frames 3 and 4 are drawn 192 wide, and all
        // others are drawn 128 wide.
        if (player.frameNumber == 3 || player.frameNumber == 4) {
            batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
        } else {
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void attack2 (float x, float y) {
        keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
        player.hitFrame = 3;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void attack3 (float x, float y) {
        keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
        player.hitFrame = 6;
        // Frames 5 to 7 use the 192-wide art; with direction -1, frame 6 is drawn with width -192.
        if (player.frameNumber == 5 || player.frameNumber == 6 || player.frameNumber == 7) {
            batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
        } else {
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void attack4 (float x, float y) {
        keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
        player.hitFrame = 4;
        // There are three widths: frames 4, 9 and 10 are 192 wide, frames 5 to 8 are 256 wide, and
        // everything else is 128 wide. For example, frame 7 is drawn 256 wide.
        if (player.frameNumber == 4 || player.frameNumber == 9 || player.frameNumber == 10) {
            batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
        } else if (player.frameNumber >= 5 && player.frameNumber <= 8) {
            batcher.drawSprite(x, y, 256 * player.direction, 128, keyFrame);
        } else {
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void attack5 (float x, float y) {
        keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
        player.hitFrame = 3;
        // Only frame 6 of this attack is drawn wide.
        if (player.frameNumber == 6) {
            batcher.drawSprite(x, y, 192 * player.direction, 128, keyFrame);
        } else {
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void charge (float x, float y) {
        keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void guard (float x, float y) {
        keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void guardBroken (float x, float y) {
        // A broken guard shows the third hit pose.
        keyFrame = assets.playerHit3;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hit1 (float x, float y) {
        keyFrame = assets.playerHit1;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hit2 (float x, float y) {
        keyFrame = assets.playerHit2;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hit3 (float x, float y) {
        keyFrame = assets.playerHit3;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hit4 (float x, float y) {
        keyFrame = assets.playerHit4;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hitFly (float x, float y) {
        keyFrame = assets.playerHitFly;
        // The knockdown poses use accurateDirection rather than direction to choose the mirroring.
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void hitFall (float x, float y) {
        keyFrame = assets.playerHitFall;
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void hitGround (float x, float y) {
        keyFrame = assets.playerHitGround;
        // The grounded pose is wider (192) because the body lies flat.
        batcher.drawSprite(x, y, 192 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void teleport (float x, float y) {
        // Taken from the static MatchAssets, not from this player's assets, unlike teleport2.
        keyFrame = MatchAssets.playerTeleport;
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void teleport2 (float x, float y) {
        keyFrame = assets.playerTeleport2;
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void teleportGround (float x, float y) {
        keyFrame = MatchAssets.playerTeleportGround;
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void rebound (float x, float y) {
        // Stepped by playAnimation2 like the attacks, but without setting hitFrame.
        keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
        batcher.drawSprite(x, y, 128 * player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void chargeEnergy (float x, float y) {

    }

    @Override
    public void superAttack (float x, float y) {
        // On frame 0 the projectile is created 100 units ahead of player.position.x in the facing
        // direction, with an 84x32 box. The controller is seeded from the projectile's state. This
        // runs on every call while the frame stays 0, so both objects are rebuilt until the
        // animation advances.
        if (player.frameNumber == 0) {
            player.projectileAttackPositionx = player.position.x + player.direction * 100;
            player.projectileAttackPositiony = player.position.y;
            player.projectileAttackWidth = 84;
            player.projectileAttackHeight = 32;
            player.maxNearEnemy = 0;
            player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,
                    player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
            player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
        }
        oldKeyFrame = player.frameNumber;
        // update dereferences projectileAttack, which only the frame-0 branch creates, so the
        // attack must be entered at frame 0.
        player.controlledAnimation.update(player.projectileAttack.state);
        if (player.frameNumber > 0) {
            // While the controller reports a stop, the animation does not advance; playAnimation3
            // keeps showing the saved frame.
            if (player.controlledAnimation.stopAnimation()) {
                // Hold the current frame while the projectile travels
                keyFrame = assets.playerSuperAttack.playAnimation3(oldKeyFrame);
                if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
                    // The push is applied only while the projectile is flying (state 2) and has
                    // not hit. With direction 1 it is 100*1/5 = 20, and with direction -1 it is
                    // -20.
                    player.projectileAttack.setAccelX((100 * player.direction) / 5);
                }
                batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
            } else {

                keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
                // Frames 4 and 5 use 256-wide art at x. Frames 6 and 7 are also 256 wide but
                // shifted 24 units forward, for example x-24 when facing left.
                if (player.frameNumber >= 4 && player.frameNumber <= 5) {
                    batcher.drawSprite(x, y, 256 * player.direction, 128, keyFrame);
                } else if (player.frameNumber >= 6 && player.frameNumber <= 7) {
                    batcher.drawSprite(24 * player.direction + x, y, 256 * player.direction, 128, keyFrame);
                } else {
                    batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
                }
                    // Frame 8 launches the projectile by raising its state to 2; a state already
                    // at 2 or above is left as it is.
                    if (player.frameNumber == 8) {
                        if (player.projectileAttack.state < 2)
                            player.projectileAttack.state = 2;
                    }

            }

        }

        // Frame 0 is drawn here because the block above only handles frames after 0.
        if (player.frameNumber == 0) {
            keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
        // After frame 0 the projectile moves every call, but it is drawn only in state 2, at its
        // own x and at the player's sprite y.
        if (player.frameNumber > 0 && player.projectileAttack != null) {
            player.projectileAttack.update(world.deltaTime);
            if (player.projectileAttack.state == 2) {
                batcher.drawSprite(player.projectileAttack.position.x, y, 128 * player.direction, 128, assets.playerUltimateProjectile1.getLoopingFrame(player.stateTime));
            }
            // A hit counts only while the animation is on frame 8. It marks the hit, so the push
            // above is no longer applied, sets the acceleration to 0 and starts the counter only
            // if it is not already counting.
            if (OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber ==(8)) {
                player.superUltimateHitEnemy = true;
                player.projectileAttack.setAccelX(0);
                if (!player.superAttackCounter.isCounterCounting()) {
                    player.superAttackCounter.startCounter();
                }
            }
        }

    }

    @Override
    public void ultimateAttack (float x, float y) {
        if (player.frameNumber == 0) {
            // Same setup as the super attack, but the projectile starts 140 units ahead.
            player.projectileAttackPositionx = player.position.x + player.direction * 140;
            player.projectileAttackPositiony = player.position.y;
            player.projectileAttackWidth = 84;
            player.projectileAttackHeight = 32;
            player.maxNearEnemy = 0;
            player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx, player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
            player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
        }
        oldKeyFrame = player.frameNumber;
        player.controlledAnimation.update(player.projectileAttack.state);
        if (player.frameNumber > 0) {
            if (player.controlledAnimation.stopAnimation()) {

                // Logs on every held frame.
                Log.e("TAG", "stopAnimation = " + player.controlledAnimation.stopAnimation());
                keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);
                if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
                    player.projectileAttack.setAccelX((100 * player.direction) / 5);
                }

                batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);

            } else {

                keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);

                    // The ultimate attack launches on frame 11 instead of frame 8.
                    if (player.frameNumber == 11) {
                        if (player.projectileAttack.state < 2)
                            player.projectileAttack.state = 2;
                    }
                batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
            }
        }

        if (player.frameNumber == 0) {
            keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
            batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
        }
        if (player.frameNumber > 0 && player.projectileAttack != null) {
            player.projectileAttack.update(world.deltaTime);
            // The beam is drawn from state 1 onward, earlier than the super projectile, which
            // waits for state 2.
            if (player.projectileAttack.state >= 1) {
                // Beam body stretched between the player and the projectile head
                batcher.drawSprite((x + ((player.PLAYER_WIDTH / 2.f) * player.direction) + player.projectileAttack.position.x) / 2, y, (x + (player.PLAYER_WIDTH * player.direction) - player.projectileAttack.position.x), 128, assets.playerSuperProjectile2);
                // The start cap is drawn PLAYER_WIDTH+30 units in front of x.
                batcher.drawSprite(((player.PLAYER_WIDTH + 30) * player.direction) + x, y, 128 * player.direction, 128, assets.playerSuperProjectile1);
                // The head sprite follows the projectile's x.
                batcher.drawSprite(player.projectileAttack.position.x, y, 128 * player.direction, 128, assets.playerSuperProjectile3);
            }
            // As with the super attack, contact counts only on the launch frame, here 11.
            if (OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber == (11)) {
                player.superUltimateHitEnemy = true;
                player.projectileAttack.setAccelX(0);
                if (!player.superAttackCounter.isCounterCounting()) {
                    player.superAttackCounter.startCounter();
                }
            }
        }

    }

    @Override
    public void endBatch () {
        // Ends the batch opened by beginBatch so the sprites queued since then are rendered.
        batcher.endBatch();
    }

    @Override
    public void resume () {
        // Reloads the texture so it can be drawn again after a resume.
        playerTexture.reload();
    }

    @Override
    public void dispose () {
        // Releases the texture; drawing with this animation afterwards would use a disposed
        // texture.
        playerTexture.dispose();
    }

    @Override
    public void nextTransformation () {

    }
}
