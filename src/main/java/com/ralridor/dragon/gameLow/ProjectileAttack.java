package com.ralridor.dragon.gameLow;

import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.framework.math.Vector2;

/**
 * A super or ultimate shot, centred on position. state is negative until the animation releases
 * it, 0 while it charges (through createProjectile's phases), 1 once charged and 2 once launched;
 * only the animation raises it to 0 and 2, and only the charge raises it to 1.
 */
public class ProjectileAttack {
    public int state = -1;
    public Vector2 position;
    public Rectangle bounds;
    public int currentPhase;
    int phases;
    float secondsPerPhase, phaseTime;
    float accelX, velocityX;
    boolean paused;

    public ProjectileAttack(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }

    /** Charging in state 0 shows phases 0..phases-1, each secondsPerPhase long, then state 1. */
    public void createProjectile(int phases, float secondsPerPhase) {
        this.phases = phases;
        this.secondsPerPhase = secondsPerPhase;
    }

    /** Each call adds accelX to the speed; 0 stops the shot where it is. */
    public void setAccelX(float accelX) {
        this.accelX = accelX;
        if (accelX == 0)
            velocityX = 0;
    }

    public void update(float deltaTime) {
        if (paused)
            return;
        if (state == 0 && phases > 0 && (phaseTime += deltaTime) >= secondsPerPhase) {
            phaseTime = 0;
            if (++currentPhase == phases)
                state = 1;
        }
        if (state == 2) {
            velocityX += accelX;
            position.x += velocityX * deltaTime;
            bounds.lowerLeft.x = position.x - bounds.width / 2;
        }
    }

    public void pauseMovement() {
        paused = true;
    }

    public void resumeMovement() {
        paused = false;
    }
}
