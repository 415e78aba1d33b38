/*
 * Renders a list cell that explains why nearby posts cannot be shown, choosing its text, icon and
 * action button from the integer the cell holds as data. onBindData stores the bound view, and
 * getActivity casts that view's context, so the listeners it installs can reach the activity only
 * after a bind. Codes 1, 3 and 9 get an install action, 4 and 5 a resolve action, and 4099 to 4102
 * location actions. Any other value gets a try-again action.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.ui.base.BBBaseListItem;
import com.veltenex.util.LocaleUtil;
import com.veltenex.util.ResourceUtils;

public final class BuzzLocationOffCell extends BBBaseListItem<Integer>
{
	private View rootView;
	
	@Override
    protected final int _getViewResId()
    {
        return R.layout.bt_buzz_location_off_layout;
    }

	@Override
	public final boolean isRightView(View view)
	{
		return false;
	}

	@Override
	public final int getItemViewType()
	{
		return 0;
	}

	@Override
	public final void onBindData(View view)
	{
		rootView = view;
		final int type = getData();
		
		// Nothing is drawn for a finishing activity, because the listeners installed below would
		// start intents from it.
		if (getActivity() != null && !getActivity().isFinishing() && rootView != null)
		{
			final TextView reason = (TextView)rootView.findViewById(R.id.text_reason);
			final Button action = (Button)rootView.findViewById(R.id.btn_action);
			TextView googleSvc = (TextView)rootView.findViewById(R.id.text_google_play);
			
			if (googleSvc != null && action != null && reason != null)
			{
				// Every branch below makes the button visible again, so this GONE only lasts until
				// the switch sets the final state.
				action.setVisibility(View.GONE);
				
				// Small codes are Google Play services errors, codes from 4099 on are location states
				switch (type)
				{
					// Example: type 3 sets the enable-location text and the OK label, then falls
					// through into the shared branch. There both type != 3 checks are skipped, so
					// only the icon, background, visibility and install listener change.
					case 3:
						reason.setText(R.string.label_google_play_service_enable_location);
						action.setText(R.string.bt_ok);
						// the install branch below keeps these texts and sets the rest
					case 1:
					case 9:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.googleplay_icon), null, null);
						
						if (type != 3)
						{
							reason.setText(R.string.label_google_play_service_install_location);
						}
						reason.setBackgroundColor(Color.WHITE);

						if (type != 3)
						{
							action.setText(R.string.bt_download);
						}
						
						googleSvc.setVisibility(View.VISIBLE);
						action.setVisibility(View.VISIBLE);
						
						// The listener gets the raw code and passes it to Google Play services to
						// build the error intent.
						action.setOnClickListener(new GooglePlayServiceInstallListener(this, type));
					}
					break;
					
					case 4:
					case 5:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.googleplay_icon), null, null);
						
						reason.setText(R.string.label_google_play_service_login_location);
						reason.setBackgroundColor(Color.WHITE);

						action.setText(R.string.bt_ok);
						
						googleSvc.setVisibility(View.VISIBLE);
						action.setVisibility(View.VISIBLE);
						
						// Codes 4 and 5 get their own listener class, which is also given the
						// code, instead of the install listener.
						action.setOnClickListener(new GooglePlayServiceResolveListener(this, type));
					}
					break;
					
					case 4099:
					case 4100:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
						
						reason.setText(LocaleUtil.getLocationOffText());
						reason.setBackgroundColor(Color.WHITE);

						action.setText(R.string.bt_turn_on);
						
						// The Google Play label is hidden in every location branch, since no Play
						// services action is offered there.
						googleSvc.setVisibility(View.GONE);
						action.setVisibility(View.VISIBLE);
						
						// 4099 and 4100 share this branch, and their text comes from LocaleUtil
						// rather than from a string resource.
						action.setOnClickListener(new OpenLocationSettingsListener(this));
					}
					break;
					
					case 4101:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
						
						reason.setText(R.string.label_buzz_location_off);
						reason.setBackgroundColor(Color.WHITE);

						action.setText(R.string.bt_turn_on);
						
						googleSvc.setVisibility(View.GONE);
						action.setVisibility(View.VISIBLE);
						
						// Only 4101 flips the stored location privacy flag instead of opening the
						// system settings.
						action.setOnClickListener(new EnableLocationClickListener(this));
					}
					break;
					
					case 4102:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
						
						reason.setText(R.string.label_buzz_location_off);
						reason.setBackgroundColor(Color.WHITE);

						action.setText(R.string.bt_turn_on);
						
						googleSvc.setVisibility(View.GONE);
						action.setVisibility(View.VISIBLE);
						
						// 4102 shows the same text as 4101 but opens the system location settings
						// through the retry listener.
						action.setOnClickListener(new OpenLocationSettingsRetryListener(this));
					}
					break;
					
					default:
					{
						reason.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.drawable.location_img), null, null);
						
						reason.setText(R.string.label_unable_get_location);
						reason.setBackgroundColor(Color.WHITE);

						action.setText(R.string.bt_try_again);
						
						googleSvc.setVisibility(View.GONE);
						action.setVisibility(View.VISIBLE);
						
						action.setOnClickListener(new BuzzTryAgainClickListener(this));
					}
					break;
				}
			}
		}
	}
	
	final Activity getActivity()
	{
		// This needs an earlier onBindData, since rootView is null until then. The cast requires
		// the bound view's context to be an Activity.
		return (Activity) rootView.getContext();
	}

	public static void fireRefreshList()
	{
		EventBus2.getInstance().fire("REFRESH_LIST", new Event2());
	}
}
