/*
 * Boots the app's launcher screen under Robolectric against the stub server, then prints its
 * visible texts and saves a PNG of it. The one test method resolves the launcher through the
 * package manager and builds it through its lifecycle. It then drains the main looper and passes
 * the decor view to the recursive print walk. After that it measures, lays out and draws the same
 * view into a bitmap.
 */
package com.dalletix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalletix.stubs.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: starts the stub server of stubs/ on this machine, opens the launcher activity
 * of the manifest under Robolectric as Android would, prints what the screen shows and writes a
 * picture of it to target/start/launcher.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts first so that any request the activity sends while it is being set up
        // finds something listening.
        StubServer.start(StubServer.DEFAULT_PORT);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The lookup goes through the merged manifest. If the manifest has no MAIN/LAUNCHER
        // activity, this returns null and the next line throws NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> activityClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create and resume, then makes it
        // visible, just as a launch would.
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Runs the tasks posted to the main looper, such as delivered network answers, so the
        // printed screen reflects them. Answers still in flight after this idle are not waited
        // for.
        shadowOf(Looper.getMainLooper()).idle();

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activityClass.getSimpleName());
        print(root);

        // Measures again with EXACTLY specs at the window's size, which is about 1233 by 2673
        // pixels for w411dp-h891dp at xxhdpi (3x). A width or height of 0 would make createBitmap
        // throw.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // ARGB_8888 uses four bytes per pixel, so 1233 × 2673 × 4 comes to about 13 MB.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is resolved against the working directory, so the picture lands under
        // target/start of wherever the run started.
        File png = new File("target/start/launcher.png").getAbsoluteFile();
        // The result of mkdirs is not checked. If the folder cannot be made, the FileOutputStream
        // below throws FileNotFoundException.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png);
    }

    /**
     * Walks the view tree depth first, in child order. An invisible or gone view ends the walk for
     * its whole subtree, not just for itself.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts extend TextView, so they print here too, each under its own class
        // name.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            // An empty field with the hint "Password" prints as "[Password]". A view with neither
            // text nor hint prints nothing.
            if (text.isEmpty() && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
