package com.veltenex.chat;

import Auth.C2S.OAuthRawInfo;
import Auth.S2C.BoundAccounts;

import android.support.annotation.Nullable;

import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.IOException;
import java.util.List;

/**
 * The shared wire instance is also used by ImageThumbParser.
 */
public final class AccountParser {
    /**
     * Wire used to deserialize the protobuf messages.
     */
    public static ProtocolParser wire = new ProtocolParser();

    /**
     * Parse the accounts to the lists.
     *
     * @param raw the serialized {@link BoundAccounts}
     * @return the linked accounts, the null will be returned
     *         if error happened during the parsing.
     */
    @Nullable
    public static List<OAuthRawInfo> parseAccounts(final ByteString raw) {
        // Yields null, not an empty list, when the bytes cannot be parsed; callers must check.
        List<OAuthRawInfo> accounts;
        try {
            accounts = AccountParser.wire.parseFrom(raw.toByteArray(), BoundAccounts.class).accounts;
        } catch (IOException e) {
            Logger.error(e);
            accounts = null;
        }
        return accounts;
    }

    /**
     * Parses a slice, as the packet handlers read their packets (see ProtocolParser).
     */
    public static <M extends Message> M parseFrom(byte[] data, int offset, int count, Class<M> messageClass) {
        return ProtocolParser.parseFrom(data, offset, count, messageClass);
    }
}
