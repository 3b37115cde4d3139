/*
 * Walks the home screen and each personal-centre feature through the app's screens against the
 * stub server. It covers the four tiles, the doctor header and version, editing personal
 * information with a verification code, paged messages and the offline view, password change,
 * feedback, the game page and logging out. Most tests reach the centre through the centre helper,
 * which logs in and checks the fourth tile's intent. The helper then builds the centre from that
 * intent with a controller, so a test can later pause and resume it. Results are read from
 * widgets, from the server's store and from the app's stored values.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrerel.medicalassistant.activity.ChangePwdActivity;
import com.norrerel.medicalassistant.activity.FeedBackActivity;
import com.norrerel.medicalassistant.activity.GameWebViewActivity;
import com.norrerel.medicalassistant.activity.LoginActivity;
import com.norrerel.medicalassistant.activity.MessAgeActivity;
import com.norrerel.medicalassistant.activity.NutritionEntryActivity;
import com.norrerel.medicalassistant.activity.NutritionManageActivity;
import com.norrerel.medicalassistant.activity.NutritionalMainActivity;
import com.norrerel.medicalassistant.activity.PersonalCenterActivity;
import com.norrerel.medicalassistant.activity.PersonalInformationActivity;
import com.norrerel.medicalassistant.bean.MessAgeInfo;
import com.norrerel.medicalassistant.stub.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home screen and personal centre jobs, through the app's screens and the server. */
public class PersonalTest extends AppTest {

    @Test
    public void homeTilesOpenTheFourFeatureScreens() {
        // APPROVED is an existing account whose profile and messages the checks below expect.
        Activity home = logIn(APPROVED, PASSWORD);
        assertTrue(home instanceof MainActivity);
        click(home, R.id.ll_main_first);
        Intent first = shadowOf(home).getNextStartedActivity();
        assertEquals(NutritionalMainActivity.class.getName(), first.getComponent().getClassName());
        // The first tile opens the nutritional hub with newtype "1". The assessment form opens the
        // same hub with "2".
        assertEquals("1", first.getStringExtra("newtype"));
        click(home, R.id.ll_main_scend);
        assertEquals(NutritionManageActivity.class.getName(), nextClass(home));
        click(home, R.id.ll_main_third);
        assertEquals(NutritionEntryActivity.class.getName(), nextClass(home));
        click(home, R.id.ll_main_four);
        assertEquals(PersonalCenterActivity.class.getName(), nextClass(home));
    }

    @Test
    public void personalCentreShowsTheDoctorAndTheVersion() {
        Activity centre = centre(APPROVED, PASSWORD).get();
        // The header is filled from a server reply, so the name is awaited before the other fields
        // are read.
        waitUntil(() -> "王明".equals(text(centre, R.id.tv_person_name)));
        assertEquals("滨海市第一人民医院   营养科", text(centre, R.id.tv_person_hostial));
        assertEquals("1.0", text(centre, R.id.tv_version));
    }

    @Test
    public void personalInformationLoadsChecksAndSavesAndTheCentreShowsTheNewName() {
        Store.Doctor d = freshDoctor("赵敏");
        // The controller is kept so the centre can be paused and resumed after the profile
        // changes.
        ActivityController<Activity> controller = centre(d.phone, PASSWORD);
        Activity centre = controller.get();
        waitUntil(() -> "赵敏".equals(text(centre, R.id.tv_person_name)));
        click(centre, R.id.rl_setinformation);
        Activity info = next(centre);
        assertTrue(info instanceof PersonalInformationActivity);
        waitUntil(() -> "赵敏".equals(text(info, R.id.et_person_name)));
        assertEquals(d.phone, text(info, R.id.et_person_phone));
        assertEquals(d.email, text(info, R.id.et_person_email));
        assertEquals("滨海市第一人民医院", text(info, R.id.et_person_hospital));
        assertEquals("营养科", text(info, R.id.et_person_room));

        // the get-code button asks for a code and counts down
        click(info, R.id.tv_person_code);
        waitForToast("获取验证码成功");
        assertNotNull(server().store().lastCode(d.phone));
        // While counting down, the button shows the remaining seconds in brackets. The pattern
        // accepts any number of digits.
        assertTrue(text(info, R.id.tv_person_code).matches("获取验证码\\(\\d+\\)"));
        click(info, R.id.tv_person_code);
        // A second press during the countdown is refused with a message instead of a new request.
        assertEquals("验证码已发送，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper by 60 seconds runs the countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(info, R.id.tv_person_code));

        // a new phone is saved with the code sent to it
        String newPhone = "13906" + d.phone.substring(5);
        type(info, R.id.et_person_phone, newPhone);
        click(info, R.id.tv_person_code);
        waitForToast("获取验证码成功");
        // The code the server sent to the new phone must be entered for the change to save.
        type(info, R.id.et_person_code, server().store().lastCode(newPhone));

        type(info, R.id.et_person_name, "");
        click(info, R.id.ll_person_save);
        // The name is checked before the email.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_person_name, "赵敏敏");
        type(info, R.id.et_person_email, "");
        click(info, R.id.ll_person_save);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_person_email, "zmm@example.com");
        click(info, R.id.ll_person_save);
        waitForToast("修改成功");
        assertTrue(info.isFinishing());
        // d is the store's doctor object, so the save updated its fields in place.
        assertEquals("赵敏敏", d.name);
        assertEquals("zmm@example.com", d.email);
        assertEquals(newPhone, d.phone);

        // Pausing and resuming makes the centre load its header again, which picks up the new
        // name.
        controller.pause().resume();
        waitUntil(() -> "赵敏敏".equals(text(centre, R.id.tv_person_name)));
    }

    @Test
    public void messagesArePagedAndOfflineShowsTheNoNetworkView() {
        Activity centre = centre(APPROVED, PASSWORD).get();
        click(centre, R.id.rl_message);
        Activity messages = next(centre);
        assertTrue(messages instanceof MessAgeActivity);
        ListView list = messages.findViewById(R.id.clv_invoicefee_list);
        // 15 rows is the first page.
        waitUntil(() -> answered() && rows(list).size() == 15);
        MessAgeInfo.MessAge first = rows(list).get(0);
        assertEquals("系统通知", first.getTitle());
        assertEquals("临床营养助手已更新至1.0版本，欢迎使用。", first.getContent());
        assertEquals("2018-03-20 09:00", first.getTime());

        // load more: the footer row asks for page 2, the last one, and adds it below page 1
        TextView footer = footer(list);
        footer.performClick();
        // The wait ends when a time only found on page 2 appears.
        waitUntil(() -> answered() && times(list).contains("2018-03-01 09:19"));
        assertEquals("没有更多了", footer.getText().toString());
        // After page 2, the list holds every message the store has for this doctor.
        assertEquals(server().store().messages(doctor()).size(), rows(list).size());

        // refresh by pulling the list down
        pull(list);
        waitUntil(() -> answered() && times(list).contains("2018-03-20 09:00"));
        // Refreshing goes back to the first page only, dropping page 2's rows.
        assertEquals(15, rows(list).size());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network is how getActiveNetworkInfo reports being offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        click(centre, R.id.rl_message);
        Activity offline = next(centre);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_no_network).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.clv_invoicefee_list).getVisibility());
        // The network comes back before the reload, so the reload can fetch the first page.
        shadowOf(cm).setActiveNetworkInfo(online);
        click(offline, R.id.tv_reload);
        assertEquals(View.GONE, offline.findViewById(R.id.ll_no_network).getVisibility());
        waitUntil(() -> answered() && rows((ListView) offline.findViewById(R.id.clv_invoicefee_list)).size() == 15);
    }

    @Test
    public void changedPasswordClearsTheStoreAndOnlyTheNewOneLogsIn() {
        Store.Doctor d = freshDoctor("钱程");
        Activity centre = centre(d.phone, PASSWORD).get();
        click(centre, R.id.rl_change_pwd);
        Activity change = next(centre);
        assertTrue(change instanceof ChangePwdActivity);
        type(change, R.id.et_old_pwd, "000000");
        type(change, R.id.et_new_pwd, "654321");
        type(change, R.id.et_query_pwd, "654321");
        click(change, R.id.ll_changepwd_commit);
        waitForToast("原密码错误");
        // A wrong old password leaves the stored password unchanged.
        assertEquals(PASSWORD, d.password);

        type(change, R.id.et_old_pwd, PASSWORD);
        click(change, R.id.ll_changepwd_commit);
        waitForToast("修改成功");
        // A successful change clears the token and status and moves on to the login screen.
        assertEquals("", stored("token"));
        assertEquals("", stored("status"));
        Activity login = next(change);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_account, d.phone);
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.ll_login);
        // The old password no longer logs in, and the new one does.
        waitForToast("账号或密码错误");
        assertTrue(logIn(d.phone, "654321") instanceof MainActivity);
    }

    @Test
    public void feedbackReachesTheServer() {
        Store.Doctor d = freshDoctor("孙丽");
        Activity centre = centre(d.phone, PASSWORD).get();
        click(centre, R.id.rl_feedback);
        Activity feedback = next(centre);
        assertTrue(feedback instanceof FeedBackActivity);
        type(feedback, R.id.et_feedback_content, "希望增加夜间模式");
        click(feedback, R.id.ll_feedback_commit);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        List<Store.Feedback> sent = server().store().feedbacks(d);
        // Exactly one feedback entry with the typed text must reach the store.
        assertEquals(1, sent.size());
        assertEquals("希望增加夜间模式", sent.get(0).content);
    }

    @Test
    public void gameCentreLoadsTheGamePageWithTheSavedToken() {
        Activity centre = centre(APPROVED, PASSWORD).get();
        click(centre, R.id.rl_game);
        Activity game = next(centre);
        assertTrue(game instanceof GameWebViewActivity);
        String token = stored("token");
        assertTrue(!token.isEmpty());
        WebView web = game.findViewById(R.id.wv_web);
        // The game page address ends with the saved token as its token parameter.
        assertEquals("https://games.example/doctor/?token=" + token, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheStoreAndTheNextStartShowsLogIn() throws Exception {
        Activity centre = centre(APPROVED, PASSWORD).get();
        // While logged in, a new launch goes straight to the home screen.
        assertEquals(MainActivity.class.getName(), nextClass(AppLauncher.launch()));
        click(centre, R.id.ll_exit);
        assertEquals("", stored("token"));
        assertEquals("", stored("status"));
        assertTrue(centre.isFinishing());
        assertTrue(next(centre) instanceof LoginActivity);
        Activity again = AppLauncher.launch();
        assertTrue(again instanceof LoginActivity);
        // After logout, a new launch stays on the login screen and starts nothing more.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs in and opens the personal centre from the home screen's fourth tile. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> centre(String phone, String password) {
        Activity home = logIn(phone, password);
        click(home, R.id.ll_main_four);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), intent.getComponent().getClassName());
        // buildActivity returns a controller typed for PersonalCenterActivity. Generic types are
        // invariant, so the cast has to go through a wildcard.
        return (ActivityController<Activity>) (ActivityController<?>)
                Robolectric.buildActivity(PersonalCenterActivity.class, intent).setup();
    }

    /** The rows the message list shows. */
    private static List<MessAgeInfo.MessAge> rows(ListView list) {
        // Unwrapping the HeaderViewListAdapter leaves out the load-more footer, so only message
        // rows are returned.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<MessAgeInfo.MessAge> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add((MessAgeInfo.MessAge) adapter.getItem(i));
        }
        return rows;
    }

    private static List<String> times(ListView list) {
        // Times tell the pages apart, because page 1 and page 2 each have times the other lacks.
        List<String> times = new ArrayList<>();
        for (MessAgeInfo.MessAge row : rows(list)) {
            times.add(row.getTime());
        }
        return times;
    }
}
