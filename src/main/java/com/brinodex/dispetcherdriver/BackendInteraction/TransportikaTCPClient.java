/*
 * Builds fixed-layout binary request frames and sends them to the backend over one TCP socket, and
 * reads reply codes back from it. run() opens the socket, stores its streams in the shared fields,
 * and then calls clientCreated() on the listener. It then blocks reading replies until end of
 * stream, and each reply's code goes to messageReceived(). The TCP... methods pack a request with
 * ByteBuffer in big-endian order and pass it through sendMessage() to sendBytes(), which adds a
 * 4-byte length prefix. Sending works only after run() has assigned the socket and output stream.
 */
package com.brinodex.dispetcherdriver.BackendInteraction;

import android.os.Bundle;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class TransportikaTCPClient {

    private InputStream inputStream;
    private OutputStream outputStream;

    public static final String SERVER_ADDRESS = "backend.example";
    public static final int SERVER_PORT = 8000;
    /**
     * Passed to messageReceived() in place of a server code when connecting or reading throws.
     */
    public static final int TCP_ERROR = -3;

    // sends message received notifications
    private OnMessageReceived mMessageListener = null;
    // while this is true, the client will continue listening
    private boolean mRun = false;

    public TransportikaTCPClient(OnMessageReceived listener) {
        mMessageListener = listener;
    }

    public void TCPForceActionByID(int orderID) {

        // Request type 1, written as a 4-byte big-endian int at the start of the frame.
        byte[] code = ByteBuffer.allocate(4).putInt(1).array();

        String sessionID = "sessionId";

        // 4+32+4=40 BYTES
        byte[] session = sessionID.getBytes(Charset.forName("US-ASCII"));
        // The session string is copied into a 32-byte zero-padded field, and a string longer than
        // 32 bytes throws BufferOverflowException.
        byte[] fixedSessionArray = ByteBuffer.allocate(32).put(session).array();
        byte[] orderArray = ByteBuffer.allocate(4).putInt(orderID).array();

        ByteBuffer buffer = ByteBuffer.allocate(code.length + fixedSessionArray.length + orderArray.length);
        buffer.put(code);
        buffer.put(fixedSessionArray);
        buffer.put(orderArray);

        byte[] message = buffer.array();

        sendMessage(message);

    }

    /**
     * Request type 2: code, 32-byte session, latitude and longitude as 8-byte doubles, and the
     * current Unix time in seconds as a 4-byte int.
     */
    public void TCPsubmitLocation(String sessionID, double Lati, double Longi) {
        byte[] code = ByteBuffer.allocate(4).putInt(2).array();

        // 4+32+8+8+4=56 BYTES
        byte[] session = sessionID.getBytes(Charset.forName("US-ASCII"));
        byte[] sessionFixedArray = ByteBuffer.allocate(32).put(session).array();
        byte[] latitude = ByteBuffer.allocate(8).putDouble(Lati).array();
        byte[] longitude = ByteBuffer.allocate(8).putDouble(Longi).array();
        // Time and date
        int tempTime = Integer.valueOf(Long.valueOf(System.currentTimeMillis() / 1000).toString());
        byte[] datetime = ByteBuffer.allocate(4).putInt(tempTime).array();

        ByteBuffer buffer = ByteBuffer.allocate(code.length + sessionFixedArray.length + latitude.length + longitude.length + datetime.length);
        buffer.put(code);
        buffer.put(sessionFixedArray);
        buffer.put(latitude);
        buffer.put(longitude);
        buffer.put(datetime);

        byte[] message = buffer.array();

        sendMessage(message);
    }

    /**
     * Request type 3: code and 32-byte session followed by one 20-byte record (lat, lon, time) per
     * Bundle, read from the "lat" and "lon" keys.
     */
    public void TCPsubmitLocations(String sessionID, ArrayList<Bundle> locations) {
        byte[] code = ByteBuffer.allocate(4).putInt(3).array();

        byte[] session = sessionID.getBytes(Charset.forName("US-ASCII"));
        byte[] fixedSession = ByteBuffer.allocate(32).put(session).array();
        int count = locations.size();
        byte[] countArray = ByteBuffer.allocate(4).putInt(count).array();

        byte[] bufferBytes = {};

        for (int i = 0; i < locations.size(); i++) {

            Bundle waypoint = locations.get(i);

            double tempLat = waypoint.getDouble("lat");
            byte[] latitude = ByteBuffer.allocate(8).putDouble(tempLat).array();

            double tempLong = waypoint.getDouble("lon");
            byte[] longitude = ByteBuffer.allocate(8).putDouble(tempLong).array();

            // Each record gets the time it is encoded, not a time taken from the Bundle.
            int tempTime = Integer.valueOf(Long.valueOf(System.currentTimeMillis() / 1000).toString());
            byte[] datetime = ByteBuffer.allocate(4).putInt(tempTime).array();

            ByteBuffer buffer = ByteBuffer.allocate(latitude.length + longitude.length + datetime.length);
            buffer.put(latitude);
            buffer.put(longitude);
            buffer.put(datetime);

            // The array is copied into a larger one on each pass, so three waypoints give 60 bytes
            // and a 4+32+60 = 96-byte message.
            bufferBytes = ByteBuffer.allocate(bufferBytes.length + buffer.capacity()).put(bufferBytes).put(buffer.array()).array();
        }

        ByteBuffer buffer = ByteBuffer.allocate(code.length + fixedSession.length + bufferBytes.length);
        buffer.put(code);
        buffer.put(fixedSession);
        buffer.put(bufferBytes);

        byte[] message = buffer.array();

        sendMessage(message);
    }

    /**
     * Any exception is only logged, including the NullPointerException thrown when run() has not
     * yet created the socket, so callers get no sign that a send failed.
     */
    public void sendMessage(byte[] buffer) {
        try {
            Log.e("TCP", "IS SOCKET CLOSED? : " + socket.isClosed());
            if (!socket.isClosed()) {
                Log.e("TCP", "2. SEND MESSAGE");
                sendBytes(buffer);
            }
        } catch (Exception e) {
            Log.e("TCP", "SENDING FAILED - EXCEPTION : " + e.toString());
        }
    }

    Socket socket;

    /**
     * Sends binary data to a tcp socket
     *
     * @throws java.io.IOException if an error occurs
     */
    public void sendBytes(byte[] myByteArray) throws IOException {
        sendBytes(myByteArray, 0, myByteArray.length);
    }

    /**
     * The start check rejects an empty array even when len is 0, and a len greater than what is
     * left after start makes out.write throw.
     */
    public void sendBytes(byte[] myByteArray, int start, int len) throws IOException {
        if (len < 0)
            throw new IllegalArgumentException("Negative length not allowed");
        if (start < 0 || start >= myByteArray.length)
            throw new IndexOutOfBoundsException("Out of bounds: " + start);

        DataOutputStream out;
        out = new DataOutputStream(outputStream);

        // Writes the frame as a 4-byte big-endian length and then the payload, so a 40-byte type 1
        // message becomes 44 bytes on the wire.
        out.writeInt(len);
        if (len > 0) {
            out.write(myByteArray, start, len);
            out.flush();
        }
        // Half-closes the connection so the server reads end of stream after this frame, while
        // replies can still arrive on the input side.
        socket.shutdownOutput();
    }

    /**
     * Close the connection and release the members
     */
    public void stopClient() {
        Log.e("TCP", "4. STOP CLIENT");

        // Ends run()'s outer loop once its current read returns.
        mRun = false;

        if (outputStream != null) {
            try {
                // Closing a socket's output stream also closes the socket.
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                Log.e("TCP", "EXCEPTION " + e.toString());
            }
        }

        outputStream = null;
        inputStream = null;
        // After this, listener calls in run() would throw, so this must come after any callback
        // that is still expected.
        mMessageListener = null;
    }

    public void run() {
        mRun = true;

        try {
            InetAddress serverAddr = InetAddress.getByName(SERVER_ADDRESS);

            Log.e("TCP", "1. CONNECTING...");

            // create a socket to make the connection with the server
            socket = new Socket(serverAddr, SERVER_PORT);
            Log.e("TCP", "SOCKET : " + socket);

            try {
                // sends the message to the server
                outputStream = socket.getOutputStream();

                // receives the message which the server sends back
                inputStream = socket.getInputStream();

                // in this while the client listens for the messages sent by the server

                mMessageListener.clientCreated();

                byte[] buffer;
                buffer = new byte[4];

                while (mRun) {
                    // Each read fills up to 4 bytes. A short read leaves bytes from the previous
                    // reply in the rest of the buffer.
                    while (inputStream.read(buffer) > 0) {
                        // Only the first two bytes are used, big-endian, so bytes 0x00 0x05 give
                        // code 5.
                        short bytesToShort = ByteBuffer.wrap(buffer).getShort();
                        Log.d("TCP", "CODE " + bytesToShort);
                        Log.e("TCP", "RECEIVED: ");
                        showByteArray(buffer);
                        // notify the message listener of the received message
                        mMessageListener.messageReceived(bytesToShort);
                        // Clearing mRun here takes effect only after the inner loop ends.
                        mRun = false;
                    }
                    // The inner loop only ends at end of stream, so no more data can arrive.
                    mRun = false;
                }
            } catch (Exception e) {

                Log.e("TCP", "S: Error", e);
                // A failure while reading reports TCP_ERROR, and the finally block still closes
                // the socket and clears the members.
                mMessageListener.messageReceived(TCP_ERROR);

            } finally {
                //the socket must be closed. It is not possible to reconnect to this socket
                // after it is closed, which means a new socket instance has to be created.
                Log.e("TCP", "SOCKET CLOSED");
                socket.close();
                stopClient();
            }
        } catch (Exception e) {

            Log.e("TCP", "C: Error", e);
            // Reached when name lookup or connecting fails, or when closing in the finally block
            // throws.
            mMessageListener.messageReceived(TCP_ERROR);

        }

    }

    public void showByteArray(byte[] message) {
        Log.e("===", "============================================");
        for (int i = 0, len = message.length; i < len; i++) {
            // Each byte is printed as hex padded with spaces to width 20. A negative byte such as
            // -1 prints as ff.
            Log.e("TCP", String.format("0x%20x", message[i]));
        }
        Log.e("TCP","LENGTH " + message.length);
        Log.e("===", "============================================");
    }

    // Callbacks for the created connection and for received message codes
    public interface OnMessageReceived {
        void clientCreated();

        void messageReceived(int code);
    }

}
