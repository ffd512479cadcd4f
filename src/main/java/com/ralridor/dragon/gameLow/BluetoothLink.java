package com.ralridor.dragon.gameLow;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The RFCOMM link of a Bluetooth match, run on its own thread. The creator (role 1) waits for the
 * other phone and the joiner (role -1) connects to the chosen device. Both then swap their choices
 * into playerData and carry button codes, one byte each. States reach the handler as
 * MESSAGE_STATE_CHANGE, failures as MESSAGE_TOAST.
 */
public class BluetoothLink extends Thread implements Constants {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    /** Connected, with the choices swapped and game mode 1 set, so the match can start. */
    public static final int STATE_CONNECTED = 3;
    static final UUID MATCH_UUID = UUID.fromString("980cdd01-1203-4058-bb96-4de896f5c503");

    final Handler handler;
    final int role;
    final PlayerData playerData;
    final BluetoothDevice device;
    BluetoothServerSocket serverSocket;
    BluetoothSocket socket;
    DataOutputStream out;
    volatile boolean connected;
    volatile boolean cancelled;
    /** The other phone's latest button code. */
    volatile int received;
    int sent;

    public BluetoothLink(Handler handler, int role, PlayerData playerData, BluetoothDevice device) {
        this.handler = handler;
        this.role = role;
        this.playerData = playerData;
        this.device = device;
    }

    @Override
    public void run() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (role == 1) {
                serverSocket = adapter.listenUsingRfcommWithServiceRecord("AnimeWar", MATCH_UUID);
                report(STATE_LISTEN, null);
                socket = serverSocket.accept();
                serverSocket.close();
            } else {
                report(STATE_CONNECTING, null);
                // Discovery slows a connection down.
                adapter.cancelDiscovery();
                socket = device.createRfcommSocketToServiceRecord(MATCH_UUID);
                socket.connect();
            }
            talk(socket.getInputStream(), socket.getOutputStream());
        } catch (IOException e) {
        }
        // A link closed on purpose reports nothing.
        if (!cancelled)
            report(STATE_NONE, connected ? "Device connection was lost" : "Unable to connect device");
    }

    /**
     * The creator sends player 1, its level and the location, the joiner player 2 and its level;
     * each side stores what the other sent and takes its own side. Then the other's button codes
     * are kept in received until the stream ends.
     */
    void talk(InputStream inputStream, OutputStream outputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        out = new DataOutputStream(outputStream);
        if (role == 1) {
            out.writeUTF(playerData.getPlayer1().name());
            out.writeInt(playerData.getPlayer1transformationLevel());
            out.writeUTF(playerData.getLocation().name());
            out.flush();
            playerData.setPlayer2(PlayerData.Players.valueOf(in.readUTF()));
            playerData.setPlayer2transformationLevel(in.readInt());
        } else {
            out.writeUTF(playerData.getPlayer2().name());
            out.writeInt(playerData.getPlayer2transformationLevel());
            out.flush();
            playerData.setPlayer1(PlayerData.Players.valueOf(in.readUTF()));
            playerData.setPlayer1transformationLevel(in.readInt());
            playerData.setLocation(PlayerData.Locations.valueOf(in.readUTF()));
        }
        playerData.gameMode = 1;
        MatchScreenWorld.joiner = role == -1;
        connected = true;
        report(STATE_CONNECTED, null);
        for (int code = in.read(); code >= 0; code = in.read())
            received = code;
    }

    private void report(int state, String toast) {
        handler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
        if (toast != null) {
            Message msg = handler.obtainMessage(MESSAGE_TOAST);
            Bundle bundle = new Bundle();
            bundle.putString(TOAST, toast);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }

    /**
     * Each frame of a game mode 1 match: the local fighter's button code goes to the other phone
     * when it changes, and the other's latest code drives its fighter here.
     */
    void exchange(MatchScreenWorld world) {
        if (world.btnPressed != sent) {
            sent = world.btnPressed;
            try {
                out.write(sent);
                out.flush();
            } catch (IOException e) {
                // The reading side reports the lost link.
            }
        }
        world.multiBlueRecieveAI.btnPressed = received;
    }

    /** Closes the link without reporting it lost. */
    public void cancel() {
        cancelled = true;
        try {
            if (serverSocket != null)
                serverSocket.close();
            if (socket != null)
                socket.close();
        } catch (IOException e) {
        }
    }
}
