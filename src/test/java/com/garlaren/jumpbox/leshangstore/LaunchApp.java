/*
 * Starts the local StoreServer, launches the app's launcher activity under Robolectric and follows
 * the screens it opens. There are at most three hops, and each one starts from whatever intent the
 * previous activity started. For each screen it lets about three seconds of real time pass through
 * Store.idleUntil, then prints the shown texts and draws the decor view into a PNG under
 * target/launch. The walk ends early as soon as an activity starts nothing.
 */
package com.garlaren.jumpbox.leshangstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: runs the store stand-in, starts the app from its launcher as a user would,
 * follows the screens it opens, prints what each shows and writes target/launch/<Activity>.png.
 * Run by `mvn test -Pstart` only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void start() throws Exception {
        System.out.println("store stand-in on port " + Store.start().port());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The hop bound caps the walk at three screens, and a null intent ends it sooner.
        for (int hop = 0; hop < 3 && intent != null; hop++) {
            // The class comes from the intent's component, and asSubclass throws
            // ClassCastException if that class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The deadline is taken from the wall clock and captured by the lambda, so the idle
            // loop ends once three real seconds have passed.
            long settle = System.currentTimeMillis() + 3000;
            Store.idleUntil(() -> System.currentTimeMillis() > settle);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName());
            print(root);
            shot(root, type.getSimpleName());
            // getNextStartedActivity hands out the intents this activity started, oldest first;
            // null ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without an id print as "-", and the others print by their bare entry name,
            // such as tv_home.
            String id = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private static void shot(View root, String name) throws Exception {
        File dir = new File("target/launch");
        dir.mkdirs();
        // The bitmap takes the root's laid-out size; Bitmap.createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // The quality argument has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launch/" + name + ".png");
    }
}
