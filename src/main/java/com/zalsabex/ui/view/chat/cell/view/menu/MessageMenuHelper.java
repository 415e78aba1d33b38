/*
 * Builds the long-press menu entries for one chat message and runs the action the user picks from
 * that menu. The popup menu and the chat item are both held through weak references. setListener
 * must be called before addMenuItems, which reads the menu reference without a null check on the
 * reference itself. The integer key passed to addMenuItems is also the item id given to the menu,
 * so the same key comes back into onMenuItemClick and selects the matching ChatItem action. For
 * location messages, key 5 opens the location in an external map app when one can take it, or in
 * the built-in map screen otherwise.
 */
package com.zalsabex.ui.view.chat.cell.view.menu;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalsabex.R;
import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.config2.AppContext;
import com.veltenex.data.item.ChatItem;
import com.veltenex.data.item.LocationChatItem;
import com.veltenex.location.GeoLocation;
import com.veltenex.ui.control.PopupMenu;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public final class MessageMenuHelper
{
    /**
     * A weak reference, so the helper does not keep the menu alive; once the menu is collected,
     * addMenuItems adds nothing.
     */
    private WeakReference<PopupMenu> listenerRef;
    private WeakReference<ChatItem> itemRef;
    private Context context;
    
    public MessageMenuHelper(final Context aContext, final ChatItem aItem)
    {
        itemRef = new WeakReference<>(aItem);
        context = aContext;
    }
    
    public final void setListener(final PopupMenu aListener)
    {
        listenerRef = new WeakReference<>(aListener);
    }
    
    public final void addMenuItems(final int aKey)
    {
        PopupMenu menu = listenerRef.get();
        // In whisper mode only key 0 (delete) gets past this check; for example, key 1 (copy)
        // returns here with nothing added.
        if ((itemRef.get()).inWhisperMode() && aKey != 0)
            return;
        if (menu != null)
        {
            switch(aKey)
            {
                case 6:
                    // Delete is the only entry given a drawable; every other entry passes -999 as
                    // the icon argument.
                    menu.addItemWithIcon(R.string.label_post_to_buzz, -999, aKey);
                    break;
                case 0:
                    menu.addItemWithIcon(R.string.label_delete, R.drawable.menu_delete, aKey);
                    break;
                case 1:
                    menu.addItemWithIcon(R.string.bt_copy, -999, aKey);
                    break;
                case 2:
                    menu.addItemWithIcon(R.string.bt_forward, -999, aKey);
                    break;
                case 3:
                    // Resend is offered only when the item state is 3 or 4; in any other state,
                    // key 3 adds no entry.
                    int itemState = (itemRef.get()).getState();
                    if (itemState == 3 || itemState == 4) {
                        menu.addItemWithIcon(R.string.bt_resend, -999, aKey);
                    }
                    break;
                    
                case 5:
                    if(itemRef.get() instanceof LocationChatItem) {
                        // Counts the activities that handle a bare geo: view intent. More than one
                        // gives the generic "open in" label; one or none gives "open in map".
                        List<ResolveInfo> resolveInfoList = AppContext.getApplication().getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0")), 32);
                        boolean hasMultipleMapApps = resolveInfoList.size() > 1;
                        if(hasMultipleMapApps) {
                            menu.addItemWithIcon(R.string.label_open_in, -999, aKey);
                        } else {
                            menu.addItemWithIcon(R.string.label_open_in_map, -999, aKey);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    public final void onMenuItemClick(final int menuId)
    {
        switch(menuId)
        {
            case 6:
                (itemRef.get()).postItemToBuzz();
                break;
            case 0:
                (itemRef.get()).deleteItem();
                break;
            case 1:
                (itemRef.get()).copyItem();
                break;
            case 2:
                (itemRef.get()).forwardItem();
                break;
            case 3:
                (itemRef.get()).resendItem();
                break;
            case 5:
                ChatItem menuItem = (itemRef.get());
                if(menuItem instanceof LocationChatItem) {
                    LocationChatItem lItem = (LocationChatItem) menuItem;
                    GeoLocation loc = lItem.getLocation();
                    // Locale.US keeps a dot as the decimal separator, so a latitude of 52.5
                    // becomes "52.500000" rather than "52,500000" on a device set to a comma
                    // locale.
                    String locationStrUri = String.format(Locale.US, "geo:0,0?q=%f,%f(%s)", loc.latitude, loc.longitude, loc.label);
                    // open with an external map application
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationStrUri));
                    // NEW_TASK is required because the intent is started from the application
                    // context, not from an activity.
                    mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Checks this exact labelled intent; when no app resolves it, the built-in map
                    // screen is used instead.
                    if (AppContext.getApplication().getPackageManager().queryIntentActivities(mapIntent, 32).isEmpty()) {
                        // fall back to built in map activity
                        BBMapLocationDetailActivity.start(context, loc);
                    } else {
                        AppContext.getApplication().startActivity(mapIntent);
                    }
                }
                break;
            default:
                break;
        }
    }
}
