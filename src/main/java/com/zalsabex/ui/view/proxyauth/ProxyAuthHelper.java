package com.zalsabex.ui.view.proxyauth;

import com.veltenex.model.share.GameImageSource;

/**
 * What a game opened from a shared picture is handed: the extra data the game put in the share.
 */
public final class ProxyAuthHelper {
    private ProxyAuthHelper() {
    }

    public static String toGameParam(GameImageSource source) {
        return source.getMessageExt();
    }
}
