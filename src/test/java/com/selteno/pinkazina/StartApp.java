package com.selteno.pinkazina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as a user would: the manifest's launcher activity under Robolectric, then each
 * activity it starts. For every screen it prints the texts shown and writes a screenshot to
 * target/screens/. The system property start.taps (id names, comma-separated) taps views in turn
 * on the current screen. Run with the command in the README; the usual test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Host.createProviders();
        youtubedata.YouTubeDataServer.start();
        firebasestorage.StorageDownloadServer.start();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        String[] taps = System.getProperty("start.taps", "").split(",");
        int screen = 0;
        int tap = 0;
        while (intent != null && screen < 20) {
            Activity activity = Host.start(intent);
            intent = Host.awaitStarted();
            show(activity, ++screen);
            while (intent == null && tap < taps.length && !taps[tap].isEmpty()) {
                System.out.println("  tap " + taps[tap]);
                Host.tap(activity, taps[tap++]);
                Host.idle(3000);
                show(activity, ++screen);
                intent = Host.nextStarted();
            }
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("Screen " + screen + ": " + activity.getLocalClassName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File file = new File("target/screens/" + screen + "-" + activity.getLocalClassName() + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
