package com.ralridor.dragon.gameLow;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ralridor.dragon.framework.Game;
import com.ralridor.dragon.framework.Input.TouchEvent;
import com.ralridor.dragon.framework.gl.Camera2D;
import com.ralridor.dragon.framework.gl.SpriteBatcher;
import com.ralridor.dragon.framework.impl.GLGame;
import com.ralridor.dragon.framework.impl.GLScreen;
import com.ralridor.dragon.framework.math.Vector2;
import com.ralridor.dragon.framework.text.GLText;
import com.ralridor.dragon.gameLow.fightingAssets.MatchAssets;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sets up a Bluetooth match. Role 1 creates: the phone becomes discoverable and waits for the
 * other. Role -1 joins: it lists the paired and found phones, and a tap on one connects. Once the
 * link has swapped the choices, the match loads in game mode 1. Back returns to the menu.
 */
public class MultiBluetoothScreen extends GLScreen {
    /** The link's state (BluetoothLink.STATE_*); STATE_CONNECTED while the match runs. */
    public static int state;
    /** The link of the current match, which SurvivalScreen exchanges button codes through. */
    static BluetoothLink link;

    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector2 touchPoint;
    GLText glText;
    int role;
    PlayerData playerData;
    /** Filled on the UI thread and read on the GL thread. */
    CopyOnWriteArrayList<BluetoothDevice> devices = new CopyOnWriteArrayList<>();
    Handler handler;
    BroadcastReceiver receiver;
    boolean started;

    public MultiBluetoothScreen(Game game, int role, PlayerData playerData) {
        super(game);
        glGame.CurrentScreen = GLGame.SCREEN_BLUETOOTH_MULTI;
        this.role = role;
        this.playerData = playerData;
        guiCam = new Camera2D(glGraphics, 480, 320);
        batcher = new SpriteBatcher(glGraphics, 10);
        touchPoint = new Vector2();
        state = BluetoothLink.STATE_NONE;

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Constants.MESSAGE_STATE_CHANGE)
                    state = msg.arg1;
                else if (msg.what == Constants.MESSAGE_TOAST)
                    Toast.makeText(glGame, msg.getData().getString(Constants.TOAST), Toast.LENGTH_SHORT).show();
            }
        };
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                devices.addIfAbsent(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            }
        };
    }

    /**
     * Turns the radio on and starts the search. LoadingScreen2 makes this screen twice, because
     * setScreen updates a new screen before it becomes current, so only the current one starts.
     */
    private void start() {
        started = true;
        if (link != null)
            link.cancel();
        link = null;
        glGame.registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        // Asking to be discoverable also turns the radio on.
        glGame.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    glGame.requestPermissions(new String[] { Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE }, 1);
                glGame.startActivity(new Intent(role == 1 ? BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE
                        : BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
        });
        search();
    }

    /** The creator waits for the other phone unless it does already; the joiner lists the phones. */
    private void search() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (role == 1 && (link == null || !link.isAlive())) {
            link = new BluetoothLink(handler, role, playerData, null);
            link.start();
        } else if (role == -1) {
            devices.addAllAbsent(adapter.getBondedDevices());
            adapter.startDiscovery();
        }
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        if (!started && game.getCurrentScreen() == this)
            start();
        if (state == BluetoothLink.STATE_CONNECTED) {
            if (Settings.soundEnabled)
                IntroAssets.music.stop();
            game.setScreen(new LoadingScreen2(game, LoadingScreen2.MULTI_BLUETOOTH_MATCH, playerData));
            return;
        }
        for (TouchEvent event : touchEvents) {
            if (event.type == TouchEvent.TOUCH_UP && role == -1 && (link == null || !link.isAlive())) {
                touchPoint.set(event.x, event.y);
                guiCam.touchToWorld(touchPoint);
                // The list rows are 30 high, the first one from y 185 down.
                int row = (int) Math.floor((185 - touchPoint.y) / 30);
                if (row >= 0 && row < devices.size()) {
                    link = new BluetoothLink(handler, role, playerData, devices.get(row));
                    link.start();
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(IntroAssets.background);
        batcher.drawSprite(240, 160, 480, 320, IntroAssets.backgroundRegion);
        batcher.endBatch();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // The two phones at the ends of the link bar, with the Bluetooth mark above it.
        batcher.beginBatch(IntroAssets.introItems);
        batcher.drawSprite(113, 250, 24, 42, IntroAssets.mobile);
        batcher.drawSprite(367, 250, 24, 42, IntroAssets.mobile);
        batcher.drawSprite(240, 250, 230, 3, IntroAssets.connectionBar);
        batcher.drawSprite(240, 285, 20, 31, IntroAssets.bluetooth);
        if (state != BluetoothLink.STATE_CONNECTED)
            batcher.drawSprite(240, 250, 30, 30, IntroAssets.notConnected);
        batcher.endBatch();
        glText.begin(1f, 1f, 1f, 1f);
        if (role == 1) {
            glText.drawC("Waiting for the other phone", 240, 200);
        } else {
            glText.drawC(state == BluetoothLink.STATE_CONNECTING ? "Connecting..." : "Tap a phone to join", 240, 200);
            for (int i = 0; i < devices.size(); i++) {
                BluetoothDevice device = devices.get(i);
                glText.drawC(device.getName() != null ? device.getName() : device.getAddress(), 240, 170 - i * 30);
            }
        }
        glText.end();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    @Override
    public void pause() {
    }

    /**
     * Also runs when the phone comes back from the radio and permission requests: the creator
     * starts waiting then if it could not before, and the joiner's list is filled again.
     */
    @Override
    public void resume() {
        glText = new GLText(glGraphics.getGL(), glGame.getAssets());
        glText.load("nightmarealley.ttf", 20, 2, 2);
        if (started)
            search();
    }

    @Override
    public void dispose() {
        if (started)
            glGame.unregisterReceiver(receiver);
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
    }

    @Override
    public void backPressed() {
        IntroAssets.playSound(IntroAssets.backClickSound);
        if (link != null)
            link.cancel();
        game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
    }

    /**
     * Each frame of a game mode 1 match (SurvivalScreen): swaps button codes with the other phone.
     * A lost link returns to the menu.
     */
    static void exchange(Game game, MatchScreenWorld world) {
        link.exchange(world);
        if (state != BluetoothLink.STATE_CONNECTED) {
            if (Settings.soundEnabled)
                MatchAssets.music.stop();
            game.setScreen(new LoadingScreen2(game, LoadingScreen2.INTRO_SCREEN));
        }
    }
}
