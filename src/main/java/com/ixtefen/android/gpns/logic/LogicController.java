package com.ixtefen.android.gpns.logic;

import android.content.Context;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.ixtefen.android.gpns.b.MessageLoop;
import com.ixtefen.android.gpns.b.PacketDispatcher;
import com.ixtefen.android.gpns.b.PacketListener;
import com.ixtefen.android.gpns.b.PacketReader;
import com.ixtefen.android.gpns.b.b.Packet;
import com.ixtefen.android.gpns.e.RegistrationStore;
import com.ixtefen.android.gpns.f.GpnsConfig;

/**
 * The connection to the push server: connects, registers the device (command 1: device id and
 * the registration id held, 8 bytes each), reads the server's packets until the connection ends,
 * then connects again after a growing pause (1 s doubling up to a minute). A heartbeat (command 2)
 * goes out every heartbeat interval; when two intervals pass without an answer the connection is
 * dropped and made anew.
 */
public final class LogicController implements PacketListener, Runnable
{
	private static final int CONNECT_TIMEOUT = 15 * 1000;
	private static final long MAX_RETRY_DELAY = 60 * 1000;

	private volatile boolean running;
	private Thread thread;
	private Socket socket;
	private DataOutputStream out;
	private ScheduledExecutorService heartbeat;
	private volatile long lastAnswer;
	private int clientId;

	public LogicController(final Context context)
	{
	}

	public final synchronized void start()
	{
		if (running)
		{
			return;
		}
		running = true;
		thread = new Thread(this, "gpns");
		thread.start();
	}

	public final synchronized void stop()
	{
		running = false;
		close();
		if (thread != null)
		{
			thread.interrupt();
			thread = null;
		}
	}

	@Override
	public final void run()
	{
		long delay = 1000;
		while (running)
		{
			try
			{
				PacketReader reader = connect();
				delay = 1000;
				new MessageLoop(clientId, reader, this).run();
			}
			catch (IOException e)
			{
				GpnsConfig.logException(e);
			}
			close();
			try
			{
				Thread.sleep(delay);
			}
			catch (InterruptedException e)
			{
				return;
			}
			delay = Math.min(delay * 2, MAX_RETRY_DELAY);
		}
	}

	private PacketReader connect() throws IOException
	{
		Socket s = new Socket();
		s.connect(new InetSocketAddress(GpnsConfig.getHost(), GpnsConfig.getPort()), CONNECT_TIMEOUT);
		synchronized (this)
		{
			if (!running)
			{
				s.close();
				throw new IOException("stopped");
			}
			socket = s;
			out = new DataOutputStream(s.getOutputStream());
			clientId++;
			lastAnswer = System.currentTimeMillis();
		}
		ByteBuffer register = ByteBuffer.allocate(16);
		register.putLong(RegistrationStore.getDeviceId()).putLong(RegistrationStore.getRegistrationId());
		if (!send(new Packet(1, register.array())))
		{
			throw new IOException("register not sent");
		}
		synchronized (this)
		{
			if (!running)
			{
				throw new IOException("stopped");
			}
			heartbeat = Executors.newSingleThreadScheduledExecutor();
			heartbeat.scheduleAtFixedRate(new Runnable()
			{
				@Override
				public void run()
				{
					beat();
				}
			}, GpnsConfig.heartbeatInterval, GpnsConfig.heartbeatInterval, TimeUnit.MILLISECONDS);
		}
		return new PacketReader(s.getInputStream());
	}

	private void beat()
	{
		if (System.currentTimeMillis() - lastAnswer > 2 * GpnsConfig.heartbeatInterval)
		{
			GpnsConfig.logMessage("heartbeat lost");
			close();
		}
		else
		{
			send(new Packet(2, new byte[0]));
		}
	}

	public final void onHeartbeat()
	{
		lastAnswer = System.currentTimeMillis();
	}

	public final synchronized boolean send(final Packet packet)
	{
		if (out == null)
		{
			return false;
		}
		try
		{
			out.writeInt(packet.getData().length + 1);
			out.writeByte(packet.getCommand());
			out.write(packet.getData());
			out.flush();
			return true;
		}
		catch (IOException e)
		{
			GpnsConfig.logException(e);
			return false;
		}
	}

	@Override
	public final void onPacket(final Packet packet)
	{
		lastAnswer = System.currentTimeMillis();
		PacketDispatcher.dispatch(packet);
	}

	@Override
	public final void onDisconnected(final int clientId)
	{
		GpnsConfig.logMessage("disconnected " + clientId);
	}

	private synchronized void close()
	{
		if (heartbeat != null)
		{
			heartbeat.shutdownNow();
			heartbeat = null;
		}
		if (socket != null)
		{
			try
			{
				socket.close();
			}
			catch (IOException e)
			{
				GpnsConfig.logException(e);
			}
			socket = null;
			out = null;
		}
	}
}
