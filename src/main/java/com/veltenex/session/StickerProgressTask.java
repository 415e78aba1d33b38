/*
 * Runs on the main loop and fires the progress dispatcher with a package's current StickerProgress
 * while that package is not yet complete.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;

/**
 * 通知贴图包的下载进度
 */
final class StickerProgressTask implements Runnable
{
    final StickerProgress progress;

    StickerProgressTask(final StickerProgress pr)
    {
        super();
        progress = pr;
    }

    public final void run()
    {
        ChatSessionManager.getInstance().getProgressDispatcher().fire(progress);
    }
}
