/*
 * Plays a whole Bluetooth match across two JVMs. A child process runs host.Start, which replays
 * the creator's taps from a temporary command file. This test meanwhile drives the joiner on a
 * host.Phone, and both sides reach each other on one free local port passed as radio.port. The
 * child's merged output is collected into a shared buffer. The joiner polls that buffer for the
 * creator's screen name and for a player 2 state line, to know when to connect and when its attack
 * has arrived.
 */
package com.ralridor.dragon.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import host.Phone;
import host.Radio;

/** A Bluetooth match: two started games, in two processes, connect over the radio and play each other. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = {Radio.Adapter.class, Radio.Server.class, Radio.Link.class})
public class BluetoothJobTest {

    @Test
    public void aJoinedGameDrivesPlayerTwoOnTheCreatorsPhone() throws Exception {
        // The creator: title, reward, Bluetooth, create, player 1, Dragon Den, then it waits.
        List<String> create = new ArrayList<>(List.of("tap 240 160", "tap 240 160", "wait 1.5", "tap 240 160",
                "wait 0.5", "tap 240 52", "wait 0.5", "tap 168 270", "wait 4.5", "tap 90 149", "tap 430 27",
                "wait 0.5", "tap 88 171", "tap 430 27"));
        // 300 waits of 0.2 s keep the creator alive for about a minute after its last tap, long
        // enough for the joiner to connect and fight.
        create.addAll(Collections.nCopies(300, "wait 0.2"));
        File commands = File.createTempFile("create", ".txt");
        Files.write(commands.toPath(), create);
        // Binding port 0 makes the OS pick a free port. The socket closes at the end of the block
        // so the radio can bind that port, and both processes read it from radio.port.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("radio.port", "" + free.getLocalPort());
        }
        // The child uses this JVM's java binary and classpath so it runs the same classes. Merging
        // stderr into stdout means everything it prints reaches the buffer.
        Process creator = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Drobolectric.usePreinstrumentedJars=false",
                "-Dradio.port=" + System.getProperty("radio.port"), "host.Start", commands.getPath())
                .redirectErrorStream(true).start();
        // A StringBuffer is synchronized, which matters here: the reader thread appends while the
        // test thread searches it.
        StringBuffer seen = new StringBuffer();
        new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(creator.getInputStream()))) {
                // The loop runs until the creator's output stream ends; an exception ends it too.
                for (String line; (line = out.readLine()) != null; )
                    seen.append(line).append('\n');
            } catch (Exception e) {
                // the creator has ended
            }
        }).start();
        // The joiner: title, reward, Bluetooth, join, player 2.
        Phone phone = new Phone();
        try {
            for (float[] tap : new float[][] {{240, 160}, {240, 160}, {240, 160}, {240, 52}, {357, 77}})
                phone.tap(tap[0], tap[1]);
            phone.waitSeconds(4.5f);
            phone.tap(90, 254);
            phone.tap(430, 27);
            assertEquals(MultiBluetoothScreen.class, phone.screen().getClass());
            // Waits up to 60 s (120 × 0.5) for the creator to report MultiBluetoothScreen before
            // tapping to connect.
            for (int i = 0; i < 120 && seen.indexOf("MultiBluetoothScreen") < 0; i++)
                phone.waitSeconds(0.5f);
            phone.tap(240, 170);
            // Up to 30 s for the match intro; world() is null-checked since there may be no match
            // world yet.
            for (int i = 0; i < 60 && !(phone.world() != null && ((MatchScreenWorld) phone.world()).introDone); i++)
                phone.waitSeconds(0.5f);
            assertTrue(((MatchScreenWorld) phone.world()).introDone);
            // On the joiner's phone, the fighter driven over the link is player 2.
            assertEquals(phone.player(2), ((MatchScreenWorld) phone.world()).multiPlayer());

            phone.tap(438, 18);
            // A creator line for P2 with action=3 shows that the joiner's tap at (438, 18) reached
            // the creator's match.
            Pattern attacking = Pattern.compile("P2 [^|]* action=3 ");
            for (int i = 0; i < 20 && !attacking.matcher(seen).find(); i++)
                phone.waitSeconds(0.5f);
            // The whole creator output is the failure message, so a failed run shows what the
            // creator printed.
            assertTrue(seen.toString(), attacking.matcher(seen).find());
        } finally {
            // Runs on failure as well, so that neither the phone nor the child process outlives
            // the test.
            phone.pause();
            creator.destroy();
        }
    }
}
