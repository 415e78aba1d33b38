package com.zalsabex.buzz.beetalkapi;

import android.content.Context;

import com.veltenex.config2.AppContext;
import com.veltenex.discussion2.TcpClientManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;

/**
 * Hands the Buzz module the host app's services.
 */
public final class ApiManager {
    private static final ApiManager instance = new ApiManager();

    private final ILoggingAPI loggingAPI = new ILoggingAPI() {
        @Override
        public void exception(Throwable e) {
            Logger.exception(e);
        }

        @Override
        public void exception(String message) {
            Logger.error(message);
        }
    };

    private final IApplicationAPI applicationAPI = new IApplicationAPI() {
        @Override
        public Context getApplicationContext() {
            return AppContext.getApplication().getApplicationContext();
        }
    };

    private final IUserInfoAPI userAPI = new IUserInfoAPI() {
        @Override
        public int getMyUserId() {
            return MyInfoManager.getInstance().getUserIdValue();
        }
    };

    private final INetworkAPI networkAPI = new INetworkAPI() {
        @Override
        public boolean sendRawData(byte[] data) {
            return TcpClientManager.getInstance().sendRawPacket(data);
        }
    };

    public static ApiManager getInstance() {
        return instance;
    }

    public ILoggingAPI getLoggingAPI() {
        return loggingAPI;
    }

    public IApplicationAPI getApplicationAPI() {
        return applicationAPI;
    }

    public IUserInfoAPI getUserAPI() {
        return userAPI;
    }

    public INetworkAPI getNetworkAPI() {
        return networkAPI;
    }
}
