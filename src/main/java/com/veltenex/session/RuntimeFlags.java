/*
 * Holds process-wide flags for sync, readiness and debug mode on one instance, plus a helper that
 * builds a LoginInfo for the current account.
 */
package com.veltenex.session;

import com.veltenex.model.LoginInfo;

public class RuntimeFlags {
	/**
	 * Created when the class loads, so getInstance returns it without taking the lock.
	 */
	private volatile static RuntimeFlags instance = new RuntimeFlags();

	public static RuntimeFlags getInstance() {
		if (instance == null) {
			synchronized (RuntimeFlags.class) {
				if (instance == null) {
					instance = new RuntimeFlags();
				}
			}
		}
		return instance;
	}
	private RuntimeFlags() {
	}

    // flag to show if sync is enabled
    private volatile boolean syncEnabled = false;
    
    /**
     * volatile fields make each set visible to any thread's next read; there are no compound
     * updates.
     */
    public final void setSyncEnabled(boolean on) {
    	syncEnabled = on;
    }
    
    public final boolean isSyncEnabled() {
    	return syncEnabled;
    }

    
    private volatile boolean ready;
    
    public final void setReady(boolean ready) {
		this.ready = ready;
	}
    
    public final boolean isReady() {
		return ready;
	}
    
	private volatile boolean debugMode = false;

    public final void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}
    
    public final boolean isDebugMode() {
		return debugMode;
	}

    /**
     * Static and independent of the flags: fills a LoginInfo with the account from MyInfoManager,
     * a fixed password and the "mobile" provider.
     */
    public static LoginInfo createDefaultRequest(){
        LoginInfo request = new LoginInfo();
        request.setAccount(MyInfoManager.getInstance().getAccount());
        request.setPassword("000000");
        request.setProvider("mobile");
        return request;
    }
}
