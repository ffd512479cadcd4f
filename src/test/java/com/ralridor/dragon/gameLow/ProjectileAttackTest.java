/*
 * Drives ProjectileAttack and ControlledAnimation by hand with fixed time steps and reads their
 * public fields, so each expected value follows from the steps before it.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralridor.dragon.gameLow.fightingAssets.ControlledAnimation;

import org.junit.Test;

public class ProjectileAttackTest {

    /** Frieza1's phased charge: state 0 runs through its phases to 1; launched, it flies until halted. */
    @Test
    public void chargesThroughItsPhasesFliesAndHaltsOnZeroAcceleration() {
        // Position x 110 and width 48 are what the later asserts use: bounds.lowerLeft.x sits half
        // the width left, 110 - 24 = 86.
        ProjectileAttack shot = new ProjectileAttack(100, 110, 48, 32);
        shot.update(1f);
        assertEquals("a negative state waits for the animation", -1, shot.state);

        shot.state = 0;
        // Three phases of 0.1 s: two steps reach phase 2 with state still 0, and the third passes
        // the last phase and sets state 1.
        shot.createProjectile(3, 0.1f);
        shot.update(0.1f);
        shot.update(0.1f);
        assertEquals(2, shot.currentPhase);
        assertEquals(0, shot.state);
        shot.update(0.1f);
        assertEquals(1, shot.state);

        shot.state = 2;
        shot.setAccelX(20);
        shot.update(0.5f);
        assertEquals(110, shot.position.x, 0.01f);
        assertEquals("bounds follow the position", 110 - 24, shot.bounds.lowerLeft.x, 0.01f);

        shot.pauseMovement();
        shot.update(0.5f);
        assertEquals(110, shot.position.x, 0.01f);
        shot.resumeMovement();

        shot.setAccelX(0);
        shot.update(0.5f);
        assertEquals("contact stops the projectile there", 110, shot.position.x, 0.01f);
    }

    /** (0, 1) as Goku1 uses it: plays to the release, holds once launched; (1, 1) as Frieza1: holds while charging. */
    @Test
    public void holdsThePoseOnlyOutsideItsRange() {
        // The last two arguments are the range of states that keep playing; here state 0 plays and
        // state 2 holds.
        ControlledAnimation beam = new ControlledAnimation(-1, 0, 1);
        assertFalse(beam.stopAnimation());
        beam.update(0);
        assertFalse(beam.stopAnimation());
        beam.update(2);
        assertTrue(beam.stopAnimation());

        // Range 1..1 flips it: state 0 holds and state 1 plays.
        ControlledAnimation phased = new ControlledAnimation(-1, 1, 1);
        phased.update(0);
        assertTrue(phased.stopAnimation());
        phased.update(1);
        assertFalse(phased.stopAnimation());
    }
}
