package com.garlaren.jumpbox.leshangstore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garlaren.jumpbox.leshangstore.ui.activity.login.LoginActivity;
import com.garlaren.jumpbox.leshangstore.utils.LoadingUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;

import storestub.StoreServer;

/**
 * Test support: starts the store stand-in once per test JVM and points every plain-HTTP request of
 * the app at it through the JVM's standard proxy setting; logs in, types, clicks, and waits on the
 * paused main looper for replies.
 */
public final class Store {
    private static StoreServer server;

    private Store() {
    }

    /** The store stand-in in its seeded state (one server per JVM, reset for each test), and a new event bus. */
    public static synchronized StoreServer start() {
        if (server == null) {
            server = StoreServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        } else {
            server.reset();
        }
        // Screens of earlier tests are never destroyed: a new default bus drops their subscriptions,
        // and the loading dialog an earlier test left up is forgotten.
        forget(EventBus.class, "defaultInstance");
        forget(LoadingUtils.class, "dialog");
        return server;
    }

    private static void forget(Class<?> owner, String staticField) {
        try {
            Field field = owner.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through LoginActivity as the seeded user 10001. */
    public static void logIn() {
        logIn("13800138000", "123456");
    }

    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_login);
        idleUntil(login::isFinishing);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** ButterKnife's click listener takes the next click only after the main looper has run. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (replies arrive from OkHttp's threads); a
     * condition that throws, on a view the reply has not made yet, does not hold.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the store stand-in");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException e) {
            return false;
        }
    }

    /** Builds the screen that `from` started, which must be of the given type. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The fragment of this type that the screen holds. */
    public static <F extends Fragment> F fragment(AppCompatActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Lets the replies still on their way land and draws what they changed: after a test, so that
     * nothing of it runs while Robolectric sets up the next one, and in a test, before it acts on a
     * screen whose reply can land after the wait has held: the Mine tab asks app/my/info twice, and a
     * partner form's layout already shows what its reply writes.
     */
    public static void settle() {
        for (int quiet = 0, round = 0; quiet < 3 && round < 100; round++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            quiet = server.quiet() ? quiet + 1 : 0;
        }
    }
}
