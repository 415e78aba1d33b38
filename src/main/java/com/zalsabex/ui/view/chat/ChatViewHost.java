package com.zalsabex.ui.view.chat;

import android.widget.ListView;

/**
 * Holds the messages of one chat for the chat screen and shows them in its list: reload reads
 * them again, refresh redraws the list.
 */
public abstract class ChatViewHost {

  public abstract void attachListView(ListView listView);

  public abstract void reload();

  public abstract void refresh();

  public abstract void scrollToBottom();

  public abstract void onShow();

  public abstract void onLayoutChanged(boolean changed);

  public abstract void release();
}
