/*
 * Runs on the main loop when a package finishes downloading. It drops the package's progress from
 * the downloader before firing the completion dispatcher with the package info.
 */
package com.veltenex.session;

import com.veltenex.session.chat.ChatSessionManager;

/**
 * 某个贴图包下载完成
 */
final class StickerCompleteTask implements Runnable
{
    final StickerProgress progress;

    StickerCompleteTask(final StickerProgress pr)
    {
        super();
        progress = pr;
    }

    public final void run()
    {
        progress.owner.inProgress.remove(progress);
        ChatSessionManager.getInstance().getCompleteDispatcher().fire(progress.info);
    }
}
