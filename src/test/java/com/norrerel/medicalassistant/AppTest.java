package com.norrerel.medicalassistant;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrerel.medicalassistant.stub.Store;
import com.norrerel.medicalassistant.stub.StubServer;
import com.norrerel.medicalassistant.utils.SharedPreConfig;

import java.net.URI;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: the backend replacement runs on this machine (Url.BASE_URL's setting
 * points at it), and helpers drive screens as a person would.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    public static final String APPROVED = "13800000002";
    public static final String PASSWORD = "123456";

    @BeforeClass
    public static void startServer() {
        server();
    }

    /** The backend replacement, on the port of Url.BASE_URL's setting. */
    protected static StubServer server() {
        return StubServer.startShared(URI.create(System.getProperty("medicalassistant.base_url")).getPort());
    }

    static Store.Doctor doctor() {
        return server().store().doctorByPhone(APPROVED);
    }

    /** The patient and the record the last upload stored in SP. */
    static Store.Patient patient() {
        return server().store().patient(doctor(), stored("patientId"));
    }

    static Map<String, String> saved(String kind) {
        return server().store().record(doctor(), stored("recordId")).values.get(kind);
    }

    /** An approved account made on the server for one test (so its changes touch no other test). */
    static Store.Doctor freshDoctor(String name) {
        Store store = server().store();
        for (int i = 1; ; i++) {
            String phone = String.format("1390500%04d", i);
            if (store.doctorByPhone(phone) == null) {
                Store.Doctor d = store.addDoctor(phone, PASSWORD);
                store.completeProfile(d, name, "滨海市第一人民医院", "营养科", phone + "@example.com", "");
                return d;
            }
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from a worker thread). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the screen that the activity last asked for. */
    protected static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no screen started");
        }
        return start(intent);
    }

    protected static String nextName(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    /** The class name of the screen the activity last asked for (consumes it), or null. */
    protected static String nextClass(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps the view, waits for the answer and returns the screen the activity then asked for. */
    protected static Intent submit(Activity form, int button) {
        click(form, button);
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    /** True when every request's loading dialog has closed (its answer has arrived). */
    protected static boolean answered() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing);
    }

    /** The list's load-more footer row. */
    protected static TextView footer(ListView list) {
        return (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Drags the list down from its top, as a person pulls to refresh. */
    protected static void pull(ListView list) {
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 300, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String stored(String key) {
        return SharedPreConfig.getInstance().getValueByKey(RuntimeEnvironment.getApplication(), key);
    }

    protected static void store(String key, String value) {
        SharedPreConfig.getInstance().setValueByKey(RuntimeEnvironment.getApplication(), key, value, "SP");
    }

    /** Picks the patient from the form's list of past patients. */
    protected static void pick(Activity form, Store.Patient patient) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(form, R.id.bt_choose_user);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        int row = server().store().patients(doctor()).indexOf(patient);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lv_user)).performItemClick(null, row, row);
    }

    /** From the app's start to the hub's tile for the tool, waiting for the new patient's code. */
    protected static Activity tool(int tile) {
        Activity home = logIn(APPROVED, PASSWORD);
        click(home, R.id.ll_main_first);
        Activity hub = next(home);
        click(hub, tile);
        Activity form = next(hub);
        String code = server().store().nextPatientCode(doctor());
        waitUntil(() -> code.equals(text(form, R.id.tv_info_no)));
        return form;
    }

    /** Logs in through the log-in screen; returns the screen it routes to. */
    protected static Activity logIn(String phone, String password) {
        Activity login = start(com.norrerel.medicalassistant.activity.LoginActivity.class);
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, password);
        click(login, R.id.ll_login);
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }
}
