package com.veltenex.session.listener;

/** Told about the chat sessions' avatars; AvatarUrls holds the one set. */
public interface AvatarListener {
}
