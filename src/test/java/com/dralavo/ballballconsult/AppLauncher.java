/*
 * Starts the app's launcher activity under Robolectric against the stub server that AppTest sets
 * up. It runs the main looper until a shown list holds rows or 20 s pass, then prints the visible
 * texts and saves a PNG of the window. Running out of time does not fail; the screen is captured
 * as it stands.
 */
package com.dralavo.ballballconsult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (not a test; kept out of the test run): AppTest starts the stub API server on
 * 127.0.0.1 and points the app at it through api.host; this launches the manifest's launcher
 * activity, waits until its first screen has its rows, prints the texts on screen and saves
 * target/start-screen.png.
 * Run: mvn test -Dtest=AppLauncher
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTest {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers MAIN/LAUNCHER for this package; with none, get(0)
        // throws.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        main.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before the wait loop.
        Activity activity = (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup().get();
        View root = activity.getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 20000;
        // Each pass runs the queued main-looper work, then sleeps 10 ms so work on other threads
        // can post its results.
        while (!hasRows(root) && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the final check left queued before the screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("=== " + launcher.getSimpleName() + ": texts on screen ===");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath() + " ===");
    }

    /** True once a shown list has bound rows. */
    private static boolean hasRows(View view) {
        // More than one child is required because a list showing only QHRecyclerViewAdapter's
        // single loading or failure row has exactly one.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 1) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasRows(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // A view that is hidden or has no visible rectangle on screen, such as a row scrolled out,
        // is skipped along with everything below it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
