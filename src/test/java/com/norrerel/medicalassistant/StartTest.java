/*
 * Checks that launching the app opens the log-in screen with its account and password fields
 * visible.
 */
package com.norrerel.medicalassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.norrerel.medicalassistant.activity.LoginActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void appStartsOnTheLogInScreenWithItsFields() throws Exception {
        Activity activity = AppLauncher.launch();
        assertTrue(activity instanceof LoginActivity);
        // The application instance must exist once the first screen is up.
        assertTrue(MyApplication.getInstance() != null);
        EditText account = activity.findViewById(R.id.et_account);
        EditText password = activity.findViewById(R.id.et_pwd);
        assertEquals(View.VISIBLE, account.getVisibility());
        assertEquals(View.VISIBLE, password.getVisibility());
    }
}
