/*
 * Startup screen that fills in default server addresses in the encrypted preference store, then,
 * two seconds later, checks five runtime permissions: storage read and write, phone state, and
 * fine and coarse location. When all five are granted it opens the login screen and finishes.
 * Otherwise it asks directly on the first pass, shows an explaining dialog when the system says a
 * rationale is due, and later points the user to this app's system settings page. The permission
 * result callback feeds back into the same check until every permission is granted or the user
 * cancels, which finishes the activity.
 */
package com.bralavo.wbekyc;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.activities.LoginActivity;
import com.bralavo.wbekyc.databinding.ActivityMainBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    private String lang;
    private ShareUtills shareUtills;
    private static final int PERMISSION_ALL = 1;
    /**
     * Order matters: onRequestPermissionsResult reads grantResults by index 0 to 4 in this same
     * order, so reordering or adding entries must be matched there and in
     * CheckingPermissionIsEnabledOrNot.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private String SHARED_LANG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.shareUtills = ShareUtills.getInstance(this);
        // checkDomainUrl acts as a first-run marker whose stored value is its own key name; while
        // it is absent, both remote and upload URLs are overwritten with the default even if
        // already present.
        if (!this.shareUtills.contains(ShareUtills.checkDomainUrl)) {
            this.shareUtills.saveData(ShareUtills.remoteurl, "https://portal.example/");
            this.shareUtills.saveData(ShareUtills.uploadURL, "https://portal.example/");
            this.shareUtills.saveData(ShareUtills.checkDomainUrl, ShareUtills.checkDomainUrl);
        }
        // After the first run each key below is written only when missing, so addresses saved
        // later by other code survive restarts.
        if (!this.shareUtills.contains(ShareUtills.remoteurl)) {
            this.shareUtills.saveData(ShareUtills.remoteurl, "https://portal.example/");
        }
        if (!this.shareUtills.contains(ShareUtills.uploadURL)) {
            this.shareUtills.saveData(ShareUtills.uploadURL, "https://portal.example/");
        }
        // The literal keys here equal ShareUtills.downloadURL and ShareUtills.rhmsURL, so they
        // name the same entries.
        if (!this.shareUtills.contains("downloadURL")) {
            this.shareUtills.saveData("downloadURL", "https://downloads.example/");
        }
        if (!this.shareUtills.contains("rhmsURL")) {
            this.shareUtills.saveData("rhmsURL", "https://monitoring.example/");
        }
        // Runs on the main looper two seconds after onCreate, unless the activity has finished or
        // been destroyed by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && !isDestroyed())
                    MainActivity.this.requestPermissions();
            }
        }, 2000L);
    }

    /**
     * Picks the next step: all granted leads to login; otherwise the rationale dialog takes
     * precedence over the first-time request, which takes precedence over the settings dialog.
     */
    private void requestPermissions() {
        if (!CheckingPermissionIsEnabledOrNot()) {
            // The rationale check is true for a permission the user has denied before without
            // blocking further prompts; any one of the five is enough to show the explaining
            // dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_MinWidth);
                dialog.setTitle("Needed Permissions");
                dialog.setMessage(" ( WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE )\nThese permissions are Mandatory.");
                // Not cancelable, so back or an outside tap cannot close the dialog without a
                // choice of either Grant or Cancel.
                dialog.setCancelable(false);
                dialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                        // Uses PERMISSION_ALL so the answer comes back through
                        // onRequestPermissionsResult, which re-runs this check on any denial.
                        ActivityCompat.requestPermissions(MainActivity.this, MainActivity.this.PERMISSIONS, PERMISSION_ALL);
                    }
                });
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.cancel();
                        // Cancel finishes the activity without ever opening the login screen.
                        MainActivity.this.finish();
                    }
                });
                dialog.show();
                return;
            }
            // The flag reads false when absent, so the first pass with no rationale due asks
            // directly; it is saved before asking, so a later pass with no rationale due (such as
            // a permanent denial) falls through to the settings dialog.
            if (!this.shareUtills.getBooleanData(ShareUtills.FIRST_TIME_INSTALLATION)) {
                this.shareUtills.saveBooleanData(ShareUtills.FIRST_TIME_INSTALLATION, true);
                ActivityCompat.requestPermissions(this, this.PERMISSIONS, PERMISSION_ALL);
                return;
            }
            MaterialAlertDialogBuilder settingsDialog = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_MinWidth);
            settingsDialog.setTitle("Requires Permission");
            settingsDialog.setMessage("You have Denied permissions if you want to use this Application Feature You have to allow permissions in Settings manually.");
            settingsDialog.setCancelable(false);
            settingsDialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The "package:" URI makes the system open the details page of this app, where
                    // permissions can be switched on by hand.
                    intent.setData(Uri.parse("package:" + MainActivity.this.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    MainActivity.this.startActivity(intent);
                }
            });
            settingsDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.cancel();
                    MainActivity.this.finish();
                }
            });
            settingsDialog.show();
            return;
        }
        sendToLoginActivity();
    }

    /**
     * Finishing here keeps this screen off the back stack, so back from login does not return to
     * the permission flow.
     */
    private void sendToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made with PERMISSION_ALL is handled; an empty result array, as when the
        // request is interrupted, is ignored.
        if (requestCode == PERMISSION_ALL && grantResults.length > 0) {
            // Indexes follow the PERMISSIONS order: 0 and 1 storage, 2 phone state, 3 and 4
            // location.
            boolean readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean phoneStatePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean fineLocationPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocationPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            if (readStorage && writeStorage && phoneStatePermission && fineLocationPermission && coarseLocationPermission) {
                sendToLoginActivity();
                return;
            }
            // Any single denial leads back to requestPermissions; for example, denying only
            // location once makes its rationale due, so the explaining dialog appears again.
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            requestPermissions();
        }
    }

    /**
     * True only when every permission is granted.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        // These five checks are separate from the PERMISSIONS array, so a permission added there
        // also needs a check here or the login screen opens without it.
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int FourthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int FifthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED && SecondPermissionResult == PackageManager.PERMISSION_GRANTED && ThirdPermissionResult == PackageManager.PERMISSION_GRANTED && FourthPermissionResult == PackageManager.PERMISSION_GRANTED && FifthPermissionResult == PackageManager.PERMISSION_GRANTED;
    }
}
