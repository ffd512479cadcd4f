package com.ralridor.dragon.gameLow;

import android.graphics.Point;

import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Drives one fighter from button codes (1 left, 2 right, 3 charge, 4 guard, 5 attack, 6 super,
 * 7 ultimate, 10 up; 0 none) and keeps the charge points it draws in. Moves, charge and guard
 * last while their button is held; attack, super, ultimate and up act when pressed.
 */
public class PlayerAI {
    static final float WALK_SPEED = 150;
    /** After an attack ends, the next Attack within this time continues the combo. */
    static final float COMBO_WINDOW = 1;
    /** How long hitFly, hitFall and hitGround last. */
    static final float[] KNOCKDOWN_TIME = {0.4f, 0.3f, 0.8f};
    /** playerSound slots of the charge sounds. */
    static final int CHARGE_INTRO = 0, CHARGE_LOOP = 1, CHATIC_POINT = 2;

    /** Paired by index: each charge point and the position it is drawn at. */
    public List<ChargeAnimation> chargeAnimationList = new ArrayList<>();
    public List<Point> chargePos = new ArrayList<>();
    /** The button held on this fighter's side, as the screen (or the other phone) gives it. */
    public int btnPressed;
    final MatchScreenWorld world;
    final Player player, opponent;
    final Random random = new Random();
    int lastBtn;
    float actionTime, chainTime, chargeTime, guardTime;
    int spawned;
    /** Attacks in the current chain (1..4), and the direction pressed after the second. */
    int chain, comboDir;
    boolean nextAttack;

    public PlayerAI(MatchScreenWorld world, Player player, Player opponent) {
        this.world = world;
        this.player = player;
        this.opponent = opponent;
    }

    void update(float deltaTime) {
        Player p = player;
        boolean press = btnPressed != lastBtn;
        lastBtn = btnPressed;
        int btn = p.condition == 0 && opponent.condition == 0 ? btnPressed : 0;
        actionTime += deltaTime;
        chainTime += deltaTime;
        p.accurateDirection = opponent.position.x < p.position.x ? -1 : 1;
        if (press && chain == 2 && (btn == 1 || btn == 2))
            comboDir = btn;
        switch (p.getState()) {
        case 0:
        case 1:
        case 2:
            control(btn, press, deltaTime);
            break;
        case Player.STATE_RECEIVING_HIT:
            // Long enough for the next attack of a combo to land before the fighter recovers.
            if (actionTime > 0.8f)
                recover();
            break;
        case 4:
            if (actionTime > 1)
                hold(0, 0);
            break;
        case 5:
            if (p.action < 17)
                p.position.x -= p.accurateDirection * WALK_SPEED * deltaTime;
            // The loser stays on the ground.
            if (p.action < 18 && actionTime > KNOCKDOWN_TIME[p.action - 15]
                    && (p.action < 17 || p.lifePoints > 0))
                start(p.action + 1, 5);
            else if (p.action == 18 && p.playAnimation == 3)
                recover();
            break;
        case 7:
            if (press && btn == 5)
                nextAttack = true;
            if (p.playAnimation == 3) {
                hold(0, 0);
                chainTime = 0;
                if (nextAttack)
                    attack();
            }
            break;
        case 8:
        case 9:
            endSpecial(deltaTime);
            break;
        case 12:
            if (actionTime > 0.3f)
                hold(0, 0);
            break;
        }
        updateChargePoints(deltaTime);
        if (p.getState() != 2 && p.guardPoints < Player.MAX_GUARD
                && (guardTime += deltaTime) >= 0.1f) {
            guardTime = 0;
            // A broken guard comes back once it is full again.
            if (++p.guardPoints == Player.MAX_GUARD)
                p.isGuardAvalible = true;
        }
    }

    private void control(int btn, boolean press, float deltaTime) {
        Player p = player;
        if (p.getState() == 2 && p.guardPoints == 0) {
            p.isGuardAvalible = false;
            start(10, 4);
        } else if (press && btn == 5) {
            attack();
        } else if (press && btn == 6 && p.chaticPoints >= 40) {
            special(19, 8, 40);
            p.superAttackCount++;
        } else if (press && btn == 7 && p.chaticPoints >= 70) {
            special(20, 9, 70);
            p.ultimateAttackCount++;
        } else if (press && btn == 10 && p.teleportPoints > 0) {
            p.teleportPoints--;
            p.teleportCount++;
            p.previousPostionX = p.position.x;
            // Reappears just behind the opponent.
            p.position.x = opponent.position.x + p.accurateDirection * (Player.PLAYER_WIDTH + 16);
            start(21, 12);
        } else if (btn == 1 || btn == 2) {
            int dir = btn == 2 ? 1 : -1;
            hold(btn, 0);
            if (!world.arePlayersClose || dir != p.accurateDirection)
                p.position.x += dir * WALK_SPEED * deltaTime;
        } else if (btn == 3) {
            if (p.getState() != 1)
                play(CHARGE_INTRO);
            hold(8, 1);
        } else if (btn == 4 && p.isGuardAvalible) {
            hold(9, 2);
        } else {
            hold(0, 0);
        }
    }

    /**
     * Attack, Attack, then Right (combo 1) or Left (combo 2), then Attack, Attack: attack1,
     * attack2, attack3, then attack4 or attack5. Without a direction the chain starts again.
     */
    private void attack() {
        int step = chainTime < COMBO_WINDOW ? chain + 1 : 1;
        if (step == 3 && comboDir == 0 || step > 4)
            step = 1;
        if (step == 1)
            comboDir = 0;
        chain = step;
        nextAttack = false;
        player.attackValue = step < 4 ? step : comboDir == 2 ? 4 : 5;
        start(player.attackValue + 2, 7);
        player.attackCount++;
    }

    private void special(int action, int state, int cost) {
        Player p = player;
        p.chaticPoints -= cost;
        p.isSuper = action == 19;
        p.attackValue = 0;
        p.projectileAttack = null;
        p.superUltimateHitEnemy = false;
        p.superAttackCounter.stopCounter();
        chain = 0;
        start(action, state);
    }

    /**
     * A move without a projectile ends with its animation. One with a projectile holds its pose
     * while the shot flies, until it leaves the stage or 0.4 s after it hit.
     */
    private void endSpecial(float deltaTime) {
        Player p = player;
        ProjectileAttack shot = p.projectileAttack;
        if (p.superAttackCounter.isCounterCounting())
            p.superAttackCounter.updateCounter(deltaTime);
        if (p.playAnimation == 3 || shot != null && shot.state == 2
                && (shot.position.x < -64 || shot.position.x > MatchScreenWorld.STAGE_WIDTH + 64
                || p.superAttackCounter.getCounterTime() > 0.4f))
            hold(0, 0);
    }

    /** Called by the world when this fighter is hit: reaction 11..14 (hit1..4) or 15 (hitFly). */
    void hit(int reaction) {
        chain = 0;
        nextAttack = false;
        start(reaction, reaction == 15 ? 5 : Player.STATE_RECEIVING_HIT);
    }

    /** Back on its feet, the fighter ends the opponent's combo. */
    private void recover() {
        opponent.combo = 0;
        hold(0, 0);
    }

    /** A held action (idle, walk, charge, guard): faces the opponent, from frame 0 when new. */
    private void hold(int action, int state) {
        if (player.action != action)
            player.frameNumber = 0;
        player.action = action;
        player.setState(state);
        player.direction = player.accurateDirection;
    }

    /** A timed action, played from frame 0 by the animation class. */
    void start(int action, int state) {
        player.action = action;
        player.setState(state);
        player.frameNumber = 0;
        player.playAnimation = 1;
        player.reducedLifePoints = false;
        player.maxNearEnemy = 20;
        actionTime = 0;
    }

    /**
     * While charging, a point rises every 0.2 s and homes in on the fighter; each that arrives
     * gives 2 chatic points.
     */
    private void updateChargePoints(float deltaTime) {
        if (player.getState() == 1 && (chargeTime += deltaTime) >= 0.2f) {
            chargeTime = 0;
            chargeAnimationList.add(new ChargeAnimation(random, player));
            chargePos.add(new Point());
            if (++spawned % 5 == 0)
                play(CHARGE_LOOP);
        }
        for (int i = chargeAnimationList.size() - 1; i >= 0; i--) {
            chargeAnimationList.get(i).update(deltaTime, chargePos.get(i));
            if (chargeAnimationList.get(i).arrived) {
                chargeAnimationList.remove(i);
                chargePos.remove(i);
                player.chaticPoints = Math.min(Player.MAX_CHATIC, player.chaticPoints + 2);
                play(CHATIC_POINT);
            }
        }
    }

    /** Slots a fighter has no sound for stay empty. */
    static void play(int slot) {
        if (MatchAssets.playerSound[slot] != null)
            MatchAssets.playSound(MatchAssets.playerSound[slot]);
    }
}
