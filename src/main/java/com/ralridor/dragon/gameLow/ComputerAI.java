package com.ralridor.dragon.gameLow;

/**
 * The computer's fighter: it presses the buttons a player has. On difficulty 1 it thinks more
 * often, guards more and finishes its combos; on 0 it pauses between them.
 */
public class ComputerAI extends PlayerAI {
    float thinkTime;
    int next;

    public ComputerAI(MatchScreenWorld world, Player player, Player opponent) {
        super(world, player, opponent);
    }

    @Override
    void update(float deltaTime) {
        boolean hard = world.difficulty == 1;
        if ((thinkTime += deltaTime) >= (hard ? 0.15f : 0.4f)) {
            thinkTime = 0;
            next = think(hard);
        }
        btnPressed = next;
        // Attack, super, ultimate and up act on a press, so they are let go after one frame.
        if (next >= 5)
            next = 0;
        super.update(deltaTime);
    }

    private int think(boolean hard) {
        int toward = player.accurateDirection == 1 ? 2 : 1;
        int opponentState = opponent.getState();
        if (opponentState >= 7 && opponentState <= 9 && player.isGuardAvalible
                && random.nextFloat() < (hard ? 0.7f : 0.2f))
            return 4;
        if (player.chaticPoints >= 70)
            return 7;
        if (player.chaticPoints >= 40 && random.nextBoolean())
            return 6;
        if (!world.arePlayersClose && player.teleportPoints > 0 && random.nextFloat() < 0.05f)
            return 10;
        if (!world.arePlayersClose)
            return player.chaticPoints < 40 && random.nextFloat() < 0.3f ? 3 : toward;
        // On easy it lets the combo window pass after two attacks, so the player can get up.
        if (!hard && chain == 2 && chainTime < COMBO_WINDOW)
            return 0;
        return hard && chain == 2 && comboDir == 0 ? toward : 5;
    }
}
