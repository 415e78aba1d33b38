/*
 * Stand-in for the Facebook SDK 3.x native share dialog (not served by any registry): it can be
 * presented only where the Facebook app is installed, and presenting hands the link to that app.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public class FacebookDialog {
    private static final String FACEBOOK_APP = "com.facebook.katana";

    private final Activity activity;
    private final Intent intent;

    FacebookDialog(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public void present() {
        activity.startActivity(intent);
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String name;
        private String description;
        private String link;
        private String picture;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            this.picture = picture;
            return this;
        }

        public boolean canPresent() {
            try {
                activity.getPackageManager().getApplicationInfo(FACEBOOK_APP, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        public FacebookDialog build() {
            Intent intent = new Intent(Intent.ACTION_SEND).setPackage(FACEBOOK_APP).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, name).putExtra(Intent.EXTRA_TEXT, link)
                    .putExtra("description", description).putExtra("picture", picture);
            return new FacebookDialog(activity, intent);
        }
    }
}
