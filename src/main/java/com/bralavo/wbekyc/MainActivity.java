package com.bralavo.wbekyc;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.activities.LoginActivity;
import com.bralavo.wbekyc.databinding.ActivityMainBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Splash entry point that seeds the stored URLs, then after a short delay checks the five runtime
 * permissions and opens LoginActivity once all are granted.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    private String lang;
    private ShareUtills shareUtills;
    private static final int PERMISSION_ALL = 1;
    /**
     * The order matters: onRequestPermissionsResult reads grantResults by index in this same
     * order, so reordering or adding entries means updating those reads.
     */
    String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    private String SHARED_LANG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding inflate = ActivityMainBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        this.shareUtills = ShareUtills.getInstance(this);
        // checkDomainUrl acts as a one-time marker. When it is absent both remoteurl and uploadURL
        // are overwritten, even if they were already stored, and then the marker is written.
        if (!this.shareUtills.contains(ShareUtills.checkDomainUrl)) {
            this.shareUtills.saveData(ShareUtills.remoteurl, "https://portal.example/");
            this.shareUtills.saveData(ShareUtills.uploadURL, "https://portal.example/");
            this.shareUtills.saveData(ShareUtills.checkDomainUrl, ShareUtills.checkDomainUrl);
        }
        // The following checks only fill keys that are missing, so values saved earlier are kept
        // on later launches.
        if (!this.shareUtills.contains(ShareUtills.remoteurl)) {
            this.shareUtills.saveData(ShareUtills.remoteurl, "https://portal.example/");
        }
        if (!this.shareUtills.contains(ShareUtills.uploadURL)) {
            this.shareUtills.saveData(ShareUtills.uploadURL, "https://portal.example/");
        }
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

    private void requestPermissions() {
        // Reached again from onRequestPermissionsResult after a denial, so a partial grant loops
        // through the dialogs until everything is granted or the user cancels.
        if (!CheckingPermissionIsEnabledOrNot()) {
            // A rationale for any one of the five permissions shows the explanation dialog. Cancel
            // closes the activity, and Grant asks for all five again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_COARSE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE")) {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_MinWidth);
                dialog.setTitle("Needed Permissions");
                dialog.setMessage(" ( WRITE_EXTERNAL_STORAGE, READ_PHONE_STATE )\nThese permissions are Mandatory.");
                dialog.setCancelable(false);
                dialog.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        dialog2.cancel();
                        ActivityCompat.requestPermissions(MainActivity.this, MainActivity.this.PERMISSIONS, 1);
                    }
                });
                dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog2, int which) {
                        dialog2.cancel();
                        MainActivity.this.finish();
                    }
                });
                dialog.show();
                return;
            }
            // FIRST_TIME_INSTALLATION reads false when the key is missing. The first denial-free
            // pass therefore sets it and prompts directly, and later passes fall through to the
            // Settings dialog.
            if (!this.shareUtills.getBooleanData(ShareUtills.FIRST_TIME_INSTALLATION)) {
                this.shareUtills.saveBooleanData(ShareUtills.FIRST_TIME_INSTALLATION, true);
                ActivityCompat.requestPermissions(this, this.PERMISSIONS, 1);
                return;
            }
            // With no rationale shown and the flag already set, the permissions are treated as
            // permanently denied and the user is sent to the app's details page.
            MaterialAlertDialogBuilder dialog2 = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog_MinWidth);
            dialog2.setTitle("Requires Permission");
            dialog2.setMessage("You have Denied permissions if you want to use this Application Feature You have to allow permissions in Settings manually.");
            dialog2.setCancelable(false);
            dialog2.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog3, int which) {
                    dialog3.cancel();
                    Intent i2 = new Intent();
                    i2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    i2.addCategory("android.intent.category.DEFAULT");
                    i2.setData(Uri.parse("package:" + MainActivity.this.getPackageName()));
                    // new task, no history, excluded from recents
                    i2.addFlags(268435456);
                    i2.addFlags(1073741824);
                    i2.addFlags(8388608);
                    MainActivity.this.startActivity(i2);
                }
            });
            dialog2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog3, int which) {
                    dialog3.cancel();
                    MainActivity.this.finish();
                }
            });
            dialog2.show();
            return;
        }
        sendToInchargeActivity();
    }

    /**
     * finish() removes this activity, so Back from LoginActivity does not return here.
     */
    private void sendToInchargeActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was interrupted, and nothing happens in that
        // case. Indices 0 to 4 follow the PERMISSIONS order.
        if (requestCode == 1 && grantResults.length > 0) {
            boolean readStorage = grantResults[0] == 0;
            boolean writeStrorage = grantResults[1] == 0;
            boolean phoneStatePermission = grantResults[2] == 0;
            boolean fineLocationPermission = grantResults[3] == 0;
            boolean coarseLocationPermission = grantResults[4] == 0;
            if (readStorage && writeStrorage && phoneStatePermission && fineLocationPermission && coarseLocationPermission) {
                sendToInchargeActivity();
                return;
            }
            // Here 1 is the long toast duration.
            Toast.makeText(this, "Permission Denied", 1).show();
            requestPermissions();
        }
    }

    /**
     * True only when every permission returns 0, which is PackageManager.PERMISSION_GRANTED.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        int ThirdPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_PHONE_STATE");
        int FourthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION");
        int FifthPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION");
        return FirstPermissionResult == 0 && SecondPermissionResult == 0 && ThirdPermissionResult == 0 && FourthPermissionResult == 0 && FifthPermissionResult == 0;
    }
}
