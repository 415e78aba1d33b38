package com.ixtefen.android.gpns.d;

import java.nio.ByteBuffer;

import com.ixtefen.android.gpns.BaseService;
import com.ixtefen.android.gpns.e.RegistrationStore;
import com.ixtefen.android.gpns.e.SettingsStore;
import com.ixtefen.android.gpns.f.GpnsConfig;

/**
 * Command 1: the server's answer to the register request, the registration id (8 bytes). A new id
 * is stored and the app is asked to fetch it.
 */
public final class RegisterHandler implements PacketHandler
{
	@Override
	public final int getCommand()
	{
		return 1;
	}

	@Override
	public final void handle(final byte[] data, final int offset, final int length)
	{
		long registrationId = ByteBuffer.wrap(data, offset, length).getLong();
		GpnsConfig.logMessage("REGISTRATION_ID : " + registrationId);
		if (registrationId != RegistrationStore.getRegistrationId())
		{
			SettingsStore.getInstance().putLong("REGISTRATION_ID", registrationId);
			BaseService.getSessionManager().requestRegistration();
		}
	}
}
