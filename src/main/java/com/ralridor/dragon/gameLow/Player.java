package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.gl.Counter;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.gameLow.fightingAssets.ControlledAnimation;
import com.ralridor.dragon.gameLow.fightingAssets.PlayerAssets;

/**
 * One fighter's state, shared by the world (rules), its animation class (frames) and the renderer.
 * States: 0 free, 1 charging, 2 guarding, 3 receiving a hit, 4 guard broken, 5 knocked down,
 * 7 attacking, 8 super, 9 ultimate, 12 teleporting.
 */
public class Player {
    public static final int STATE_RECEIVING_HIT = 3;
    public static final float PLAYER_WIDTH = 64;
    public static final float PLAYER_HEIGHT = 128;
    public static final float GROUND_Y = 110;
    public static final int MAX_LIFE = 228;
    public static final int MAX_GUARD = 44;
    public static final int MAX_CHATIC = 100;
    public static final int MAX_TELEPORT = 4;

    public Vector2 position;
    public Rectangle bounds;
    /** Facing toward the opponent, turned only while free; accurateDirection turns every frame. */
    public int direction, accurateDirection;
    public float stateTime;
    public int frameNumber;
    public int playAnimation;
    public boolean nonLoopingAnimtaion;
    public boolean entranceDone, entranceMove, entranceDiffMove, entranceDiffIdle,
            entranceStartStanding;
    public float entranceX;
    public int action;
    public int hitFrame;
    public float maxNearEnemy;
    public ProjectileAttack projectileAttack;
    public ControlledAnimation controlledAnimation;
    public float projectileAttackPositionx, projectileAttackPositiony, projectileAttackWidth,
            projectileAttackHeight;
    public boolean superUltimateHitEnemy;
    public Counter superAttackCounter = new Counter();
    public boolean isSuper;
    public int cancelAttack;
    /** Set by a landed hit (guarded or not); cleared when a move starts, so a move lands once. */
    public boolean reducedLifePoints;
    public int combo, comboAnimation;
    public int lifePoints = MAX_LIFE, damageAnimation;
    public int chaticPoints, teleportPoints = MAX_TELEPORT, guardPoints = MAX_GUARD;
    public boolean isGuardAvalible = true;
    public float previousPostionX;
    /** 1 once this player has lost. */
    public int condition;
    public int score, coins;
    public int teleportCount, attackCount, superAttackCount, ultimateAttackCount;
    public PlayerAssets assets;
    int state;
    /** 1..5 for attack1..attack5, 0 for the super and ultimate. */
    int attackValue;

    /** Stands at x on the ground facing direction; the entrance walks in from off screen. */
    public Player(float x, int direction) {
        position = new Vector2(x, GROUND_Y);
        bounds = new Rectangle(0, 0, PLAYER_WIDTH, PLAYER_HEIGHT);
        this.direction = accurateDirection = direction;
        entranceX = x - direction * 204;
        updateBounds();
    }

    void updateBounds() {
        bounds.lowerLeft.set(position.x - PLAYER_WIDTH / 2, position.y - PLAYER_HEIGHT / 2);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Life never drops below 0; the points lost are shown red until damageAnimation decays. */
    public void reduceLifePoints(int amount) {
        amount = Math.min(amount, lifePoints);
        lifePoints -= amount;
        damageAnimation += amount;
    }

    public void reduceGuardPoints(int amount) {
        guardPoints = Math.max(0, guardPoints - amount);
    }

    /** The count pops down by 10 and rises back as comboAnimation decays. */
    public void incrementCombo() {
        combo++;
        comboAnimation = 10;
    }

    public int getAttackValue() {
        return attackValue;
    }
}
