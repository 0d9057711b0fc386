/*
 * Drives the agent's screens end to end under Robolectric, each test starting from the stub server
 * and preferences that setUp prepares. A test logs in through the launcher screen with login,
 * clicks through to a screen with open, and then checks what the UI shows and what the stub server
 * recorded. login and open return whatever activity AppHost.settle reports after the click, so
 * tests check its type to learn where they landed. Other test classes import the static helpers
 * login's siblings open and message.
 */
package com.bralavo.wbekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.activities.AgentPendingCardsActivity;
import com.bralavo.wbekyc.activities.AgentSummaryActivity;
import com.bralavo.wbekyc.activities.ApplicationDetailsActivity;
import com.bralavo.wbekyc.activities.ConfigurationActivity;
import com.bralavo.wbekyc.activities.DashBoardActivity;
import com.bralavo.wbekyc.activities.LoginActivity;
import com.bralavo.wbekyc.activities.SharedPrefrencesActivity;
import com.bralavo.wbekyc.stubs.AppHost;
import com.bralavo.wbekyc.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

/** The agent's jobs J1 and J6 to J12, each from the login screen against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest {
    /**
     * Prepared again before every test; tests read the requests and uploads it recorded.
     */
    StubServer server;
    /**
     * Preferences wrapper for the application; tests check the values that login and the settings
     * screens store in it.
     */
    ShareUtills prefs;

    /**
     * AppHost.prepare runs before each test and returns the stub server whose recorded requests
     * the assertions read.
     */
    @Before
    public void setUp() throws Exception {
        server = AppHost.prepare();
        prefs = ShareUtills.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Fills the login form and taps getOtp, returning the settled activity: DashBoardActivity on
     * success, or a LoginActivity when the server refuses. A null duareSarkarId leaves the Duare
     * Sarkar radio alone, so the plain agent login is used.
     */
    static Activity login(String agentId, String password, String duareSarkarId) throws Exception {
        // AppHost.run is given three seconds with the launched activity before its fields are
        // looked up, and the activity it returns is the one filled in.
        Activity login = AppHost.run(AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)),
                java.time.Duration.ofSeconds(3));
        ((EditText) login.findViewById(R.id.userName)).setText(agentId);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        if (duareSarkarId != null) {
            ((RadioButton) login.findViewById(R.id.duareSarkarAgentRadio)).setChecked(true);
            ((EditText) login.findViewById(R.id.duareSarkarId)).setText(duareSarkarId);
        }
        // The settled result is the activity this click led to, which callers check by type.
        login.findViewById(R.id.getOtp).performClick();
        return AppHost.settle(login);
    }

    /**
     * Clicks the view with the given id and returns the activity settle reports afterwards; this
     * is from itself when no new screen starts, as after a refused login.
     */
    static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        return AppHost.settle(from);
    }

    /**
     * Reads only the most recent AlertDialog, so a dialog from an earlier step comes back if the
     * last step showed none.
     */
    static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Lets tests look for a string anywhere on a screen, such as the values listed by
     * SharedPrefrencesActivity.
     */
    static List<String> texts(Activity a) {
        return AppHost.texts(a);
    }

    /**
     * Agent 2000000001 must reach the dashboard and store district 301, retry count 2 and Duare
     * Sarkar id "0". The AppLogin request must be a POST with latitude 23.4058, which this test
     * does not set, so it comes from the prepared environment.
     */
    @Test
    public void agentLogsInAndOut() throws Exception {
        Activity dashboard = login("2000000001", "Agent@123", null);
        assertTrue(dashboard instanceof DashBoardActivity);
        assertEquals("301", prefs.getData("distrcitId"));
        assertEquals(2, prefs.getIntegerVal("retryCount"));
        assertEquals("0", prefs.getData("duareSarkarAgentId"));
        assertEquals("23.4058", server.requests("/api/AppLogin").get(0).param("latitude"));
        assertEquals("POST", server.requests("/api/AppLogin").get(0).method);
        // Logout finishes the dashboard rather than starting another screen.
        dashboard.findViewById(R.id.logout).performClick();
        assertTrue(dashboard.isFinishing());
    }

    /**
     * The same credentials with Duare Sarkar id DS3011 succeed and store that id, while DS9999 is
     * refused with the server's message.
     */
    @Test
    public void duareSarkarAgentLogsInWithItsId() throws Exception {
        assertTrue(login("2000000001", "Agent@123", "DS3011") instanceof DashBoardActivity);
        assertEquals("DS3011", prefs.getData("duareSarkarAgentId"));
        assertEquals("Invalid Duare Sarkar Id", loginMessage("2000000001", "Agent@123", "DS9999"));
    }

    /**
     * Each refusal keeps the login screen and shows the server's message in a dialog; after both,
     * no district was saved, so getData gives an empty string.
     */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertEquals("Invalid Password", loginMessage("2000000001", "wrong", null));
        assertEquals("Invalid Agent Id", loginMessage("2999999999", "Agent@123", null));
        assertEquals("", prefs.getData("distrcitId"));
    }

    /**
     * With the network provider off and no last GPS fix, launching shows the location dialog. A
     * fix simulated afterwards must still be picked up, so latitude 22.5726 reaches AppLogin
     * instead of the prepared value.
     */
    @Test
    public void loginAsksForTheNetworkProviderAndSendsALateFix() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        Activity login = AppHost.run(AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)),
                java.time.Duration.ofSeconds(3));
        assertEquals("Please enable Location Services and GPS", message());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5726);
        fix.setLongitude(88.3639);
        shadowOf(manager).simulateLocation(fix);
        // Running 200 ms lets the simulated fix be delivered before the login is submitted.
        AppHost.run(login, java.time.Duration.ofMillis(200));
        ((EditText) login.findViewById(R.id.userName)).setText("2000000001");
        ((EditText) login.findViewById(R.id.password)).setText("Agent@123");
        login.findViewById(R.id.getOtp).performClick();
        assertTrue(AppHost.settle(login) instanceof DashBoardActivity);
        assertEquals("22.5726", server.requests("/api/AppLogin").get(0).param("latitude"));
    }

    /**
     * Logs in expecting a refusal: the settled activity must still be a LoginActivity, and the
     * latest dialog's text is returned.
     */
    private static String loginMessage(String agentId, String password, String ds) throws Exception {
        assertTrue(login(agentId, password, ds) instanceof LoginActivity);
        return message();
    }

    /**
     * The summary has one row whose counts (1 verified, 2 attempted, 1 mobile verified) come from
     * the stub server's data for this agent.
     */
    @Test
    public void agentSummaryTalliesTheRecordedSeeding() throws Exception {
        Activity summary = open(login("2000000001", "Agent@123", null), R.id.agentSummary);
        assertTrue(summary instanceof AgentSummaryActivity);
        RecyclerView list = summary.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("1", ((TextView) row.findViewById(R.id.eKycVerified)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.eKycAttempted)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.mobileVerified)).getText().toString());
    }

    /**
     * The first level lists two blocks; the first, Krishnanagar-I, has 4 members with 1 pending.
     * Clicking its row drills down inside the same activity, so only the heading and list change
     * to the GP/WARD level.
     */
    @Test
    public void pendingCardsDrillDownAndExport() throws Exception {
        Activity pending = open(login("2000000001", "Agent@123", null), R.id.pendingCards);
        assertTrue(pending instanceof AgentPendingCardsActivity);
        RecyclerView list = pending.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View block = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Krishnanagar-I", ((TextView) block.findViewById(R.id.geography)).getText().toString());
        assertEquals("4", ((TextView) block.findViewById(R.id.totalMembers)).getText().toString());
        assertEquals("1", ((TextView) block.findViewById(R.id.pendingCount)).getText().toString());
        block.findViewById(R.id.row).performClick();
        AppHost.settle(pending);
        assertEquals("Pending Cards (GP/WARD)", ((TextView) pending.findViewById(R.id.heading)).getText().toString());
        assertEquals(2, ((RecyclerView) pending.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The export finishes later, so the loop polls up to 100 times in 50 ms steps, about five
        // seconds, for a started view intent. It must be a PDF served by the app's file provider,
        // and the drill-down list keeps its two rows.
        pending.findViewById(R.id.fab).performClick();
        Intent view = null;
        for (int i = 0; i < 100 && view == null; i++) {
            Thread.sleep(50);
            AppHost.run(pending, java.time.Duration.ofMillis(50));
            view = shadowOf(pending).getNextStartedActivity();
        }
        assertEquals("application/pdf", view.getType());
        assertEquals("com.bralavo.wbekyc.provider", view.getData().getAuthority());
        assertEquals(2, ((RecyclerView) pending.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * ekycUrl is cleared first so the apply_patch click is seen writing the stub server's url back
     * into preferences.
     */
    @Test
    public void settingsShowDeviceValuesAndApplyThePatch() throws Exception {
        Activity settings = open(login("2000000001", "Agent@123", null), R.id.settings);
        assertTrue(settings instanceof ConfigurationActivity);
        prefs.saveData("ekycUrl", "");
        settings.findViewById(R.id.apply_patch).performClick();
        AppHost.settle(settings);
        assertEquals(server.url(), prefs.getData("ekycUrl"));
        // The preferences screen must list the agent id, the district name Nadia and a LAST PATCH
        // AT line built from the stored LAST_PATCH_DATE.
        Activity values = open(settings, R.id.sharedPreferences);
        assertTrue(values instanceof SharedPrefrencesActivity);
        assertTrue(texts(values).contains("2000000001"));
        assertTrue(texts(values).contains("Nadia"));
        assertTrue(texts(values).contains("LAST PATCH AT " + prefs.getData("LAST_PATCH_DATE")));
    }

    /**
     * Typing 31 is rejected at once: the days field gets the error and is emptied, as only 1 to 30
     * days are accepted.
     */
    @Test
    public void uploadLogsChecksTheDaysAndSendsTheZip() throws Exception {
        Activity settings = open(login("2000000001", "Agent@123", null), R.id.settings);
        settings.findViewById(R.id.upload_log).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText days = findEditText(dialog.getWindow().getDecorView());
        days.setText("31");
        assertEquals("Enter days between 1 to 30", days.getError().toString());
        assertEquals("", days.getText().toString());
        // With 2 days confirmed, the loop polls up to 100 times in 50 ms steps until the stub
        // server has recorded an upload.
        days.setText("2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && server.uploads.isEmpty(); i++) {
            Thread.sleep(50);
            AppHost.run(settings, java.time.Duration.ofMillis(50));
        }
        // The upload is named with the agent id, an underscore and a .zip ending; its entry ending
        // in _log.txt must contain the logged appLogin request.
        String name = server.uploads.keySet().iterator().next();
        assertTrue(name, name.startsWith("2000000001_") && name.endsWith(".zip"));
        java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(server.uploads.get(name)));
        // The loop stops only at the break, so a zip with no _log.txt entry makes the test fail
        // once getNextEntry returns null.
        for (java.util.zip.ZipEntry e = zip.getNextEntry(); ; e = zip.getNextEntry()) {
            if (e.getName().endsWith("_log.txt")) {
                assertTrue(new String(zip.readAllBytes()).contains("[appLogin] Request agentId :: 2000000001"));
                break;
            }
        }
    }

    /**
     * Depth-first search that checks the view itself before its children in order and returns the
     * first EditText found, or null when the tree has none; it reaches the days field inside the
     * dialog's decor view.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Settings then update_app opens ApplicationDetailsActivity showing V 1.0 installed and V 1.1
     * available. Confirming the download must fetch /Downloads/app-release.apk from the stub
     * server, save it in the public Downloads directory and start a VIEW intent for the installer.
     */
    @Test
    public void updateCheckDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        Activity details = open(open(login("2000000001", "Agent@123", null), R.id.settings), R.id.update_app);
        assertTrue(details instanceof ApplicationDetailsActivity);
        assertEquals("V 1.0", ((TextView) details.findViewById(R.id.current_version)).getText().toString());
        assertEquals("V 1.1", ((TextView) details.findViewById(R.id.latest_version)).getText().toString());
        details.findViewById(R.id.download).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity is given 500 ms to finish the download before the started intent is read.
        AppHost.run(details, java.time.Duration.ofMillis(500));
        Intent install = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        assertTrue(apk.exists());
        assertFalse(server.requests("/Downloads/app-release.apk").isEmpty());
    }

    /**
     * The RD service update reuses the details screen. The installer intent must point at the
     * provider's download path for Evolute-RDservice.apk with read permission granted, and the
     * saved file must hold the stub's bytes, the text RD service 1.0.
     */
    @Test
    public void rdServiceUpdateOpensTheInstallerOnTheDownloadedFile() throws Exception {
        Activity details = open(open(login("2000000001", "Agent@123", null), R.id.settings), R.id.rdServiceUpdate);
        details.findViewById(R.id.download).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(details, java.time.Duration.ofMillis(500));
        Intent install = shadowOf(details).getNextStartedActivity();
        assertEquals("content://com.bralavo.wbekyc.provider/download/Evolute-RDservice.apk", install.getDataString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("RD service 1.0", new String(java.nio.file.Files.readAllBytes(new File(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), "Evolute-RDservice.apk").toPath())));
    }
}
