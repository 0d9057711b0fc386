/*
 * The start: launches the app under Robolectric as Android does, the launcher activity of the
 * manifest or, with -Dactivity=<class>, another declared activity (as `am start -n` would),
 * against the stub server, follows the screens it opens while the clock runs on, and for each
 * writes target/screens/<n>-<Activity>.png and prints its activity and texts.
 */
package com.bralavo.wbekyc.stubs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = AppHost.prepare();
        System.out.println("stub server at " + server.url());
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(
                RuntimeEnvironment.getApplication(), System.getProperty("activity", "com.bralavo.wbekyc.MainActivity")));
        Activity activity = AppHost.launch(intent);
        show(activity, 1);
        for (int n = 2; ; n++) {
            Activity front = AppHost.run(activity, Duration.ofSeconds(3));
            if (front == activity) {
                break;
            }
            show(front, n);
            activity = front;
        }
    }

    private static void show(Activity activity, int n) throws Exception {
        String name = activity.getClass().getSimpleName();
        File png = new File("target/screens/" + n + "-" + name + ".png");
        AppHost.screenshot(activity, png);
        System.out.println("== " + activity.getClass().getName() + "  (" + png + ")");
        for (String text : AppHost.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
