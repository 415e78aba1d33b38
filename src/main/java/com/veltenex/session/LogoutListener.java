package com.veltenex.session;

/**
 * An interface to get the logout event.
 */
public interface LogoutListener 
{
	/**
	 * The callback when the app is logging out.
	 */
	public void logout();
}
