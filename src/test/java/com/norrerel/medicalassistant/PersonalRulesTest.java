/*
 * Checks three rules under the home and personal-centre screens. Pressing back a second time
 * within about two seconds goes to the launcher. Destroying the home screen removes one receiver
 * from the local broadcast manager. The change-password form checks its fields one at a time
 * before the server answers a token it does not know.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.norrerel.medicalassistant.activity.ChangePwdActivity;
import com.norrerel.medicalassistant.jpush.LocalBroadcastManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The rules the home and personal-centre jobs rest on: the double-back window and the password checks. */
public class PersonalRulesTest extends AppTest {

    @Test
    public void backTwiceWithin2000msLeavesToTheLauncherAndTheWindowThenCloses() throws Exception {
        // the flag is shared by every home screen: let a window opened by an earlier test close
        Thread.sleep(2100);
        // The first back press only shows the prompt and starts nothing.
        Activity home = start(MainActivity.class);
        back(home);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        back(home);
        // A second press inside the window starts the launcher intent, and the home screen is not
        // finished.
        Intent launcher = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(!home.isFinishing());

        // After the wait the window has closed, so the next press counts as a first press again:
        // one more toast and no launch.
        Thread.sleep(2100);
        int toasts = ShadowToast.shownToastCount();
        back(home);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeReleasesItsMessageReceiverWhenDestroyed() throws Exception {
        // Reads the manager's private receiver list through reflection so the test can count
        // entries before and after destroy.
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        List<?> receivers = (List<?>) field.get(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The count is taken after setup, so it already includes whatever the home screen
        // registered.
        int registered = receivers.size();
        home.destroy();
        // Destroy must remove exactly one receiver.
        assertEquals(registered - 1, receivers.size());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheServerWantsTheToken() {
        Activity change = start(ChangePwdActivity.class);
        // Each press reports only the first problem, in this order: old password, new password,
        // confirmation, then a mismatch between the two new ones.
        click(change, R.id.ll_changepwd_commit);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_pwd, PASSWORD);
        click(change, R.id.ll_changepwd_commit);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_pwd, "654321");
        click(change, R.id.ll_changepwd_commit);
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_query_pwd, "654320");
        click(change, R.id.ll_changepwd_commit);
        assertEquals("新密码与确认密码不一样", ShadowToast.getTextOfLatestToast());

        // a token the server never issued (or no longer knows) gets its failure answer
        store("token", "stale-token");
        type(change, R.id.et_query_pwd, "654321");
        click(change, R.id.ll_changepwd_commit);
        waitForToast("登录失效，请重新登录");
        // The failure leaves the user on this screen.
        assertNull(shadowOf(change).getNextStartedActivity());
    }

    private static void back(Activity activity) {
        // Only a key-down event is sent. Idling the looper runs what the press posted, such as the
        // toast, before the caller checks it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
