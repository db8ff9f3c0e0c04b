/*
 * Opens the app as a user would and captures what they see. LaunchActivity is started, and the
 * activity it starts, if any, is built and set up from that intent. The resulting screen's decor
 * view is laid out at 1080x1920 and drawn into a bitmap, which is saved as a PNG.
 */
package com.zendatia.hxsdcrm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zendatia.testing.AppHarness;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test): launches LaunchActivity against the back-end stand-in under Robolectric, follows the
 * activity it starts and saves a screenshot of the screen a user lands on in target/screens.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        System.out.println("back end stand-in at " + backend.address());
        Activity launch = start(LaunchActivity.class, null);
        Intent next = startedByApp();
        Activity screen = launch;
        // When LaunchActivity starts nothing, it is the screen captured. Otherwise the target
        // class is loaded by name and created with the same intent, so its extras reach it.
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(target, next).setup().get();
            idle();
        }
        View root = screen.getWindow().getDecorView();
        // Measuring and laying out at exactly the bitmap's size makes the drawing fill the
        // 1080x1920 bitmap, whatever size the window got during setup.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file is named after the screen's simple class name, so a later run that lands on the
        // same screen overwrites it. mkdirs creates target/screens on first use.
        File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("landed on " + screen.getClass().getName() + "; screenshot: " + file);
    }
}
