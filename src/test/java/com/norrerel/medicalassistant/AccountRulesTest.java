/*
 * Drives the app's activities under Robolectric and checks each form's validation toasts in the
 * order the fields are checked. It also checks how the saved status and token decide the first
 * screen. One test builds a Retrofit client whose call factory records each request and throws, so
 * the bodies of the password calls can be read without any network. The private helpers count list
 * rows without the header frame and footer, page a picker by tapping its footer, and walk the
 * type-in dialog.
 */
package com.norrerel.medicalassistant;

import static com.norrerel.medicalassistant.AccountTest.freshPhone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norrerel.medicalassistant.activity.DepartmentActivity;
import com.norrerel.medicalassistant.activity.ForgetPwdActivity;
import com.norrerel.medicalassistant.activity.LoginActivity;
import com.norrerel.medicalassistant.activity.RegistActivity;
import com.norrerel.medicalassistant.activity.SearchHostipalActivity;
import com.norrerel.medicalassistant.activity.WriteDetailInformationActivity;
import com.norrerel.medicalassistant.entity.Department;
import com.norrerel.medicalassistant.entity.Hospital;
import com.norrerel.medicalassistant.http.ApiService;
import com.norrerel.medicalassistant.http.Url;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: validation order, status routing, paging end, typed names. */
public class AccountRulesTest extends AppTest {

    @Test
    public void logInChecksAccountThenPasswordAndRoutesByStatus() {
        Activity login = start(LoginActivity.class);
        click(login, R.id.ll_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // The account is checked first: even with a password typed, an empty account still gives
        // the account toast.
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.ll_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, APPROVED);
        type(login, R.id.et_pwd, "");
        click(login, R.id.ll_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // A wrong password shows the server's error, starts nothing and leaves the saved token
        // empty.
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.ll_login);
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", stored("token"));

        // The account 13800000001 is routed to the profile form.
        assertTrue(logIn("13800000001", PASSWORD) instanceof WriteDetailInformationActivity);
        // With the token from that log-in saved, status 4 starts no screen on launch. With the
        // token cleared, status 2 starts none either.
        store("status", "4");
        assertNull(shadowOf(start(LoginActivity.class)).getNextStartedActivity());
        store("token", "");
        store("status", "2");
        assertNull(shadowOf(start(LoginActivity.class)).getNextStartedActivity());
    }

    @Test
    public void signUpChecksPhoneThenPasswordLengthThenCodeAndTakesOnlyThePhonesCode() {
        String phone = freshPhone();
        Activity regist = start(RegistActivity.class);
        // The code button checks that a phone is present, then that it has 11 digits. Ten digits
        // are refused, and the button's tag stays null.
        click(regist, R.id.tv_regist_getcode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_regist_phone, "1380000000");
        click(regist, R.id.tv_regist_getcode);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(regist.findViewById(R.id.tv_regist_getcode).getTag());

        // Each row is phone, password, code and expected toast. The length bounds are 6 to 16:
        // "abc12" (5 characters) and the 17-character password fail. The 16-character one passes
        // on to the empty-code check.
        String[][] cases = {
                {"", "", "", "请输入手机号"},
                {"1380000000", "abc123", "1", "请输入11位手机号"},
                {phone, "", "1", "请设置密码"},
                {phone, "abc12", "1", "密码位数为6-16位"},
                {phone, "abcdefgh12345678x", "1", "密码位数为6-16位"},
                {phone, "abcdefgh12345678", "", "验证码不能为空"},
        };
        for (String[] c : cases) {
            type(regist, R.id.et_regist_phone, c[0]);
            type(regist, R.id.et_regist_pwd, c[1]);
            type(regist, R.id.et_regist_code, c[2]);
            click(regist, R.id.ll_regist);
            // The phone and password prefix the failure message, to show which row failed.
            assertEquals(c[0] + "/" + c[1], c[3], ShadowToast.getTextOfLatestToast());
        }
        // a code issued for another phone is refused by the server
        String otherCode = server().store().newCode(APPROVED);
        type(regist, R.id.et_regist_code, otherCode);
        click(regist, R.id.ll_regist);
        waitForToast("验证码错误");
        // Switching to an account that exists gives the already-registered toast. After both
        // refusals the fresh phone has no account, and no screen was started.
        type(regist, R.id.et_regist_phone, APPROVED);
        click(regist, R.id.ll_regist);
        waitForToast("该手机号已注册");
        assertNull(server().store().doctorByPhone(phone));
        assertNull(shadowOf(regist).getNextStartedActivity());
    }

    @Test
    public void resetChecksPhoneCodeAndPasswordInOrderAndRefusesAnUnknownPhone() {
        Activity forget = start(ForgetPwdActivity.class);
        // Rows are phone, code, new password and toast. The checks run in order: phone present,
        // then 11 digits, then code, then new password.
        String[][] cases = {
                {"", "1", "x", "请输入手机号"},
                {"1380000000", "1", "x", "请输入11位手机号"},
                {APPROVED, "", "x", "请输入验证码"},
                {APPROVED, "1", "", "请输入新密码"},
        };
        for (String[] c : cases) {
            type(forget, R.id.et_forget_phone, c[0]);
            type(forget, R.id.et_regist_code, c[1]);
            type(forget, R.id.et_forget_pwd, c[2]);
            click(forget, R.id.ll_forget_pwd);
            assertEquals(c[0], c[3], ShadowToast.getTextOfLatestToast());
        }
        // The code field still holds "1" from the last row. With a phone no account uses, the
        // server answers that it is unregistered.
        type(forget, R.id.et_forget_phone, freshPhone());
        type(forget, R.id.et_forget_pwd, "new1234");
        click(forget, R.id.ll_forget_pwd);
        waitForToast("该手机号未注册");
    }

    @Test
    public void passwordsGoInTheRequestBodyAndNotInTheUrl() throws Exception {
        List<Request> sent = new ArrayList<>();
        // The call factory records each request and throws, so nothing is sent. Every subscriber
        // gets that error and ignores it.
        ApiService api = new Retrofit.Builder().baseUrl(Url.BASE_URL)
                .callFactory(request -> {
                    sent.add(request);
                    throw new IllegalStateException("not sent");
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(ApiService.class);
        // RxJavaCallAdapterFactory.create() runs the call on subscribe, so each request is
        // recorded before the next line.
        api.login(APPROVED, "pw-login").subscribe(r -> { }, e -> { });
        api.register(APPROVED, "pw-register", "123456").subscribe(r -> { }, e -> { });
        api.resetpassword(APPROVED, "123456", "pw-reset").subscribe(r -> { }, e -> { });
        api.changepassword("pw-old", "pw-new").subscribe(r -> { }, e -> { });
        assertEquals(4, sent.size());
        for (Request request : sent) {
            // Each password must be absent from the URL and present as a form value in the body,
            // where "=pw-" follows a field name.
            assertFalse(request.url().toString(), request.url().toString().contains("pw-"));
            Buffer body = new Buffer();
            request.body().writeTo(body);
            assertTrue(request.url().toString(), body.readUtf8().contains("=pw-"));
        }
    }

    @Test
    public void profileChecksNameHospitalDepartmentEmailInOrder() {
        // The name is checked first. Without a hospital, the department row refuses to open.
        Activity form = start(WriteDetailInformationActivity.class);
        click(form, R.id.ll_write_query);
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_write_name, "张三");
        click(form, R.id.ll_write_query);
        assertEquals("请选择医院名称", ShadowToast.getTextOfLatestToast());
        click(form, R.id.rl_department);
        assertEquals("医院名称失效请先输入医院", ShadowToast.getTextOfLatestToast());

        // Saved values prefill a newly started form, which moves the first failing check on to
        // department, then to email.
        store("username", "张三");
        store("hospitalName", "滨海市中医医院");
        form = start(WriteDetailInformationActivity.class);
        click(form, R.id.ll_write_query);
        assertEquals("请选择科室名称", ShadowToast.getTextOfLatestToast());
        store("departmentName", "骨科");
        form = start(WriteDetailInformationActivity.class);
        click(form, R.id.ll_write_query);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickersPageToTheEndAndTakeATypedName() {
        List<String> all = server().store().hospitals();
        Activity search = start(SearchHostipalActivity.class);
        ListView list = search.findViewById(R.id.clv_hostipal_list);
        // The first page holds 15 hospitals.
        waitUntil(() -> rows(list) == 15);
        TextView footer = footer(list);
        pageToTheEnd(list, all);
        // a new search starts at the first page
        type(search, R.id.et_serch_hostial, "第一");
        click(search, R.id.tv_choose_user);
        long named = all.stream().filter(name -> name.contains("第一")).count();
        waitUntil(() -> rows(list) == named);
        // a full page after the last one offers load-more again, and it brings the rest
        type(search, R.id.et_serch_hostial, "");
        click(search, R.id.tv_choose_user);
        waitUntil(() -> rows(list) == 15);
        assertEquals("加载更多", footer.getText().toString());
        pageToTheEnd(list, all);
        Intent picked = typeInDialog(search, "自填医院", "请输入医院名称");
        assertEquals("自填医院", picked.getStringExtra("hospitalName"));

        Activity department = start(new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class)
                .putExtra("hospitalName", all.get(0)));
        ListView departments = department.findViewById(R.id.clv_hostipal_list);
        waitUntil(() -> rows(departments) == 15);
        // One load ends paging here. Since the row count equals the Store's list and the last row
        // is index 19, this hospital has 20 departments: 15 on the first page and 5 after the
        // load.
        loadMore(footer(departments));
        assertEquals("没有更多了", footer(departments).getText().toString());
        assertEquals(server().store().departments(all.get(0)).size(), rows(departments));
        // Adapter position rows(...) is the last data row, because position 0 is the header frame.
        Department.DepartmentInfo row = (Department.DepartmentInfo) departments.getAdapter().getItem(rows(departments));
        assertEquals(all.get(0), row.getHospital());
        assertEquals(server().store().departments(all.get(0)).get(19), row.getKeShi());

        // a typed hospital has no departments listed: the no-data panel, and the name is typed too
        Activity typed = start(new Intent(RuntimeEnvironment.getApplication(), DepartmentActivity.class)
                .putExtra("hospitalName", "自填医院"));
        waitUntil(() -> typed.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, typed.findViewById(R.id.clv_hostipal_list).getVisibility());
        picked = typeInDialog(typed, "临床营养科", "请输入科室名称");
        assertEquals("临床营养科", picked.getStringExtra("departmentName"));
    }

    // ---------------------------------------------------------------- helpers

    private static int rows(ListView list) {
        // The adapter count includes the header frame and the footer, so 15 hospitals give a count
        // of 17.
        return list.getAdapter().getCount() - 2;
    }

    /** Loads more until 没有更多了: one page per 15 hospitals, each added below the others. */
    private static void pageToTheEnd(ListView list, List<String> all) {
        TextView footer = footer(list);
        int pages = 1;
        // pages starts at 1, counting the page already shown. The cap of 10 ends the loop if the
        // footer never reaches the last-page text.
        while (!"没有更多了".equals(footer.getText().toString()) && pages < 10) {
            loadMore(footer);
            pages++;
        }
        // (n + 14) / 15 rounds n / 15 up: 31 hospitals take 3 pages.
        assertEquals((all.size() + 14) / 15, pages);
        assertEquals(all.size(), rows(list));
        Hospital.HospitalInfo last = (Hospital.HospitalInfo) list.getAdapter().getItem(rows(list));
        assertEquals(all.get(all.size() - 1), last.getHospital());
    }

    private static void loadMore(TextView footer) {
        footer.performClick();
        // A load has finished once the footer leaves its loading text.
        waitUntil(() -> !"正在加载...".equals(footer.getText().toString()));
    }

    /**
     * Taps "手动输入", first OK with the field emptied (expects the hint toast), then OK with the name;
     * returns the intent that opens the form.
     */
    private static Intent typeInDialog(Activity screen, String name, String emptyToast) {
        click(screen, R.id.tv_base_share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.et_edittext);
        field.setText("");
        dialog.findViewById(R.id.btn_editext_ok).performClick();
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        field.setText(name);
        dialog.findViewById(R.id.btn_editext_ok).performClick();
        // An accepted name closes the picker and starts the profile form with the name as an
        // extra.
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WriteDetailInformationActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
