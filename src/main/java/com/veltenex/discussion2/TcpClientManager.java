/*
 * Owns the single native TCP client and tracks it as idle, connecting or connected. connect()
 * builds a new client with a timeout based on the network and on failed attempts, and picks the
 * last auth address or the configured server. Only onAuthResult(true) makes the state connected.
 * Every send method checks the connection state, the sync (logged-in) flag and a size limit on the
 * packet body before handing bytes to the client. State changes made through setState fire the
 * chat session's connection-state event. ConnectTask and LoginRetryTask call back into this class
 * from the main loop.
 */
package com.veltenex.discussion2;

import android.net.NetworkInfo;
import android.text.TextUtils;

import com.renvemex.network.protocol.TcpPacket;
import com.renvemex.network.client.NetworkClient;
import com.renvemex.network.dispatch.NetworkDispatcher;
import com.renvemex.network.packet.Packet;
import com.veltenex.config2.AppConfig;
import com.veltenex.config2.AppContext;
import com.veltenex.config2.AppSignatureChecker;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.AddressFormatter;
import com.veltenex.session.ContextUtil;
import com.veltenex.session.MyInfoManager;
import com.veltenex.session.PhoneCountryUtil;
import com.veltenex.session.RuntimeFlags;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.ixtefen.net.TimeoutPolicy;
import com.squareup.wire.Message;

public class TcpClientManager
{
    private NetworkClient tcpClient;
    private static volatile TcpClientManager instance = null;

    /**
     * Upper bound in bytes on a packet body. Most send paths refuse a longer body, and
     * sendHeaderedRequest sends only when the body is strictly shorter.
     */
    private final int maxPacketSize = 10240;//1024*10

    /**
     * A single reused instance, so scheduleConnect can cancel a pending delayed connect before
     * posting a new one.
     */
    private Runnable connectTask = new ConnectTask(this);

    private TcpClientManager()
    {
    }

    public static TcpClientManager getInstance()
    {
        if (instance == null)
        {
            synchronized (TcpClientManager.class)
            {
                if (instance == null)
                {
                    instance = new TcpClientManager();
                }
            }
        }

        return instance;
    }

    /**
     * Counts connect calls that started a client. It adds 5000 ms per attempt to the timeout, and
     * LoginManager.login resets it.
     */
    private int connectAttempts = 0;

    // auth time
    private int authTime = 0;

    private static final int CONNECT_STATE_IDLE = 0;
    private static final int CONNECT_STATE_CONNECTING = 1;
    private static final int CONNECT_STATE_CONNECTED = 2;

    /**
     * Read without locking by isConnected and isConnecting. It is written under the lock in
     * setState, and directly in releaseClient.
     */
    private int connectState = CONNECT_STATE_IDLE;

    /**
     * Does nothing while connected or connecting. Otherwise any previous client is released first,
     * and the state stays connecting until onAuthResult moves it on or the native client fails to
     * load.
     */
    public final void connect()
    {
        if (this.connectState == CONNECT_STATE_CONNECTED)
        {
            Logger.warn("tcp-connection already connected to auth server");
            return;
        }
        if (this.connectState == CONNECT_STATE_CONNECTING)
        {
            Logger.warn("tcp-connection other connecting to auth server");
            return;
        }
        
        // Stops and releases any old client before a new one is made. Because releaseClient sets
        // the state without setState, leaving connected fires no event here.
        releaseClient();
        setState(CONNECT_STATE_CONNECTING);
        try
        {
            tcpClient = new NetworkClient();
            tcpClient.setListener(NetworkDispatcher.getInstance());

            NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(AppContext.getApplication());
            int configuredTimeout = 30000;
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable())
            {
                // With no usable network the timeout drops to 1000 ms, so the attempt fails fast.
                configuredTimeout = 1000;
            }
            else
            {
                // the timeout grows with every failed attempt, capped at 30 seconds
                configuredTimeout = TimeoutPolicy.getConnectTimeout(PhoneCountryUtil.lookupRegion(MyInfoManager.getInstance().getAccount(), "SG"),
                activeNetworkInfo.getType(), activeNetworkInfo.getSubtype());
                // For example, a policy value of 10000 after 2 attempts gives 20000, while after 5
                // attempts it gives 35000, which the cap below cuts to 30000.
                configuredTimeout += 5000 * connectAttempts;
                
                if (configuredTimeout > 30000)
                {
                    configuredTimeout = 30000;
                }
            }
            
            boolean useEncryption = AppConfig.eventListener.isSecure();
            String lastConnectedAddress = AddressFormatter.getInstance()._getString("last_auth_ip", "");
            // A stored last auth address wins unless it is empty or offlineMode is set. In those
            // cases the configured server address is used.
            if (TextUtils.isEmpty(lastConnectedAddress) || AppSignatureChecker.offlineMode)
            {
                tcpClient.initialize(AppConfig.eventListener.getServerAddress(), useEncryption);
                Logger.debug("tcp-connection connect to:%s, timeout: %d, attempted: %d", AppConfig.eventListener.getServerAddress(), configuredTimeout, connectAttempts);
            }
            else
            {
                tcpClient.initialize(lastConnectedAddress, useEncryption);
                Logger.debug("tcp-connection connect to:%s, timeout: %d, attempted: %d", lastConnectedAddress, configuredTimeout, connectAttempts);
            }
            tcpClient.setHeartbeat(configuredTimeout);
            tcpClient.start();
            // Only counted once start() has returned. A native load failure leaves the count
            // unchanged.
            connectAttempts++;
        }
        catch (UnsatisfiedLinkError | ExceptionInInitializerError | NoSuchMethodError e)
        {
            // These errors come from failing to load or link the native client. The state goes
            // back to idle so a later connect can try again.
            Logger.warn("BBTcpClientCpp Load error");
            setState(CONNECT_STATE_IDLE);
            ContextUtil.getInstance().handleNativeLoadError();
        }
    }

    public final void resetAttempts()
    {
        this.connectAttempts = 0;
    }

    public final void scheduleConnect(int delayMs)
    {
        // The ready flag is cleared as soon as a reconnect is scheduled.
        RuntimeFlags.getInstance().setReady(false);
        // Removing the callback first keeps at most one delayed connect pending, so a second call
        // moves the delay instead of adding another connect.
        MainLoop.getInstance().removeCallbacks(this.connectTask);
        MainLoop.getInstance().postDelayed(this.connectTask, delayMs);
    }

    public final void connectIfNeeded()
    {
        if (!isConnected())
        {
            // connect() only logs and returns if a connection is already in progress.
            connect();
        }
        else
        {
            // Already connected: the login flow is run again on the main loop instead of
            // connecting.
            MainLoop.getInstance().post(new LoginRetryTask(this));
        }
    }

    /**
     * Returns false when not connected, when there is no client, when the command is not allowed
     * before login, or when the encoded message is over 10240 bytes.
     */
    public final boolean sendCommand(int commandId, Message message)
    {
        if (!isConnected() || tcpClient == null)
        {
            return false;
        }

        // only these commands may be sent before the user has logged in
        if (!RuntimeFlags.getInstance().isSyncEnabled() && commandId != 0x04 && commandId != 0x0c && commandId != 0x05 && commandId != 0x6d
                && commandId != 0x7a && commandId != 0x35)
        {
            Logger.warn("attempt to send command when user does not login");
            return false;
        }

        // The message is encoded before the size check, so an oversized message is still encoded
        // once.
        TcpPacket packet = new TcpPacket(commandId, message.toByteArray());
        if (packet.getBody().length > this.maxPacketSize)
        {
            Logger.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", packet.getCommand(), packet.getBody().length);
            return false;
        }
        else
        {
            if (AppSignatureChecker.strictMode)
            {
                Logger.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", commandId, packet.getBody().length);
            }
            tcpClient.send(packet);
            return true;
        }
    }

    /**
     * Returns -1 on any refusal. Otherwise the packet is sent and the result is whatever
     * NetworkDispatcher.register returns for the callback. The size check runs before the
     * connection check.
     */
    public final int sendCommandWithCallback(int commandId, Message message, Packet packet, String scenarioId)
    {
        final TcpPacket temp = new TcpPacket(commandId, message.toByteArray());
        if (temp.getBody().length > this.maxPacketSize)
        {
            Logger.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", temp.getCommand(), temp.getBody().length);
            return -1;
        }
        else
        {
            if (isConnected())
            {
                int packetCommand = temp.getCommand();
                // Same pre-login allow list as sendCommand; the two lists have to be changed
                // together.
                if (!RuntimeFlags.getInstance().isSyncEnabled() && packetCommand != 0x04 && packetCommand != 0x0c && packetCommand != 0x05 && packetCommand != 0x6d
                        && packetCommand != 0x7a && packetCommand != 0x35)
                {
                    Logger.warn("attempt to send command when user does not login");
                    return -1;
                }
                else
                {
                    if (AppSignatureChecker.strictMode)
                    {
                        Logger.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", packetCommand, temp.getBody().length);
                    }
                    tcpClient.send(temp);
                    return NetworkDispatcher.getInstance().register(packet, scenarioId);
                }
            }
            else
            {
                return -1;
            }
        }
    }

    /**
     * Sends only when logged in and the body is under the limit, and it does not check the
     * connection state. The callback is registered even when the request is not sent. It returns
     * -1 only when sending was due but no client exists.
     */
    public final int sendHeaderedRequest(TcpPacket request, Packet callback, String scenarioId)
    {
        if (RuntimeFlags.getInstance().isSyncEnabled() && request.getBody().length < this.maxPacketSize)
        {
            if (AppSignatureChecker.strictMode)
            {
                Logger.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", request.getCommand(), request.getBody().length);
            }

            if (tcpClient == null)
            {
                return -1;
            }

            tcpClient.send(request);
        }

        return NetworkDispatcher.getInstance().register(callback, scenarioId);
    }

    /**
     * Unlike sendCommand it has no pre-login allow list, so every packet needs the sync flag set.
     */
    public final boolean sendPacket(TcpPacket paramPacket)
    {
        if (isConnected() && RuntimeFlags.getInstance().isSyncEnabled() && tcpClient != null)
        {
            if (paramPacket.getBody().length > this.maxPacketSize)
            {
                Logger.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", paramPacket.getCommand(), paramPacket.getBody().length);
                return false;
            }
            if (AppSignatureChecker.strictMode)
            {
                Logger.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", paramPacket.getCommand(), paramPacket.getBody().length);
            }

            tcpClient.send(paramPacket);
            return true;
        }
        return false;
    }

    /**
     * A sub command packet goes out as its command with the sub command byte in front of the body,
     * under the same conditions as sendPacket.
     */
    public final boolean sendSubCommandPacket(SubCommandPacket packet)
    {
        return sendPacket(new TcpPacket(packet.getCommand(), packet.getData()));
    }

    /**
     * Takes already framed bytes. Bytes 0 to 3 are skipped, byte 4 is the command and the rest is
     * the body, which is repacked into a new TcpPacket.
     */
    public final boolean sendRawPacket(byte[] data)
    {
        if (isConnected() && RuntimeFlags.getInstance().isSyncEnabled() && tcpClient != null)
        {
            // Fewer than 5 bytes cannot hold a command byte. Debug builds throw on it, and other
            // builds just refuse.
            if (data.length < 5)
            {
                if (AppSignatureChecker.debugBuild)
                {
                    throw new RuntimeException("SEND DATA TOO SHORT");
                }

                return false;
            }
            else
            {
                // byte 4 holds the command id, the payload starts at byte 5
                int commandId = data[4] & 0xff;
                byte[] payload = new byte[data.length - 5];
                System.arraycopy(data, 5, payload, 0, data.length - 5);
                final TcpPacket packet = new TcpPacket(commandId, payload);
                if (payload.length > this.maxPacketSize)
                {
                    Logger.debug("com.ixtefen.checkpoint:tcp-exceed-max-cmd-%d-%d", commandId, packet.getBody().length);
                    return false;
                }
                else
                {
                    if (AppSignatureChecker.strictMode)
                    {
                        Logger.debug("com.ixtefen.checkpoint:tcp-cmd-%d-%d", commandId, packet.getBody().length);
                    }
                    tcpClient.send(packet);
                    return true;
                }
            }
        }
        else
        {
            return false;
        }
    }

    public final boolean isConnected()
    {
        return this.connectState == CONNECT_STATE_CONNECTED;
    }

    public final boolean isConnecting()
    {
        return this.connectState == CONNECT_STATE_CONNECTING;
    }

    public final void onAuthResult(boolean authIsOk)
    {
        // The sync flag is cleared on both outcomes, so sends that need it wait until something
        // outside this class sets it again.
        RuntimeFlags.getInstance().setSyncEnabled(false);
        if (authIsOk)
        {
            // The only place the state becomes connected, which firing the connection-state event
            // announces.
            setState(CONNECT_STATE_CONNECTED);
            this.authTime = TimeUtil.now();
        }
        else
        {
            setState(CONNECT_STATE_IDLE);
        }
    }

    public final void releaseClient()
    {
        // The created exception is only logged, to record the call stack.
        Logger.logException(new Exception("traceBBPrimaryTcp"));
        this.connectState = CONNECT_STATE_IDLE;
        Logger.debug("tcp-connection free the client");
        // Releases the native client as well as stopping it, unlike disconnect.
        stopClient(true);
    }

    public final void disconnect()
    {
        Logger.logException(new Exception("traceBBPrimaryTcp"));
        // Uses setState so listeners see the change. The client is stopped but not released, and
        // the log expects a disconnect callback to follow.
        setState(CONNECT_STATE_IDLE);
        Logger.debug("tcp-connection disconnect & expect disconnect callback");
        stopClient(false);
    }

    /**
     * Synchronized with setState and getConnectionId so tcpClient is not swapped while they run.
     * It does nothing when there is no client.
     */
    private synchronized void stopClient(boolean isRelease)
    {
        Logger.debug("stopTcpClient is called, isRelease = %b", isRelease);
        if (tcpClient != null)
        {
            tcpClient.stop();
            if (isRelease)
            {
                tcpClient.release();
            }

            tcpClient = null;
        }
    }

    private synchronized void setState(int state)
    {
        // Fires the event only on a real change, so setting the same state twice notifies once.
        if (this.connectState != state)
        {
            this.connectState = state;
            ChatSessionManager.getInstance().getConnectionStateEvent().fire((Object) null);
        }
    }

    /**
     * Identifies the current client; 0 when there is none.
     */
    public final synchronized int getConnectionId()
    {
        return tcpClient == null ? 0 : System.identityHashCode(tcpClient);
    }

    public final int getAuthTime()
    {
        return this.authTime;
    }
}
