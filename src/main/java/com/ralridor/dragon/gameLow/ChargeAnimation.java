/*
 * Animates one charge particle around a player. begin picks a random target point near the player
 * but outside a triangle built around it. update, called each frame with the caller's Point,
 * raises that point straight up in the target's column until it passes the target's y. It then
 * waits until the counter reaches 0.7 and steers the point toward the player while shrinking
 * diameter. The caller's Point is changed in place, and arrived and touchesPlayer report when it
 * comes within 20 units of the player.
 */
package com.ralridor.dragon.gameLow;

import android.graphics.Point;
import android.util.Log;

import com.ralridor.dragon.framework.gl.Counter;
import com.ralridor.dragon.framework.math.Circle;
import com.ralridor.dragon.framework.math.OverlapTester;
import com.ralridor.dragon.framework.math.Triangle;

import java.util.Random;

public class ChargeAnimation {

    Player player;
    Triangle t;
    Point p, c;
    int pos;
    public float diameter = 12;
    /**
     * Accumulates deltaTime between 0.01 steps and is shared by the rising and centring phases.
     */
    float time = 0;
    public boolean arrived;
    public boolean touchesPlayer;

    Point chargePos;
    boolean chargePointWentUp = false;
    boolean chargePointGoCenter = false;

    Counter counter = new Counter();

    Random r;

    public ChargeAnimation(Random r, Player player) {
        this.r = r;
        this.player = player;

        begin();
    }

    public void update(float deltaTime, Point chargePoint) {
        // c follows the player each frame, so the centring phase chases the current position.
        c.x = (int) player.position.x;
        c.y = (int) player.position.y;
        if (!chargePointWentUp) {
            // While rising, x is pinned to the target's column.
            if (chargePoint.x != chargePos.x)
                chargePoint.x = chargePos.x;
            pointGoUp(deltaTime, chargePoint, p);
        }
        if (counter.isCounterCounting())
            counter.updateCounter(deltaTime);
        // The counter starts once, on the tick that rising ends, since pointGoUp is no longer
        // called after that.
        if (chargePointWentUp && counter.getCounterTime() >= .7)
        {
            chargePointGoCenter = true;
            counter.stopCounter();
        }
        if (chargePointGoCenter)
            pointGoCenter(deltaTime, chargePoint);
    }

    public void begin() {

        t = new Triangle(player.position.x - 80, player.position.y - player.PLAYER_HEIGHT / 2,
                player.position.x, player.position.y + 84,
                player.position.x + 80, player.position.y - player.PLAYER_HEIGHT / 2);


        // x falls in [x - 80, x + 80) because nextInt's bound of 160 is exclusive, and y likewise
        // falls in [y - 64, y + 64). checkRandomPoint always replaces this first pick.
        int x1 = r.nextInt((int) ((player.position.x + 80) - (player.position.x - 80)))
                + (int) (player.position.x - 80);
        int y1 = r.nextInt((int) ((player.position.y + 64) - (player.position.y - 64)))
                + (int) (player.position.y - 64);

        p = new Point(x1, y1);
        checkRandomPoint(r, t);

        c = new Point((int) player.position.x, (int) player.position.y);
        Log.e("TAG", "point c = " + c);
        // Only the x of chargePos is read, to pin the rising point's column.
        chargePos = new Point(p.x, 0);
    }


    // picks random points until one lies outside the triangle
    private void checkRandomPoint(Random r, Triangle t) {

        // Ends because box points near y + 63 and x ± 79 lie outside the triangle, whose sides
        // narrow toward the apex at y + 84.
        while(true) {

            int x1 = r.nextInt((int) ((player.position.x + 80) - (player.position.x - 80)))
                    + (int) (player.position.x - 80);
            int y1 = r.nextInt((int) ((player.position.y + 64) - (player.position.y - 64)))
                    + (int) (player.position.y - 64);

            p = new Point(x1, y1);

            if (!OverlapTester.pointInTriangle(new Point((int) t.x0, (int) t.y0), new Point((int) t.x1, (int) t.y1),
                    new Point((int) t.x2, (int) t.y2), p))
                break;
        }

    }

    private void pointGoUp(float deltaTime, Point chargePoint, Point endPoint) {
        time += deltaTime;
        if (time >= .01) {
            time = 0;
                if (chargePoint.y <= endPoint.y)
                {
                    // Rises four units per 0.01 of accumulated time and stops on the first tick
                    // where y is above the target.
                    chargePoint.y += 4;
                    chargePointWentUp = false;
                }
                else {
                    chargePointWentUp = true;
                        counter.startCounter();
                }

        }
    }

    private void pointGoCenter(float deltaTime, Point chargePoint) {
        time += deltaTime;
        if (time >= .01) {
            // Each axis steps 4 toward c independently, so the path runs diagonally until one axis
            // matches.
            if (chargePoint.x != c.x) {
                if (chargePoint.x > c.x)
                    chargePoint.x -= 4;
                else
                    chargePoint.x += 4;
            }
            if(chargePoint.y != c.y) {
                if (chargePoint.y > c.y)
                    chargePoint.y -= 4;
                else
                    chargePoint.y += 4;
            }
            diameter -= .5;
            time = 0;
            // This local Circle shadows the Point field c. Both flags are recomputed each step, so
            // they turn false again if the point leaves the radius-20 circle.
            Circle c = new Circle(player.position.x,  player.position.y, 20);
            if (OverlapTester.pointInCircle(c, chargePoint.x, chargePoint.y))
            {
                arrived = true;
                touchesPlayer = true;
            }
            else {
                arrived = false;
                touchesPlayer = false;
            }
        }
    }
}
