/*
 * Draws one fighter's sprite for whichever fight state the caller names, through a shared
 * SpriteBatcher, into the batch that beginBatch opens on the player's texture and endBatch closes.
 * Most state methods fetch a frame from the player's assets and pick the sprite size from the
 * current frame number. Sprite width is multiplied by the facing direction, so a negative width
 * mirrors the sprite. The attack methods also write combat values onto the Player. The super and
 * ultimate methods create a ProjectileAttack, move it through its states and test it against the
 * opponent's bounds.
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

public class Ichigo1Animation extends FightingAnimation {

    TextureRegion keyFrame;
    /**
     * Holds the frame number seen before the ControlledAnimation update, so that a halted
     * animation keeps showing that same frame.
     */
    int oldKeyFrame = 0;
    SpriteBatcher batcher;
    MatchScreenWorld world;
    Player player;
    PlayerAssets assets;
    Texture playerTexture;
    /**
     * The opponent. Only the super and ultimate overlap tests read it.
     */
    Player player2;

    public Ichigo1Animation(SpriteBatcher batcher, MatchScreenWorld world, Player player){
        this.batcher = batcher;
        this.world = world;
        this.player = player;
        assets = player.assets;
        playerTexture = assets.playerTexture;
        // Reference comparison: any player that is not world.player1 gets world.player1 as its
        // opponent.
        if(this.player == world.player1){
            player2 = world.player2;
        }else{
            player2 = world.player1;
        }

        // Both flags start true. While entranceDiffMove stays set, moveRight and moveLeft show the
        // playerUltimateProjectile4 loop instead of walking frames.
        player.entranceMove = true;
        player.entranceDiffMove = true;

    }


    @Override
    public void beginBatch() {
        batcher.beginBatch(playerTexture);
    }

    @Override
    public void playerImage(float cx, float cy, float direction) {
        // A smaller 64 by 64 portrait, drawn 4 units below the given centre.
        batcher.drawSprite(cx, cy - 4, 64*direction, 64, assets.playerImage);
    }


    @Override
    public void entrance(float cx, float cy) {
        // The entrance frame is drawn 256 wide, twice the usual 128.
        keyFrame = assets.playerEntrance.getNonLoopingFrame(world.deltaTime, player);
        batcher.drawSprite(cx, cy, 256 * player.direction, 128, keyFrame);
    }

    @Override
    public void nextTransformation(){

    }

    @Override
    public void chargeEnergy(float cx, float cy){
    }

    @Override
    public void idle(float cx, float cy) {
        // The looping frame is chosen from the player's own stateTime, so the idle cycle restarts
        // with the player's state time.
        keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);

        batcher.drawSprite(cx, cy, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void idle(float cx, float cy, float cWidth, float cHeight) {
        keyFrame = assets.playerIdle.getLoopingFrame(player.stateTime);

        // This overload lets the caller choose the size. Only the width follows the facing.
        batcher.drawSprite(cx,cy, cWidth*player.direction, cHeight, keyFrame);
    }

    @Override
    public void moveRight(float cx, float cy) {
        if(player.entranceDiffMove){
            keyFrame = assets.playerUltimateProjectile4.getLoopingFrame(player.stateTime);

        }else {
            keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
        }
        // The width is always positive here, while moveLeft passes -128 with the same frames.
        // Walking frames therefore follow the move, not player.direction.
        batcher.drawSprite(cx, cy, 128, 128, keyFrame);
    }

    @Override
    public void moveLeft(float cx, float cy) {
        if(player.entranceDiffMove) {
            keyFrame = assets.playerUltimateProjectile4.getLoopingFrame(player.stateTime);
        }else{
            keyFrame = assets.playerMoveRight.getLoopingFrame(player.stateTime);
        }
        batcher.drawSprite(cx, cy, -128, 128, keyFrame);
    }

    @Override
    public void attack1(float cx, float cy) {
        keyFrame = assets.playerAttack1.playAnimation2(world.deltaTime, player);
        // hitFrame is written on every draw. maxNearEnemy is set to 50 only while frameNumber is
        // 0.
        player.hitFrame = 2;
        if(player.frameNumber == 0){
            player.maxNearEnemy = 50;
        }
        // frameNumber is read after the frame call. Frames 2 and 3 get a 192-wide sprite, for
        // example -192 when direction is -1, and every other frame uses 128.
        if(player.frameNumber == 2 || player.frameNumber == 3) {

            batcher.drawSprite(cx, cy, 192*player.direction, 128, keyFrame);
        }else {

            batcher.drawSprite(cx, cy, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void attack2(float cx, float cy) {
        keyFrame = assets.playerAttack2.playAnimation2(world.deltaTime, player);
        player.hitFrame = 2;
        if(player.frameNumber == 0){
            player.maxNearEnemy = 50;
        }
        if(player.frameNumber == 0){
            // Frame 0 is raised 32 units and drawn with an angle of direction*90, which is +90
            // facing one way and -90 the other.
            batcher.drawSprite(cx, cy + 32, 192 * player.direction, 128, player.direction * 90, keyFrame);
        }else if(player.frameNumber == 2) {
            batcher.drawSprite(cx, cy, 256 * player.direction, 128, keyFrame);
            // On frame 2 an overlay is drawn over the body, 20 units forward in the facing
            // direction and 16 up.
            batcher.drawSprite(player.direction*20 + cx, 16 + cy, 256 * player.direction, 128, assets.playerSuperProjectile1);
        }else if(player.frameNumber == 3 || player.frameNumber == 5){
            batcher.drawSprite(cx, cy, 192 * player.direction, 128, keyFrame);

        }else{

            batcher.drawSprite(cx, cy, 128 * player.direction, 128, keyFrame);
        }
    }

    @Override
    public void attack3(float cx, float cy) {
        keyFrame = assets.playerAttack3.playAnimation2(world.deltaTime, player);
        player.hitFrame = 3;
        if(player.frameNumber == 0){
            player.maxNearEnemy = 50;
        }
        // Frames 2 and 3 are both 256 wide. Only frame 3 adds the playerSuperProjectile2 overlay,
        // 64 units higher.
        if(player.frameNumber ==  2){
            batcher.drawSprite(cx, cy, 256*player.direction, 128, keyFrame);
        }else if(player.frameNumber == 3){
            batcher.drawSprite(cx, cy, 256 * player.direction, 128, keyFrame);
            batcher.drawSprite(cx, cy + 64, 256 * player.direction, 128, assets.playerSuperProjectile2);
        }else {
            batcher.drawSprite(cx, cy, 128 * player.direction, 128, keyFrame);
        }

    }

    @Override
    public void attack4(float cx, float cy) {


        keyFrame = assets.playerAttack4.playAnimation2(world.deltaTime, player);
        player.hitFrame = 3;
        if(player.frameNumber == 0){
            player.maxNearEnemy = 50;
        }
        if(player.frameNumber == 3 || player.frameNumber == 4){
                batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
                // frameNumber-3 maps frames 3 and 4 onto overlay frames 0 and 1 of
                // playerUltimateProjectile1.
                batcher.drawSprite(cx, cy, player.direction*128, 128, assets.playerUltimateProjectile1.playAnimation3(player.frameNumber-3));

        }else if(player.frameNumber == 7){
            batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
        }else{
            batcher.drawSprite(cx, cy, player.direction*192, 128, keyFrame);
        }

    }

    @Override
    public void attack5(float cx, float cy) {
        keyFrame = assets.playerAttack5.playAnimation2(world.deltaTime, player);
        player.hitFrame = 3;
        if(player.frameNumber == 0){
            player.maxNearEnemy = 50;
        }
        if(player.frameNumber == 0 || player.frameNumber == 1){
            batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
        }else if(player.frameNumber == 4){
            // Frame 4 is shifted 16 units back against the facing direction.
            batcher.drawSprite(cx - player.direction*16, cy, player.direction*256, 128, keyFrame);
        }else{
            batcher.drawSprite(cx, cy, player.direction*256, 128, keyFrame);
        }

    }

    @Override
    public void charge(float cx, float cy) {
        keyFrame = assets.playerCharge.getLoopingFrame(player.stateTime);
        batcher.drawSprite(cx, cy, player.direction*192, 128, keyFrame);
    }

    @Override
    public void guard(float cx, float cy) {
        // Unlike idle, guard passes deltaTime and the player to a non-looping frame call.
        keyFrame = assets.playerGuard.getNonLoopingFrame(world.deltaTime, player);
        batcher.drawSprite(cx, cy, 128*player.direction, 128, keyFrame);
    }

    @Override
    public void guardBroken(float cx, float cy) {
        // A broken guard reuses the playerHit3 still.
        keyFrame = assets.playerHit3;
        batcher.drawSprite(cx, cy, 128*player.direction, 128, keyFrame);
    }

    @Override
    public void hit1(float cx, float cy) {
        keyFrame = assets.playerHit1;
        batcher.drawSprite(cx, cy, 128*player.direction, 128, keyFrame);
    }

    @Override
    public void hit2(float cx, float cy) {
        keyFrame = assets.playerHit2;
        batcher.drawSprite(cx, cy, 128 * player.direction, 128, keyFrame);
    }

    @Override
    public void hit3(float cx, float cy) {
        keyFrame = assets.playerHit3;
        batcher.drawSprite(cx, cy, 128*player.direction, 128, keyFrame);
    }

    @Override
    public void hit4(float cx, float cy) {
        keyFrame = assets.playerHit4;
        batcher.drawSprite(cx, cy, 128*player.direction, 128, keyFrame);

    }

    @Override
    public void hitFly(float cx, float cy) {
        keyFrame = assets.playerHitFly;
        // The hit-fly, fall and ground poses, and the teleport poses below, mirror on
        // accurateDirection instead of direction.
        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void hitFall(float cx, float cy) {
        keyFrame = assets.playerHitFall;

        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void hitGround(float cx, float cy) {
        keyFrame = assets.playerHitGround;
        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void teleport(float cx, float cy) {
        // The teleport still comes from MatchAssets, not from this player's assets.
        keyFrame = MatchAssets.playerTeleport;
        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void teleport2(float cx, float cy) {
        keyFrame = assets.playerTeleport2;

        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);

    }

    @Override
    public void teleportGround(float cx, float cy) {
        keyFrame = MatchAssets.playerTeleportGround;
        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void rebound(float cx, float cy) {
        keyFrame = assets.playerRebound.playAnimation2(world.deltaTime, player);
        batcher.drawSprite(cx, cy, 128*player.accurateDirection, 128, keyFrame);
    }

    @Override
    public void superAttack(float cx, float cy) {

        // For every call where frameNumber is 0, a new 120 by 32 projectile is built 100 units
        // ahead in the facing direction, with its controller made from its state. The setup is
        // therefore redone on each such frame.
        if(player.frameNumber == 0){
            player.projectileAttackPositionx = player.position.x + player.direction*100;
            player.projectileAttackPositiony = player.position.y;
            player.projectileAttackWidth = 120;
            player.projectileAttackHeight = 32;
            player.maxNearEnemy = 20;
            player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,
                    player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
            player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
        }
        // The frame number is saved before the controller updates, so the halted branch can replay
        // exactly that frame.
        oldKeyFrame = player.frameNumber;
        // This call needs the projectile and controller to exist already, which relies on an
        // earlier frame-0 call having created them.
        player.controlledAnimation.update(player.projectileAttack.state);
        if (player.frameNumber > 0) {
            // While halted, the body frame is frozen. Once the projectile is in state 2 and has
            // not hit, its x acceleration is 100*direction/5, which is 20 or -20 for direction 1
            // or -1.
            if (player.controlledAnimation.stopAnimation()) {
                keyFrame = assets.playerSuperAttack.playAnimation3(oldKeyFrame);
                if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
                    player.projectileAttack.setAccelX(100 * player.direction / 5);
                }
                batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
            } else {
                keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);

                // Frame 5 launches the projectile by raising its state to 2. A state already at 2
                // or above is left as it is.
                if (player.frameNumber == 5) {
                    if(player.projectileAttack.state < 2){
                        player.projectileAttack.state = 2;
                    }
                }
                // Frames 0 to 2 and 7 draw 192 wide, 3 and 4 draw 256 wide, and the rest draw 128
                // wide.
                if(player.frameNumber == 0 || player.frameNumber == 1 || player.frameNumber == 2 || player.frameNumber == 7){
                    batcher.drawSprite(cx, cy, player.direction * 192, 128, keyFrame);
                }else if(player.frameNumber == 3 || player.frameNumber == 4) {
                    batcher.drawSprite(cx, cy, player.direction * 256, 128, keyFrame);
                }else{
                    batcher.drawSprite(cx, cy, player.direction * 128, 128, keyFrame);
                }

            }

        }
        // Frame 0 skips the branch above and is drawn here at base width.
        if (player.frameNumber == 0) {
            keyFrame = assets.playerSuperAttack.playAnimation2(world.deltaTime, player);
            batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
        }

        // The projectile moves and draws only after frame 0. Its 192 by 192 sprite is independent
        // of the 120 by 32 hitbox, and a negative state hides it.
        if(player.frameNumber > 0 && player.projectileAttack != null){
            player.projectileAttack.update(world.deltaTime);
            if(player.projectileAttack.state >= 0){
                batcher.drawSprite(player.projectileAttack.position.x,
                        player.projectileAttack.position.y, player.direction*192,192, assets.playerUltimateProjectile2.getLoopingFrame(player.stateTime));
            }
            // A hit counts only while frameNumber is 5. It marks the hit, which also stops later
            // re-acceleration, and zeroes the acceleration. The counter is started only if it is
            // not already counting.
            if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber ==  5){
                player.superUltimateHitEnemy = true;
                player.projectileAttack.setAccelX(0);
                if(!player.superAttackCounter.isCounterCounting()){
                    player.superAttackCounter.startCounter();
                }

            }
        }
    }

    @Override
    public void ultimateAttack(float cx, float cy) {
        // Same setup as superAttack, with a 140 by 64 hitbox and a maxNearEnemy of 40.
        if(player.frameNumber == 0){
            player.projectileAttackPositionx = player.position.x + player.direction*100;
            player.projectileAttackPositiony = player.position.y;
            player.projectileAttackWidth = 140;
            player.projectileAttackHeight = 64;
            player.maxNearEnemy = 40;
            player.projectileAttack = new ProjectileAttack(player.projectileAttackPositionx,
                    player.projectileAttackPositiony, player.projectileAttackWidth, player.projectileAttackHeight);
            player.controlledAnimation = new ControlledAnimation(player.projectileAttack.state, 0, 1);
        }
        oldKeyFrame = player.frameNumber;
        player.controlledAnimation.update(player.projectileAttack.state);
        if (player.frameNumber > 0) {
            if (player.controlledAnimation.stopAnimation()) {
                keyFrame = assets.playerUltimateAttack.playAnimation3(oldKeyFrame);
                if (player.projectileAttack.state == 2 && !player.superUltimateHitEnemy) {
                    player.projectileAttack.setAccelX(100 * player.direction / 5);
                }
                // The halted ultimate body is drawn 256 wide, where superAttack uses 128.
                batcher.drawSprite(cx, cy, player.direction*256, 128, keyFrame);
            } else {
                keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);

                // The ultimate launches at frame 10 instead of frame 5.
                if (player.frameNumber == 10) {
                    if(player.projectileAttack.state < 2){
                        player.projectileAttack.state = 2;
                    }
                }
                // Frames 8 to 10 draw 256 wide and all other frames draw 128.
                if(player.frameNumber == 8 || player.frameNumber == 9 || player.frameNumber == 10){
                    batcher.drawSprite(cx, cy, player.direction * 256, 128, keyFrame);
                }else{
                    batcher.drawSprite(cx, cy, player.direction * 128, 128, keyFrame);
                }

            }

        }
        if (player.frameNumber == 0) {
            keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
            batcher.drawSprite(cx, cy, player.direction*128, 128, keyFrame);
        }

        if(player.frameNumber > 0 && player.projectileAttack != null){
            player.projectileAttack.update(world.deltaTime);
            if(player.projectileAttack.state >= 0){
                // The ultimate projectile sprite is 192 by 256, drawn with a looping frame from
                // playerUltimateProjectile3.
                batcher.drawSprite(player.projectileAttack.position.x,
                        player.projectileAttack.position.y, player.direction*192,256, assets.playerUltimateProjectile3.getLoopingFrame(player.stateTime));
            }
            // A hit only counts on launch frame 10. It is handled the same way as in superAttack.
            if(OverlapTester.overlapRectangles(player.projectileAttack.bounds, player2.bounds) && player.frameNumber ==  10){
                player.superUltimateHitEnemy = true;
                player.projectileAttack.setAccelX(0);
                if(!player.superAttackCounter.isCounterCounting()){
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
        // Reloads the texture taken from the player's assets at construction.
        playerTexture.reload();
    }

    @Override
    public void dispose() {
        // Disposes that same assets texture. It is the object the assets hold, so it is not a
        // private copy.
        playerTexture.dispose();
    }
}
