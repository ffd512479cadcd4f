/*
 * Applies hits between the two players of a match. Each send method checks that the receiver is in
 * reach and not in an excluded state, then takes guard or life points, plays a sound, updates both
 * combo counts and sets the attacker's reducedLifePoints flag. A miss resets the attacker's combo.
 * Damage comes from the attacker's attack value, with a separate table for super and ultimate
 * hits.
 */
package com.ralridor.dragon.gameLow;

import android.util.Log;

import com.ralridor.dragon.framework.gl.Counter;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Rectangle;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

public class AttackRecieverHandler {

    MatchScreenWorld world;
    Counter normalCounter;

    public AttackRecieverHandler(MatchScreenWorld world) {
        this.world = world;
        normalCounter = new Counter();

    }

    /**
     * Leaves world unset, so only methods that never read world work on an instance built this
     * way, such as update, maxNearEnemy and the Rectangle overload of sendSuperUltimateHit.
     */
    public AttackRecieverHandler() {
        normalCounter = new Counter();
    }

    /**
     * Advances the counter only while it is counting, and stops it once 0.6 seconds have
     * accumulated.
     */
    public void update(float deltaTime) {

        if (normalCounter.isCounterCounting()) {
            normalCounter.updateCounter(deltaTime);

            if (normalCounter.getCounterTime() >= 0.6f) {
                normalCounter.stopCounter();
            }
        }
    }

    public void attackReceiverListener() {
        // Both directions are checked on each call, within a distance of 10. A receiver in state 2
        // loses guard points and keeps its state; any other receiver loses life points and is put
        // into the hit state.
        if (world.player1.getState() == 7 && world.isNearEnemy(10)) {//针对对方
            if (world.player2.getState() == 2)
                world.player2.reduceGuardPoints(damage(world.player1));
            else {
                world.player2.reduceLifePoints(damage(world.player1));
                world.player2.setState(Player.STATE_RECEIVING_HIT);
            }
        }
        if (world.player2.getState() == 7 && world.isNearEnemy(10)) {
            if (world.player1.getState() == 2)
                world.player1.reduceGuardPoints(damage(world.player2));
            else {
                world.player1.reduceLifePoints(damage(world.player2));
                world.player1.setState(Player.STATE_RECEIVING_HIT);
            }
        }

    }

    /**
     * return the amount of damage depending on the attack value sent by the player to the attackReceiverHandler
     *
     * @param player the player that inflicted the damage
     */
    private int damage(Player player) {
        // For example, an attack value of 3 deals 5 and a value of 4 deals 10.
        return player.getAttackValue() <= 3 ? 5 : 10;// 5 is usual damage 10 for special

    }

    private int damageSuperUltimate(Player player) {
        // An attack value of 6 deals 0 whatever isSuper is; otherwise a super attacker deals 40
        // and any other attacker deals 70.
        return player.getAttackValue() == 6 ? 0 : player.isSuper ? 40 : 70;
    }

    public void sendHit(Player attacker, Player receiver) {

        // Range here is attacker.maxNearEnemy taken as is, so a range of 0 is not widened to the
        // stage width as it is in maxNearEnemy(Player).
        if (world.newIsNearEnemy4(attacker.maxNearEnemy, attacker, receiver)
                && receiver.getState() != 5
                && receiver.getState() != 6
                && receiver.getState() != 10
                && receiver.action != 17) {
            // A receiver in state 2 takes guard damage and both combos reset, yet
            // reducedLifePoints is still set on the attacker.
            if (receiver.getState() == 2) {
                receiver.reduceGuardPoints(damage(attacker));

                MatchAssets.playSound(MatchAssets.playerSound[4]);
                attacker.combo = 0;
                receiver.combo = 0;
                attacker.reducedLifePoints = true;
            } else if (receiver.getState() != 12) {//not already being grabbed

                receiver.reduceLifePoints(damage(attacker));

                MatchAssets.playSound(MatchAssets.playerSound[6]);
                attacker.incrementCombo();
                receiver.combo = 0;
                attacker.reducedLifePoints = true;
                // an attack in progress is cancelled by the hit
                if (receiver.getState() == 7)
                    receiver.cancelAttack = 1;
                else if (receiver.getState() == 8)
                    receiver.cancelAttack = 2;
                else if (receiver.getState() == 9)
                    receiver.cancelAttack = 3;


                // The state is changed only after cancelAttack has been chosen, because those
                // checks must read the receiver's state from before the hit.
                receiver.setState(Player.STATE_RECEIVING_HIT);
            }
        } else {
            attacker.combo = 0;

        }

    }


    /**
     * Reach is tested by overlap of the given rectangle with the receiver's bounds instead of by
     * distance, so this overload never reads world.
     */
    public void sendSuperUltimateHit(Rectangle bounds, Player attacker, Player receiver) {
        if (OverlapTester.overlapRectangles(bounds, receiver.bounds)
                && receiver.getState() != 5
                && receiver.getState() != 6
                && receiver.getState() != 10
                && receiver.action != 17) {

            if (receiver.getState() == 2) {

                receiver.reduceGuardPoints(damageSuperUltimate(attacker));

                MatchAssets.playSound(MatchAssets.playerSound[4]);
                attacker.combo = 0;
                receiver.combo = 0;
                attacker.reducedLifePoints = true;
            } else if (receiver.getState() != 12) {//not already being grabbed
                // Unlike sendHit, this path sets no cancelAttack value for an interrupted attack.
                receiver.reduceLifePoints(damageSuperUltimate(attacker));
                MatchAssets.playSound(MatchAssets.playerSound[6]);
                attacker.incrementCombo();
                receiver.combo = 0;
                attacker.reducedLifePoints = true;

                receiver.setState(Player.STATE_RECEIVING_HIT);

                Log.i("TAGi", "player2.setState(Player.STATE_RECEIVING_HIT); called");
            }
        } else {
            attacker.combo = 0;

        }

    }


    public void sendSuperUltimateHit(Player attacker, Player receiver) {
        // Range goes through maxNearEnemy(attacker), so an attacker with range 0 reaches any
        // receiver on the stage.
        if (world.newIsNearEnemy4(maxNearEnemy(attacker), attacker, receiver)
                && receiver.getState() != 5
                && receiver.getState() != 6
                && receiver.getState() != 10
                && receiver.action != 17) {

            Log.i("TAG4", "maxNearEnemy(player) = "+ maxNearEnemy(attacker));
            if (receiver.getState() == 2) {
                receiver.reduceGuardPoints(damageSuperUltimate(attacker));

                MatchAssets.playSound(MatchAssets.playerSound[4]);
                attacker.combo = 0;
                receiver.combo = 0;
                attacker.reducedLifePoints = true;
            } else if (receiver.getState() != 12) {//not already being grabbed

                attacker.incrementCombo();
                receiver.combo = 0;
                receiver.reduceLifePoints(damageSuperUltimate(attacker));

                MatchAssets.playSound(MatchAssets.playerSound[6]);

                attacker.reducedLifePoints = true;

                receiver.setState(Player.STATE_RECEIVING_HIT);

                Log.i("TAGi", "player2.setState(Player.STATE_RECEIVING_HIT); called");
            }
        } else {
            attacker.combo = 0;

        }

    }

    /**
     * For example, a range of 25 is returned unchanged and 0 becomes STAGE_WIDTH.
     */
    public float maxNearEnemy(Player player) {
        // A range of 0 reaches the whole stage.
        if (player.maxNearEnemy == 0) {
            return MatchScreenWorld.STAGE_WIDTH;
        }
        return player.maxNearEnemy;
    }

    /**
     * Puts the player back to state 0 with action 0.
     */
    public void becomeNormal(Player player) {
        player.setState(0);
        player.action = 0;
    }

    /**
     * Picks player1 if it is in the hit state, otherwise player2, whether or not player2 is in
     * that state.
     */
    private Player getPlayer() {
        Player player;
        if (world.player1.getState() == Player.STATE_RECEIVING_HIT) {
            player = world.player1;
        } else
            player = world.player2;
        return player;
    }
}
