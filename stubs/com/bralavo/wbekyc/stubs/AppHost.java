/*
 * The host's part of running the app under Robolectric, as a device would: the AndroidKeyStore
 * stand-in, the stub server with the app's URL settings pointing at it, permissions granted as a
 * user grants them on the dialog, started activities brought up, the clock run on, and each
 * screen written out as a PNG with its texts. Used by StartApp and by the tests.
 */
package com.bralavo.wbekyc.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavo.wbekyc.Utils.ShareUtills;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class AppHost {
    private static StubServer server;
    private static List<String> fingers = new ArrayList<>();
    private static ShadowActivity.PermissionsRequest answered;
    private static final java.util.Set<Long> downloaded = new java.util.HashSet<>();
    /** The running activities, front first, each with the request code it was started for. */
    private static final java.util.Deque<Task> stack = new java.util.ArrayDeque<>();

    private static final class Task {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Task(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private AppHost() {
    }

    /**
     * Readies a fresh app: keystore stand-in, a new preferences instance, a new stub server with the
     * data of stubs/data.json, and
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
        // As on a device, the public folders (Download, Documents) lie in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Each test has new storage folders; FileProvider keeps the folders it resolved first.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The device's own values: an Android id, location on with a last known fix (Krishnanagar,
        // West Bengal), and its log, which stubs/bin/logcat prints as "logcat -d" does.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b41d806");
        org.robolectric.shadows.ShadowLocationManager locations = shadowOf((android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        for (String provider : new String[]{android.location.LocationManager.GPS_PROVIDER, android.location.LocationManager.NETWORK_PROVIDER}) {
            android.location.Location fix = new android.location.Location(provider);
            fix.setLatitude(23.4058);
            fix.setLongitude(88.4907);
            fix.setTime(System.currentTimeMillis());
            locations.setProviderEnabled(provider, true);
            locations.simulateLocation(fix);
        }
        if (org.robolectric.shadows.ShadowLog.stream != null) {
            org.robolectric.shadows.ShadowLog.stream.close();
        }
        new File("target").mkdirs();
        org.robolectric.shadows.ShadowLog.stream = new java.io.PrintStream(new FileOutputStream("target/logcat.txt"), true);
        answered = null;
        fingers = new ArrayList<>();
        stack.clear();
        downloaded.clear();
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0);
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

    /** The fingers on the RD service's scanner (fingerprint ids, e.g. "SB-RIGHT_INDEX"); none at first. */
    public static void placeFingers(String... ids) {
        fingers = new ArrayList<>(java.util.Arrays.asList(ids));
    }

    /** Starts the activity the intent names on top of the ones running, as startActivity does. */
    public static Activity launch(Intent intent) {
        return push(intent, -1);
    }

    private static Activity push(Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (Task task : stack) {
                if (task.controller.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                    while (stack.peek() != task) {
                        stack.pop().controller.pause().stop().destroy();
                    }
                    task.controller.newIntent(intent).restart().resume();
                    return task.controller.get();
                }
            }
        }
        ActivityController<? extends Activity> started = Robolectric.buildActivity(intentClass(intent), intent).setup();
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.peek().controller;
        if (below != null) {
            below.pause().stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.pop();
            }
        }
        stack.push(new Task(started, requestCode));
        return started.get();
    }

    /**
     * When the front activity has finished: destroys it, hands its result to the one below if it
     * was started for a result, and brings that one back to the front.
     */
    private static Activity pop() {
        Task done = stack.pop();
        Task below = stack.peek();
        ShadowActivity shadow = shadowOf(done.controller.get());
        done.controller.pause().stop().destroy();
        if (done.requestCode >= 0) {
            shadowOf(below.controller.get()).callOnActivityResult(done.requestCode, shadow.getResultCode(), shadow.getResultIntent());
        }
        below.controller.restart().resume();
        return below.controller.get();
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
     * grant, and returns as soon as the current activity starts another (brought up) or finishes (the one below
     * comes back with its result); else the same one.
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
                Intent dialog = shadow.peekNextStartedActivity();
                if (dialog != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(dialog.getAction())) {
                    shadow.getNextStartedActivity();
                }
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            completeDownloads();
            Intent next = shadow.peekNextStartedActivity();
            if (next != null && RdServiceStub.CAPTURE.equals(next.getAction())) {
                ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
                shadow.getNextStartedActivity();
                try {
                    String pidData = RdServiceStub.capture(next.getStringExtra("PID_OPTIONS"), fingers);
                    shadow.callOnActivityResult(forResult.requestCode, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pidData));
                } catch (java.security.NoSuchAlgorithmException e) {
                    throw new IllegalStateException(e);
                }
                continue;
            }
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(current.getPackageName())) {
                ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
                shadow.getNextStartedActivity();
                int requestCode = -1;
                if (forResult != null && forResult.intent.filterEquals(next)) {
                    shadow.getNextStartedActivityForResult();
                    requestCode = forResult.requestCode;
                }
                return push(next, requestCode);
            }
            if (current.isFinishing() && stack.size() > 1 && stack.peek().controller.get() == current) {
                return pop();
            }
        }
        return current;
    }

    /**
     * The device's DownloadManager: fetches each newly enqueued request's URL to its destination
     * and broadcasts ACTION_DOWNLOAD_COMPLETE for it.
     */
    private static void completeDownloads() {
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = Shadow.extract(manager);
        for (long id = 0; id <= shadow.getRequestCount() + 1; id++) {
            DownloadManager.Request request = shadow.getRequest(id);
            if (request == null || !downloaded.add(id)) {
                continue;
            }
            ShadowDownloadManager.ShadowRequest r = Shadow.extract(request);
            try {
                java.net.URLConnection connection = new URL(r.getUri().toString()).openConnection();
                request.setMimeType(connection.getContentType());
                InputStream in = connection.getInputStream();
                File file = new File(r.getDestination().getPath());
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                in.close();
                r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                r.setStatus(DownloadManager.STATUS_FAILED);
            }
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    /** Waits for the stub server's reply to arrive and its callback to run on the main looper. */
    public static Activity settle(Activity current) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            Activity front = run(current, Duration.ofMillis(100));
            if (front != current) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
