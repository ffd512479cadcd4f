package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.gameLow.fightingAssets.LocationAssets;

/**
 * The match: two fighters, the controllers that move them and the hits between them. The screen
 * sets btnPressed and the pause flags and calls update every frame; MatchScreenRenderer draws it,
 * and the fighters' animation classes advance their frames and projectiles while drawing.
 */
public class MatchScreenWorld {
    static final float STAGE_WIDTH = 480;
    /** Game mode 1: set on the phone that joined, whose own fighter is then player 2. */
    public static boolean joiner;

    public PlayerData playerData;
    public Player player1, player2;
    public float deltaTime;
    public LocationAssets locationAssets;
    public boolean introDone, pausePressed, pauseAvailable = true, areYouSure, comboList;
    public int btnPressed;
    public int difficulty;
    public int highestCombo;
    public boolean arePlayersClose;
    /** player1AI and computerAI3 fight a match against the computer; the other two game mode 1. */
    public PlayerAI player1AI, computerAI3, multiBluePlayerAI, multiBlueRecieveAI;
    AttackRecieverHandler handler = new AttackRecieverHandler(this);

    public MatchScreenWorld(PlayerData playerData) {
        this.playerData = playerData;
        difficulty = playerData.difficulty;
        player1 = new Player(140, 1);
        player2 = new Player(340, -1);
        // Survival carries player 1's life over from the last match (0 while none is carried).
        if (playerData.player1HealthSurvival > 0)
            player1.lifePoints = playerData.player1HealthSurvival;
        player1AI = new PlayerAI(this, player1, player2);
        computerAI3 = new ComputerAI(this, player2, player1);
        Player local = multiPlayer();
        Player remote = local == player1 ? player2 : player1;
        multiBluePlayerAI = new PlayerAI(this, local, remote);
        multiBlueRecieveAI = new PlayerAI(this, remote, local);
    }

    /** deltaTime stays live for the renderer; nothing moves while paused or before the intro ends. */
    public void update(float deltaTime) {
        this.deltaTime = deltaTime;
        if (pausePressed)
            return;
        player1.stateTime += deltaTime;
        player2.stateTime += deltaTime;
        if (!introDone)
            return;
        boolean multi = playerData.getGameMode() == 1;
        PlayerAI local = multi ? multiBluePlayerAI : player1AI;
        PlayerAI other = multi ? multiBlueRecieveAI : computerAI3;
        local.btnPressed = btnPressed;
        local.update(deltaTime);
        other.update(deltaTime);
        for (Player p : new Player[] {player1, player2}) {
            p.position.x = Math.max(Player.PLAYER_WIDTH / 2,
                    Math.min(STAGE_WIDTH - Player.PLAYER_WIDTH / 2, p.position.x));
            p.updateBounds();
            if (p.damageAnimation > 0)
                p.damageAnimation--;
            if (p.comboAnimation > 0)
                p.comboAnimation--;
            if (p.lifePoints == 0)
                p.condition = 1;
        }
        arePlayersClose = isNearEnemy(0);
        strike(local, other);
        strike(other, local);
        highestCombo = Math.max(highestCombo, local.player.combo);
    }

    /**
     * Lands the attacker's move once: an attack at its hitFrame, a super or ultimate at its
     * hitFrame or, with a projectile, when the animation finds the shot on the receiver.
     */
    private void strike(PlayerAI attacker, PlayerAI receiver) {
        Player p = attacker.player, o = receiver.player;
        int state = p.getState();
        if (p.reducedLifePoints)
            return;
        if (state == 7 && p.frameNumber == p.hitFrame)
            handler.sendHit(p, o);
        else if ((state == 8 || state == 9) && p.projectileAttack == null
                && p.frameNumber == p.hitFrame)
            handler.sendSuperUltimateHit(p, o);
        else if ((state == 8 || state == 9) && p.superUltimateHitEnemy)
            handler.sendSuperUltimateHit(p.projectileAttack.bounds, p, o);
        // Combo finishers, supers, ultimates and the last blow knock the receiver down.
        if (p.reducedLifePoints && o.getState() == Player.STATE_RECEIVING_HIT)
            receiver.hit(state != 7 || p.attackValue >= 4 || o.lifePoints == 0 ? 15
                    : 11 + (p.combo - 1) % 4);
    }

    /** The gap between the two fighters' bodies is at most range. */
    public boolean isNearEnemy(float range) {
        return Math.abs(player1.position.x - player2.position.x) - Player.PLAYER_WIDTH <= range;
    }

    /** The receiver is in front of the attacker, its body at most range away. */
    public boolean newIsNearEnemy4(float range, Player attacker, Player receiver) {
        float dx = receiver.position.x - attacker.position.x;
        return dx * attacker.direction >= 0 && Math.abs(dx) - Player.PLAYER_WIDTH <= range;
    }

    /** Game mode 1: this phone's fighter. */
    public Player multiPlayer() {
        return joiner ? player2 : player1;
    }

    /**
     * The local fighter's score is its health in % plus the rank bonus (+150 on difficulty 1
     * against the computer, else +100), times 10, plus 10 a hit of the highest combo. A win
     * earns a tenth of it in coins.
     */
    public void calculateScoreCoins() {
        boolean multi = playerData.getGameMode() == 1;
        Player p = multi ? multiPlayer() : player1;
        int bonus = !multi && difficulty == 1 ? 150 : 100;
        p.score = ((int) (p.lifePoints * 100f / Player.MAX_LIFE) + bonus) * 10 + highestCombo * 10;
        p.coins = p.condition == 1 ? 0 : p.score / 10;
    }
}
