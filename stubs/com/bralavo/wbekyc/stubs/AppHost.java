/*
 * The host's part of running the app under Robolectric, as a device would: the AndroidKeyStore
 * stand-in, the stub server with the app's URL settings pointing at it, permissions granted as a
 * user grants them on the dialog, started activities brought up, the clock run on, and each
 * screen written out as a PNG with its texts. Used by StartApp and by the tests.
 */
package com.bralavo.wbekyc.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavo.wbekyc.Utils.ShareUtills;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class AppHost {
    private static StubServer server;
    private static ShadowActivity.PermissionsRequest answered;

    private AppHost() {
    }

    /**
     * Readies a fresh app: keystore stand-in, a new preferences instance, the stub server, and
     * the URL settings (with the one-time marker MainActivity checks) pointing at that server.
     */
    public static StubServer prepare() throws Exception {
        // Retrofit and OkHttp pick their Android behaviour (callbacks on the main looper) only on
        // a Dalvik VM.
        System.setProperty("java.vm.name", "Dalvik");
        AndroidKeyStoreStub.install();
        Field instance = ShareUtills.class.getDeclaredField("sharedUtills");
        instance.setAccessible(true);
        instance.set(null, null);
        if (server == null) {
            server = StubServer.start(0);
        }
        ShareUtills prefs = ShareUtills.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[]{ShareUtills.remoteurl, ShareUtills.uploadURL, ShareUtills.downloadURL, "ekycUrl"}) {
            prefs.saveData(key, server.url());
        }
        prefs.saveData(ShareUtills.checkDomainUrl, ShareUtills.checkDomainUrl);
        return server;
    }

    public static StubServer server() {
        return server;
    }

    public static Activity launch(Intent intent) {
        return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the clock on for the given time in small steps, answering permission requests with a
     * grant, and returns as soon as the current activity starts another, brought up; else the same one.
     */
    public static Activity run(Activity current, Duration time) {
        for (long waited = 0; waited <= time.toMillis(); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity shadow = shadowOf(current);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            Intent next = shadow.getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current.getPackageName())) {
                return launch(next);
            }
        }
        return current;
    }

    /** Waits for the stub server's reply to arrive and its callback to run on the main looper. */
    public static Activity settle(Activity current) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            Activity front = run(current, Duration.ofMillis(100));
            if (front != current) {
                return front;
            }
        }
        return current;
    }

    /** The texts on the screen, then those of the dialog in front, if any. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window (and the dialog in front) into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            canvas.translate((width - d.getWidth()) / 2f, (height - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
