package cn.com.ralvazo.easymakeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.com.ralvazo.appmodel.user.UserModel;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests: the app runs through MyApp against the server stand-in. */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    /** Runs what is posted to the main looper (answers, clicks' follow-ups). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in through UserModel (the stand-in signs in any phone) and waits for the answer. */
    public static void signIn(String phone) {
        boolean[] done = {false};
        UserModel.get().login(phone, (user, error) -> done[0] = true);
        waitFor("sign-in of " + phone, () -> done[0]);
    }

    public static void signOut() {
        UserModel.get().logout();
        idle();
    }
}
