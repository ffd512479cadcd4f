package com.ralridor.dragon.gameLow.fightingAssets;

/**
 * Tells a super or ultimate animation when to hold its pose: while its projectile's state is
 * released (0 or more) but outside playFromState..playToState. A negative state never holds, so the pose plays on to
 * the frame that releases the shot.
 */
public class ControlledAnimation {
    int state;
    final int playFromState, playToState;

    public ControlledAnimation(int projectileState, int playFromState, int playToState) {
        state = projectileState;
        this.playFromState = playFromState;
        this.playToState = playToState;
    }

    public void update(int projectileState) {
        state = projectileState;
    }

    public boolean stopAnimation() {
        return state >= 0 && (state < playFromState || state > playToState);
    }
}
