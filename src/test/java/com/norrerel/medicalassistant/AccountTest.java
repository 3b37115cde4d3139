/*
 * Walks each account job through the real screens under Robolectric against a stub backend. It
 * then checks both what the app saved and what the stub's Store holds. Sign-up and reset read the
 * verification code straight from the Store. freshPhone gives each test a number with neither an
 * account nor a code, so the test's account starts from nothing in the Store. Each screen is
 * followed by reading the next activity the previous one started.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.norrerel.medicalassistant.activity.AuditActivity;
import com.norrerel.medicalassistant.activity.AuditFaildActivity;
import com.norrerel.medicalassistant.activity.DepartmentActivity;
import com.norrerel.medicalassistant.activity.ForgetPwdActivity;
import com.norrerel.medicalassistant.activity.LoginActivity;
import com.norrerel.medicalassistant.activity.RegistActivity;
import com.norrerel.medicalassistant.activity.SearchHostipalActivity;
import com.norrerel.medicalassistant.activity.WriteDetailInformationActivity;
import com.norrerel.medicalassistant.entity.Department;
import com.norrerel.medicalassistant.entity.Hospital;
import com.norrerel.medicalassistant.stub.Store;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each through the app's screens against the backend replacement. */
public class AccountTest extends AppTest {

    @Test
    public void logInSavesTheAnswerAndASavedTokenRoutesAtOnceOnTheNextStart() {
        // An approved account opens home and saves status 2, its phone and a token that the Store
        // maps back to the same doctor.
        Activity home = logIn(APPROVED, PASSWORD);
        assertTrue(home instanceof MainActivity);
        assertEquals("2", stored("status"));
        assertEquals(APPROVED, stored("phone"));
        assertEquals(APPROVED, server().store().doctorByToken(stored("token")).phone);

        // A new login screen, started with that token saved, moves straight to home.
        Activity again = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), nextClass(again));
    }

    @Test
    public void signUpCountsDownTheCodeButtonAndOpensTheProfileForm() {
        String phone = freshPhone();
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_regist);
        Activity regist = next(login);
        assertTrue(regist instanceof RegistActivity);

        type(regist, R.id.et_regist_phone, phone);
        click(regist, R.id.tv_regist_getcode);
        waitForToast("获取验证码成功");
        // The button counts down as 获取验证码(n); the regex accepts n from 0 to 69.
        String counting = text(regist, R.id.tv_regist_getcode);
        assertTrue(counting, counting.matches("获取验证码\\([1-6]?[0-9]\\)"));
        // A second tap during the countdown is refused with a toast.
        click(regist, R.id.tv_regist_getcode);
        assertEquals("验证码已发送，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper 60 seconds ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(regist, R.id.tv_regist_getcode));

        type(regist, R.id.et_regist_pwd, "abc123");
        // The code entered is the last one the Store issued for this phone.
        type(regist, R.id.et_regist_code, server().store().lastCode(phone));
        click(regist, R.id.ll_regist);
        waitUntil(() -> shadowOf(regist).peekNextStartedActivity() != null);
        assertEquals(WriteDetailInformationActivity.class.getName(), nextClass(regist));
        // The new doctor is stored with status 1 and the chosen password, and the app keeps no
        // saved password.
        Store.Doctor d = server().store().doctorByPhone(phone);
        assertEquals("1", d.status);
        assertEquals("abc123", d.password);
        assertEquals("", stored("userpwd"));
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsInToCompleteTheProfile() {
        String phone = freshPhone();
        // An existing account with a known old password, so the test can show that password
        // failing after the reset.
        server().store().addDoctor(phone, "old1234");
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        type(forget, R.id.et_forget_phone, phone);
        click(forget, R.id.tv_forget_getcode);
        waitForToast("获取验证码成功");
        type(forget, R.id.et_regist_code, server().store().lastCode(phone));
        type(forget, R.id.et_forget_pwd, "new1234");
        click(forget, R.id.ll_forget_pwd);
        waitForToast("修改成功");
        assertEquals(LoginActivity.class.getName(), nextClass(forget));

        Activity again = start(LoginActivity.class);
        type(again, R.id.et_account, phone);
        type(again, R.id.et_pwd, "old1234");
        click(again, R.id.ll_login);
        // After the reset, the old password is refused.
        waitForToast("账号或密码错误");

        // the profile completed after this log-in (status 1) logs in again and opens home
        store("hospitalName", "滨海市中医医院");
        store("departmentName", "骨科");
        Activity form = logIn(phone, "new1234");
        assertTrue(form instanceof WriteDetailInformationActivity);
        assertEquals("", stored("userpwd"));
        type(form, R.id.et_write_name, "赵六");
        type(form, R.id.et_write_email, "zhao@example.com");
        click(form, R.id.ll_write_query);
        // The send completes later, so the test waits for a started activity before reading it.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextClass(form));
        assertEquals("2", server().store().doctorByPhone(phone).status);
    }

    @Test
    public void profileWithPickedHospitalAndDepartmentIsSentAndOpensHome() {
        String phone = freshPhone();
        Activity form = signUp(phone, "pw123456");
        type(form, R.id.et_write_name, "张三");
        type(form, R.id.et_write_email, "zhang@example.com");
        type(form, R.id.et_recommend, "王明");
        click(form, R.id.rl_search_hostipal);
        Activity search = next(form);
        assertTrue(search instanceof SearchHostipalActivity);
        ListView hospitals = search.findViewById(R.id.clv_hostipal_list);
        // Counts include the header frame and footer: 15 hospitals give 17, and one search hit
        // gives 3.
        waitUntil(() -> hospitals.getAdapter().getCount() == 15 + 2);
        type(search, R.id.et_serch_hostial, "滨海市第二");
        click(search, R.id.tv_choose_user);
        waitUntil(() -> hospitals.getAdapter().getCount() == 1 + 2);
        assertEquals("滨海市第二人民医院", ((Hospital.HospitalInfo) hospitals.getAdapter().getItem(1)).getHospital());
        // Position 1 is the first hospital, since position 0 is the header.
        hospitals.performItemClick(null, 1, 0);
        // Picking returns to a new form that keeps the name typed before leaving it.
        form = next(search);
        assertEquals("滨海市第二人民医院", text(form, R.id.tv_hostal));
        assertEquals("张三", text(form, R.id.et_write_name));

        click(form, R.id.rl_department);
        Activity department = next(form);
        assertTrue(department instanceof DepartmentActivity);
        ListView departments = department.findViewById(R.id.clv_hostipal_list);
        waitUntil(() -> departments.getAdapter().getCount() == 7 + 2);
        // This hospital lists 7 departments. Position 5 is the fifth one, 肾内科.
        Department.DepartmentInfo row = (Department.DepartmentInfo) departments.getAdapter().getItem(5);
        assertEquals("滨海市第二人民医院", row.getHospital());
        assertEquals("肾内科", row.getKeShi());
        departments.performItemClick(null, 5, 0);
        Activity last = next(department);
        assertEquals("滨海市第二人民医院", text(last, R.id.tv_hostal));
        assertEquals("肾内科", text(last, R.id.tv_depattment));
        // The email typed on the first form survives both pickers.
        assertEquals("zhang@example.com", text(last, R.id.et_write_email));

        click(last, R.id.ll_write_query);
        waitUntil(() -> shadowOf(last).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextClass(last));
        assertEquals("2", stored("status"));
        Store.Doctor d = server().store().doctorByPhone(phone);
        assertEquals("2", d.status);
        // Every profile field, the recommender included, reaches the Store as typed.
        assertEquals("张三|滨海市第二人民医院|肾内科|zhang@example.com|王明",
                d.name + "|" + d.hospital + "|" + d.department + "|" + d.email + "|" + d.recommendPerson);
    }

    @Test
    public void reviewFailedReopensTheFormAndUnderReviewBacksOutToLogIn() {
        // The account 13800000003 routes to the review-failed screen. Its button reopens the form
        // and finishes the screen.
        Activity failed = logIn("13800000003", PASSWORD);
        assertTrue(failed instanceof AuditFaildActivity);
        click(failed, R.id.ll_auditfaild);
        assertEquals(WriteDetailInformationActivity.class.getName(), nextClass(failed));
        assertTrue(failed.isFinishing());

        // With the login, form and audit screens stacked, back on the audit screen finishes the
        // audit and the form but leaves login open.
        Activity login = start(LoginActivity.class);
        Activity form = start(WriteDetailInformationActivity.class);
        Activity audit = start(AuditActivity.class);
        click(audit, R.id.tv_base_back);
        assertTrue(audit.isFinishing());
        assertTrue(form.isFinishing());
        assertFalse(login.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs a fresh phone up through the sign-up screen; returns the profile form it opens. */
    private static Activity signUp(String phone, String password) {
        Activity regist = start(RegistActivity.class);
        type(regist, R.id.et_regist_phone, phone);
        click(regist, R.id.tv_regist_getcode);
        waitForToast("获取验证码成功");
        type(regist, R.id.et_regist_pwd, password);
        type(regist, R.id.et_regist_code, server().store().lastCode(phone));
        click(regist, R.id.ll_regist);
        waitUntil(() -> shadowOf(regist).peekNextStartedActivity() != null);
        return next(regist);
    }

    /** A phone no account or code uses yet. */
    static String freshPhone() {
        // Counts up from 13704000001 ("1370400" plus a four-digit counter) and returns the first
        // number with no doctor and no issued code. AccountRulesTest shares it through a static
        // import.
        Store store = server().store();
        for (int i = 1; ; i++) {
            String phone = String.format("1370400%04d", i);
            if (store.doctorByPhone(phone) == null && store.lastCode(phone) == null) {
                return phone;
            }
        }
    }
}
