/*
 * Drives the whole app the way a device would and prints what each screen shows. The config file
 * is copied under the name the server serves, the server is started, and the launcher activity is
 * built from the package's launch intent. Each loop pass builds the activity named by the current
 * intent, lets 500 ms of main-looper time pass, then prints and saves the screen. next then waits
 * for the app to start another screen. The loop ends when next gives up, and the test fails if the
 * launcher never led anywhere.
 */
package com.selvorio.selvorio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import adsconfig.AdsConfigServer;

/**
 * The start: runs the app in Robolectric as Android would. The stand-in config server serves the
 * file that -Dconfig names (default the shipped one), the launcher activity opens, and each activity
 * that the foreground one starts opens in turn until none does. Each screen is printed (class name,
 * the texts it shows, dialogs included) and saved as target/screen-N-Class.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        // A fresh temp folder lets the copied file carry the application-id name, whatever the
        // source file is called.
        File folder = Files.createTempDirectory("ads-config").toFile();
        // The config property is read as a path relative to the working directory.
        Files.copy(Paths.get(System.getProperty("config", "stubs/ads-config/com.selvorio.selvorio.json")),
                new File(folder, BuildConfig.APPLICATION_ID + ".json").toPath());
        // Started before the launcher is built, so its config request has something to answer it.
        AdsConfigServer.start(folder);
        Application app = RuntimeEnvironment.getApplication();
        // Names the launcher activity; a null intent would skip the loop and fail the final
        // assert.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int screens = 0;
        while (intent != null) {
            // The class is loaded from the intent's component, asSubclass rejects anything that is
            // not an Activity, and the intent is passed through so the screen receives its extras.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Gives posted and delayed work 500 ms of looper time before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(activity, ++screens);
            // Becomes null when no new screen starts in time, which ends the loop.
            intent = next(app);
        }
        // A count of 1 means the launcher never started another screen.
        assertTrue("the launcher moved on", screens > 1);
    }

    /** Runs the main looper, with time for background work, until the app starts one of its screens. */
    private static Intent next(Application app) throws InterruptedException {
        // Up to 200 rounds of a 20 ms real sleep plus 50 ms of looper time, so it gives up after
        // about 4 s of real time and 10 s of looper time.
        for (int step = 0; step < 200; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Drains every started intent. Intents without a component, such as store or browser
            // views, are printed and skipped, and the first one with a component is returned.
            for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null) {
                    return intent;
                }
                System.out.println("  opens " + intent.getData());
            }
        }
        // Reached once the round budget runs out without a new screen starting.
        return null;
    }

    private static void show(Activity activity, int number) throws Exception {
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        // Only the most recent dialog is checked, and it is included only while it is still
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append(" | dialog:");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("Screen " + number + ": " + activity.getClass().getSimpleName() + texts);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only ad SDK tags are printed, and the log is cleared afterwards so the next screen
            // prints only its own lines.
            if (item.tag.matches("AdMob|FacebookAds|StartApp|UnityAds")) {
                System.out.println("  " + item.tag + ": " + item.msg);
            }
        }
        ShadowLog.clear();
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder has to exist or the
        // stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + number + "-" + activity.getClass().getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and the others are appended in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
