/*
 * Holds login fields with plain getters and setters and checks nothing, so fields can be set in
 * any order. toString prints only provider and account, so token, password, nickname and the flags
 * stay out of that text.
 */
package com.veltenex.model;

/**
 * Mutable login details, set field by field after construction.
 */
public final class LoginInfo {

	public LoginInfo() {
		super();
	}
	
	/**
	 * The token starts empty rather than null. The other strings start null.
	 */
	private String token = "";
	private String provider;
	private String account;
	private String password;
	private String nickname;
	/**
	 * The three flags start false until their setters are called.
	 */
	private boolean verified;
	private boolean remember;
	private boolean phoneCallNeeded;
	public final void setRemember(boolean remember) {
		this.remember = remember;
	}
	public final String getToken() {
		return token;
	}
	public final void setToken(String token) {
		// A null passed here replaces the empty start value, so getToken can then return null.
		this.token = token;
	}
	public final String getProvider() {
		return provider;
	}
	public final void setProvider(String provider) {
		this.provider = provider;
	}
	public final String getAccount() {
		return account;
	}
	public final void setAccount(String account) {
		this.account = account;
	}
	public final String getPassword() {
		return password;
	}
	public final void setPassword(String password) {
		this.password = password;
	}
	/**
	 * False for a null or empty provider.
	 */
	public final boolean hasProvider() {
		return provider == null || provider.isEmpty() ? false : true;
	}
	public final String getNickname() {
		return nickname;
	}
	public final void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public final boolean isVerified() {
		return verified;
	}
	public final void setVerified(boolean verified) {
		this.verified = verified;
	}
	public final boolean isPhoneCallNeeded() {
		return phoneCallNeeded;
	}
	public final void setPhoneCallNeeded(boolean phoneCallNeeded) {
		this.phoneCallNeeded = phoneCallNeeded;
	}
	@Override
	public final String toString() {
		// Unset fields print as the text null, so provider "x" with no account gives
		// BBUserLoginInfo{provider='x', account='null'}.
		return "BBUserLoginInfo{" + "provider='" + provider + '\'' + ", account='" + account + '\'' + '}';
	}
}
