package com.ralridor.dragon.gameLow.fightingAssets;

import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.gameLow.MatchScreenWorld;
import com.ralridor.dragon.gameLow.Player;

/**
 * KurapikaAnimation without its ultimate projectile, for fighters whose assets have no projectile
 * frames. The super lands on frame 6, which the shortest super drawn here (7 frames) reaches.
 */
public class MeleeAnimation extends KurapikaAnimation {

    public MeleeAnimation(SpriteBatcher batcher, MatchScreenWorld world, Player player) {
        super(batcher, world, player);
    }

    @Override
    public void superAttack(float x, float y) {
        super.superAttack(x, y);
        player.hitFrame = 6;
    }

    @Override
    public void ultimateAttack(float x, float y) {
        keyFrame = assets.playerUltimateAttack.playAnimation2(world.deltaTime, player);
        player.hitFrame = 10;
        if (player.frameNumber == 0)
            player.maxNearEnemy = 100;
        batcher.drawSprite(x, y, 128 * player.direction, 128, keyFrame);
    }
}
