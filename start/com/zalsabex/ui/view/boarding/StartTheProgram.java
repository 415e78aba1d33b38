package com.zalsabex.ui.view.boarding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.wire.ByteString;
import com.ixtefen.android.gpns.GNotificationService;
import com.ixtefen.android.gpns.e.SettingsStore;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.config2.AppConfig;
import com.veltenex.loop.BackgroundExecutor;
import com.veltenex.session.MyInfoStore;
import com.veltenex.util.ByteUtil;
import com.zalsabex.BTApplication;
import com.zalsabex.ui.view.home.BTHomeMenuActivity;
import com.zalsabex.ui.view.tabmenu.TabMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubserver.cdn.CdnServer;
import stubserver.chat.ChatServer;
import stubserver.file.FileServer;
import stubserver.gpns.GpnsServer;

/**
 * Starts the program as Android does, with Robolectric as the host (not a test): the stand-in
 * chat, file, CDN and push servers on free ports of 127.0.0.1 with the app's address settings
 * pointed at them, the push service that the app binds, a foreign signature on the package (every copy built here is foreign-signed), BTApplication,
 * then the launcher activity. It runs the main loop until each screen settles, follows the activity
 * each one starts, and writes a PNG of each window and its view tree (class, id name, text) under
 * target/start/. With -Daccount=NUMBER the account is registered on the stand-in as from another
 * device and stored as the app's user, and the start goes on behind the signature check with the
 * splash's own login task, to the home screen and its tabs. Run: mvn -Pstart test [-Daccount=...]
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BTApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTheProgram {
    private final File out = new File("target/start");
    private int screens;

    @Test
    public void start() throws Exception {
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }
        ChatServer chat = new ChatServer(0);
        AppConfig.serverAddress = "127.0.0.1:" + chat.start();
        FileServer files = new FileServer().start(0);
        AppConfig.fileStoreHost = files.getAddress();
        CdnServer cdn = new CdnServer(new File("stubs/cdn"), 0);
        cdn.useAsProxy();
        GpnsServer push = new GpnsServer(0);
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.getInstance(app).putString("SERVER", "127.0.0.1:" + push.start());
        // the push service's process, which the app binds at login
        Intent pushIntent = new Intent(app, GNotificationService.class);
        GNotificationService pushService = Robolectric.buildService(GNotificationService.class, pushIntent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(pushIntent.getComponent(), pushService.onBind(pushIntent));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.zalsabex").signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};

        String account = System.getProperty("account", "");
        BBMyInfo stored = null;
        if (!account.isEmpty()) {
            stored = new BBMyInfo();
            String hashed = ByteUtil.hashBytes(ByteUtil.hashString("secret").getBytes());
            stored.setUserId(chat.addUser(account, "User " + account, ByteString.of(hashed.getBytes())));
            stored.setProvider("mobile");
            stored.setAccount(account);
            stored.setPassword("secret");
            MyInfoStore.save(stored);
        }

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalsabex");
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName("com.zalsabex", found.activityInfo.name);
        Activity splash = launch(launcher);
        Activity shown = follow(splash);
        if (stored != null) {
            // behind the check: the splash's own login task
            BackgroundExecutor.getInstance().execute(new SplashLoginTask((BTSplashActivity) splash, stored));
            shown = follow(splash);
            if (shown instanceof BTHomeMenuActivity) {
                writeTabs(shown);
            }
        }
        cdn.stop();
        push.stop();
        files.stop();
        chat.stop();
        System.out.println("start: " + screens + " screens written to " + out.getAbsolutePath());
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        write(activity, type.getSimpleName());
        return activity;
    }

    /** Follows the activities started from the given one, each written once settled; returns the last. */
    private Activity follow(Activity from) throws Exception {
        Activity last = from;
        for (int i = 0; i < 8; i++) {
            Intent next = waitForNext(last, from);
            if (next == null || next.getComponent() == null) {
                return last;
            }
            last = launch(next);
        }
        return last;
    }

    private Intent waitForNext(Activity last, Activity from) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Activity a : new Activity[] {last, from}) {
                Intent next = shadowOf(a).getNextStartedActivity();
                if (next != null) {
                    return next;
                }
            }
            turn();
        }
        return null;
    }

    /** Runs the main loop until the window's tree stays the same for two seconds (20 s at most). */
    private void settle(Activity activity) throws Exception {
        String seen = "";
        long since = System.currentTimeMillis();
        long end = since + 20000;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 2000
                && shadowOf(activity).peekNextStartedActivity() == null) {
            turn();
            String now = tree(activity.getWindow().getDecorView(), "");
            if (!now.equals(seen)) {
                seen = now;
                since = System.currentTimeMillis();
            }
        }
    }

    private static void turn() throws InterruptedException {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    private void writeTabs(Activity home) throws Exception {
        TabMenuView tabs = find(home.getWindow().getDecorView(), TabMenuView.class);
        if (tabs == null) {
            return;
        }
        for (View tab : clickable(tabs, new java.util.ArrayList<View>())) {
            tab.performClick();
            settle(home);
            write(home, "BTHomeMenuActivity-tab-" + tab.getTag());
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static java.util.List<View> clickable(View view, java.util.List<View> into) {
        if (view.getTag() instanceof Integer && view.hasOnClickListeners()) {
            into.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickable(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private void write(Activity activity, String name) throws Exception {
        String base = String.format("%02d-%s", ++screens, name);
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder(tree(root, ""));
        png(root, new File(out, base + ".png"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            View window = dialog.getWindow().getDecorView();
            text.append("dialog:\n").append(tree(window, "  "));
            png(window, new File(out, base + "-dialog.png"));
        }
        Files.write(new File(out, base + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("start: " + base);
    }

    private static void png(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** One line per shown view: class, id name and text. */
    private static String tree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                line.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line.append(tree(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return line.toString();
    }
}
