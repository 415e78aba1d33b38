package com.veltenex.cache;

/** Builds the session of one kind ("discussion", "club") for an id; registered on AvatarUrls. */
public interface UrlHandler {
	ChatSession create(long id);
}
