package com.ralridor.dragon.gameLow.fightingAssets;

/**
 * Tells a super or ultimate animation when to hold its pose: while its projectile's state is
 * released (0 or more) but outside a..b. A negative state never holds, so the pose plays on to
 * the frame that releases the shot.
 */
public class ControlledAnimation {
    int state;
    final int a, b;

    public ControlledAnimation(int projectileState, int a, int b) {
        state = projectileState;
        this.a = a;
        this.b = b;
    }

    public void update(int projectileState) {
        state = projectileState;
    }

    public boolean stopAnimation() {
        return state >= 0 && (state < a || state > b);
    }
}
