/*
 * Checks app start and the login form's field validation in Robolectric. The splash screen must
 * hand over to login once 3 seconds of clock have run, and the login messages must come in a fixed
 * order. setUp prepares the host, but these tests never use its server.
 */
package com.bralavo.wbekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bralavo.wbekyc.activities.LoginActivity;
import com.bralavo.wbekyc.stubs.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppHost.prepare();
    }

    @Test
    public void startAsksForPermissionsThenOpensLogin() {
        Activity main = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The 3-second run lets the start screen's delayed step fire, after which login is in
        // front and the start activity is finishing.
        Activity front = AppHost.run(main, Duration.ofSeconds(3));
        assertTrue(front instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // The version label shows "V 1.0", the same value the update check compares.
        assertEquals("V 1.0", ((TextView) front.findViewById(R.id.versionText)).getText().toString());
    }

    @Test
    public void loginChecksItsFieldsInOrder() {
        Activity login = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // With nothing entered, the agent id is checked first.
        login.findViewById(R.id.getOtp).performClick();
        assertEquals("Please Enter valid Agent Id", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((EditText) login.findViewById(R.id.userName)).setText("2000000001");
        ((RadioButton) login.findViewById(R.id.duareSarkarAgentRadio)).setChecked(true);
        // Once an id is entered, the Duare Sarkar radio makes its id the next required field.
        login.findViewById(R.id.getOtp).performClick();
        assertEquals("Please Enter valid Duare Sarkar Id", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((RadioButton) login.findViewById(R.id.normalAgentRadio)).setChecked(true);
        // Switching to a normal agent drops that requirement, so the password check comes next.
        login.findViewById(R.id.getOtp).performClick();
        assertEquals("Please Enter valid password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
