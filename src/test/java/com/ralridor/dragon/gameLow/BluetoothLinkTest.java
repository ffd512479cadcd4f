/*
 * Joins two BluetoothLink ends through piped streams, each talk loop on its own thread, with a
 * shared main-looper Handler. It checks the handshake's swap of players, levels, location and game
 * mode, and then one button press exchanged into a pair of MatchScreenWorlds.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/** Two phones' links, joined by an in-memory stream pair instead of the radio. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothLinkTest {
    /**
     * The creator starts with player 1 set to Goku at level 2 and the Waterfall location; the
     * joiner sets only its player 2, Nami.
     */
    PlayerData creatorData = new PlayerData();
    PlayerData joinerData = new PlayerData();
    BluetoothLink creator, joiner;
    PipedOutputStream toCreator, toJoiner;

    @Before
    public void connect() throws Exception {
        creatorData.setPlayer1(PlayerData.Players.GOKU);
        creatorData.setPlayer1transformationLevel(2);
        creatorData.setLocation(PlayerData.Locations.Waterfall);
        joinerData.setPlayer2(PlayerData.Players.NAMI);
        Handler handler = new Handler(Looper.getMainLooper());
        creator = new BluetoothLink(handler, 1, creatorData, null);
        joiner = new BluetoothLink(handler, -1, joinerData, null);
        // Each PipedOutputStream feeds the other side's input. The creator writes to toJoiner,
        // which the joiner reads from joinerIn, and the joiner writes back through toCreator.
        PipedInputStream creatorIn = new PipedInputStream(), joinerIn = new PipedInputStream();
        toCreator = new PipedOutputStream(creatorIn);
        toJoiner = new PipedOutputStream(joinerIn);
        talk(creator, creatorIn, toJoiner);
        talk(joiner, joinerIn, toCreator);
        // Busy-waits until both talk loops report a finished handshake.
        while (!creator.connected || !joiner.connected)
            Thread.sleep(5);
    }

    private static void talk(final BluetoothLink link, final InputStream in, final OutputStream out) {
        new Thread(() -> {
            try {
                // An IOException, such as when the pipes are closed after a test, just ends the
                // thread.
                link.talk(in, out);
            } catch (IOException e) {
            }
        }).start();
    }

    @After
    public void close() throws IOException {
        // Closing both writing ends lets each reader reach end of stream, so the talk threads
        // stop.
        toCreator.close();
        toJoiner.close();
    }

    @Test(timeout = 5000)
    public void connectingSwapsPlayersAndLocation() {
        // Each side's own fighter now appears in the other's data: Nami, with the unset level 0,
        // as the creator's player 2, and Goku at level 2 as the joiner's player 1. The location
        // comes from the creator, and both sides switch to game mode 1.
        assertEquals(PlayerData.Players.NAMI, creatorData.getPlayer2());
        assertEquals(0, creatorData.getPlayer2transformationLevel());
        assertEquals(PlayerData.Players.GOKU, joinerData.getPlayer1());
        assertEquals(2, joinerData.getPlayer1transformationLevel());
        assertEquals(PlayerData.Locations.Waterfall, joinerData.getLocation());
        assertEquals(1, creatorData.getGameMode());
        assertEquals(1, joinerData.getGameMode());
    }

    @Test(timeout = 5000)
    public void attackOnTheCreatorMovesItsFighterOnTheJoiner() throws Exception {
        // joiner is a static flag read when a world is built, so it is set before each constructor
        // call.
        MatchScreenWorld.joiner = false;
        MatchScreenWorld creatorWorld = new MatchScreenWorld(creatorData);
        MatchScreenWorld.joiner = true;
        MatchScreenWorld joinerWorld = new MatchScreenWorld(joinerData);
        // The joiner's world is marked past its intro so the single update below runs the match.
        joinerWorld.introDone = true;

        creatorWorld.btnPressed = 5;
        creator.exchange(creatorWorld);
        // The creator sends btnPressed 5, and the test waits until the joiner's received field
        // holds it before exchanging on that side.
        while (joiner.received != 5)
            Thread.sleep(5);
        joiner.exchange(joinerWorld);
        joinerWorld.update(0.02f);

        // On the joiner, the remote fighter is player1 and the press moves it to action 3, while
        // the joiner's own player2 stays at 0.
        assertEquals(3, joinerWorld.player1.action);
        assertEquals(0, joinerWorld.player2.action);
    }
}
