package host;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Set;

/**
 * Stands in for the Bluetooth radio of two phones that are paired with each other. The game's own
 * Bluetooth code runs on Robolectric's Bluetooth shadows, extended here so that an RFCOMM
 * connection travels over a loopback TCP socket on the port in the system property "radio.port":
 * the creator's accept listens on it and the joiner's connect dials it. Two games started in two
 * processes with the same port can so play each other. Register the shadows with
 * {@code @Config(shadows = {Radio.Adapter.class, Radio.Server.class, Radio.Link.class})}.
 */
public class Radio {
    static int port() {
        return Integer.getInteger("radio.port", 47000);
    }

    /** The other phone, the one paired device. */
    static BluetoothDevice other() {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ((ShadowBluetoothDevice) Shadow.extract(device)).setName("Other phone");
        return device;
    }

    @Implements(BluetoothAdapter.class)
    public static class Adapter extends ShadowBluetoothAdapter {
        @Implementation
        protected Set<BluetoothDevice> getBondedDevices() {
            return Collections.singleton(other());
        }
    }

    @Implements(BluetoothServerSocket.class)
    public static class Server extends ShadowBluetoothServerSocket {
        ServerSocket net;

        @Implementation
        protected BluetoothSocket accept(int timeout) throws IOException {
            net = new ServerSocket(port(), 1, InetAddress.getLoopbackAddress());
            ((Link) Shadow.extract(deviceConnected(other()))).plug(net.accept());
            net.close();
            return super.accept(timeout);
        }

        @Implementation
        protected void close() throws IOException {
            if (net != null)
                net.close();
            super.close();
        }
    }

    @Implements(BluetoothSocket.class)
    public static class Link extends ShadowBluetoothSocket {
        Socket net;
        InputStream in;
        OutputStream out;

        void plug(Socket socket) throws IOException {
            net = socket;
            in = socket.getInputStream();
            out = socket.getOutputStream();
        }

        /** The creator's side is plugged in by accept, the joiner's here. */
        @Implementation
        protected void connect() throws IOException {
            if (net == null)
                plug(new Socket(InetAddress.getLoopbackAddress(), port()));
            super.connect();
        }

        @Implementation
        protected InputStream getInputStream() {
            return in;
        }

        @Implementation
        protected OutputStream getOutputStream() {
            return out;
        }

        @Implementation
        protected void close() throws IOException {
            if (net != null)
                net.close();
            super.close();
        }
    }
}
