/*
 * Shows one application's name, installed version and latest version, taken from intent extras,
 * and on Download asks for confirmation. It then downloads that application's APK into the public
 * Downloads folder with DownloadManager and opens the installer when the download completes.
 * updateApp picks the download method by comparing the name: this app's own name, "RHMS", or
 * anything else for the RD service. Each download method deletes any older copy, enqueues the
 * request and registers a completion receiver kept in onComplete. That receiver unregisters itself
 * and finishes the activity, and onDestroy unregisters it if the screen closes first.
 */
package com.bralavo.wbekyc.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.databinding.ActivityApplicationDetailsBinding;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import timber.log.Timber;

public class ApplicationDetailsActivity extends AppCompatActivity {
    private static String TAG = "ApplicationDetailsActivity";
    private ActivityApplicationDetailsBinding binding;
    String applicationName, currentversion, latestVersion;
    private ShareUtills shareUtills;
    /**
     * Holds the receiver registered by the latest download method so that onDestroy can unregister
     * it.
     */
    private BroadcastReceiver onComplete = null;
    /**
     * Fixed file name for this app's own APK, used both as the download target and by the
     * completion receiver to find the file.
     */
    private String filename = "app-release.apk";
    private String rhmsFileName = "RHMS.apk";
    /**
     * The activity itself, used as the context for the confirmation dialog.
     */
    private final Context context = this;
    /**
     * Download kind chosen in updateApp and read when OK is pressed: 0 for this app, 1 for RHMS, 2
     * for the RD service.
     */
    int appType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityApplicationDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        shareUtills = ShareUtills.getInstance(this);
        // These extras must be present: applicationName is compared with equals here and in
        // updateApp, so a null name throws.
        applicationName = getIntent().getStringExtra("applicationName");
        currentversion = getIntent().getStringExtra("currentversion");
        latestVersion = getIntent().getStringExtra("latestVersion");
        binding.appName.setText(applicationName);
        binding.currentVersion.setText(currentversion);
        binding.latestVersion.setText(latestVersion);
        // For "RD service" the button shows only the download label; any other app gets the label
        // followed by the latest version.
        if (applicationName.equals("RD service"))
            binding.download.setText(getString(R.string.download));
        else
            binding.download.setText(getString(R.string.download)+" "+latestVersion);
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        System.out.println(dateFormat.format(cal.getTime()));

        binding.download.setOnClickListener(   new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // A tap does not download directly; it goes through the confirmation
                        // dialog in updateApp.
                        updateApp();
                }
         }
        );
    }

    /**
     * On API 23 and up, returns true only if WRITE_EXTERNAL_STORAGE is already granted. Otherwise
     * it sends a permission request with code 1 and returns false at once, without waiting for the
     * user's answer, so the download needs a new tap after the grant.
     */
    public boolean haveStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission error", "You have permission");
                Timber.d(TAG + " WRITE EXTERNAL STORAGE PERMISSION GRANTED");
                return true;
            } else {
                Timber.d(TAG + " You have asked for permission ");
                Log.e("Permission error", "You have asked for permission  For EXTERNAL STORAGE ");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //you dont need to worry about these stuff below api level 23
            Log.e("Permission error", "You already have the permission");
            Timber.d(TAG + " You already have the permission For EXTERNAL STORAGE ");
            return true;
        }
    }

    /**
     * Downloads this app's APK from the stored "downloadURL" base and installs it when the
     * download completes.
     */
    public void kick_off_download() {
        Timber.d(TAG + "Update inside kick_off_download(): Before File Download");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + filename);
        // Removes any earlier copy, because the completion receiver opens the file by this same
        // fixed name.
        if (file.exists()) {
            file.delete();
        }
        String url = shareUtills.getData("downloadURL");
        Timber.d(TAG + "[WB e-KYC] Downloading from ==> " + shareUtills.getData("downloadURL") + "Downloads/app-release.apk");
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        direct.mkdirs();
        Timber.d(TAG + "UpdateFile name before download" + file.getName());
        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(shareUtills.getData("downloadURL") + "Downloads/app-release.apk"));
        request.setTitle("Download App");
        request.setDescription("Downloading " + getResources().getString(R.string.app_name) + " App");
        request.allowScanningByMediaScanner();
        Uri uri = Uri.parse("file://" + direct + "/" + filename);
        Log.d(TAG, "FILE PATH IN DOWNLOAD CLICK :" + uri.toString());
        request.setDestinationUri(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The returned id is captured by the receiver to ask DownloadManager for the downloaded
        // file's MIME type.
        final long downloadId = mgr.enqueue(request);
        showSnackBar("Download Started . . .");

        // It registers for every ACTION_DOWNLOAD_COMPLETE broadcast and acts on the first one it
        // receives while registered.
        BroadcastReceiver onComplete = new BroadcastReceiver() {

            public void onReceive(Context ctxt, Intent intent) {
                DevicePolicyManager deviceManger = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                Timber.d(TAG
                        + "Update OnComplete BroadcastReceiver : Before Application Install "
                        + Util.getDeviceId(ApplicationDetailsActivity.this));
                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
                Log.d(TAG, "FILE PATH INSIDE BROADCART :" + file.toString());
                Uri apkUri = FileProvider.getUriForFile(ApplicationDetailsActivity.this, "com.bralavo.wbekyc.provider", file);
                // The MIME type that DownloadManager reports for this download id lets the
                // installer recognise the file as a package.
                promptInstall.setDataAndType(apkUri, mgr.getMimeTypeForDownloadedFile(downloadId));
                // NEW_TASK starts the installer in its own task; the grant flags let it read the
                // content URI.
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivity(promptInstall);

                // Unregistering here is why onDestroy may later find the receiver already gone and
                // catch IllegalArgumentException.
                unregisterReceiver(this);
                finish();
            }
        };
        //register receiver for when .apk download is complete
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        this.onComplete = onComplete;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running loses its receiver with the screen; one that completed has
        // already unregistered it.
        if (onComplete != null) {
            try {
                unregisterReceiver(onComplete);
            } catch (IllegalArgumentException e) {
                Timber.d(TAG + " receiver already unregistered");
            }
        }
    }

    /**
     * Same flow as kick_off_download, but fetches "Downloads/RHMS.apk" from the stored "uploadURL"
     * base, saves it as RHMS.apk, and leaves lock task mode around the install.
     */
    public void rhmsDownload() {
        Timber.d(TAG + "Update inside kick_off_download(): Before File Download");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + rhmsFileName);
        // Deletes any earlier copy so the receiver, which looks the file up by name, opens this
        // download.
        if (file.exists()) {
            file.delete();
        }
        Timber.d(TAG + "[RHMS] Downloading from ==> " + shareUtills.getData("uploadURL") + "Downloads/RHMS.apk");
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        direct.mkdirs();
        Timber.d(TAG + "UpdateFile name before download" + file.getName());
        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(shareUtills.getData("uploadURL") + "Downloads/RHMS.apk"));
        request.setTitle("Download App");
        request.setDescription("Downloading " + getResources().getString(R.string.app_name) + " App");
        request.allowScanningByMediaScanner();
        Uri uri = Uri.parse("file://" + direct + "/" + rhmsFileName);
        Log.d(TAG, "FILE PATH IN DOWNLOAD CLICK :" + uri.toString());
        request.setDestinationUri(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id is captured by the receiver below to get the downloaded file's MIME type.
        final long downloadId = mgr.enqueue(request);
        showSnackBar("Download Started . . .");

        BroadcastReceiver onComplete = new BroadcastReceiver() {

            public void onReceive(Context ctxt, Intent intent) {
                DevicePolicyManager deviceManger = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                Timber.d(TAG
                        + "Update OnComplete BroadcastReceiver : Before Application Install "
                        + Util.getDeviceId(ApplicationDetailsActivity.this));
                // Lock task mode only lets allowed packages start, so the app leaves it before the
                // installer opens, if it is permitted to use lock task at all.
                if (deviceManger.isLockTaskPermitted(getPackageName())) {
                    stopLockTask();
                }
                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), rhmsFileName);
                Log.d(TAG, "FILE PATH INSIDE BROADCART :" + file.toString());
                Uri apkUri = FileProvider.getUriForFile(ApplicationDetailsActivity.this, "com.bralavo.wbekyc.provider", file);
                promptInstall.setDataAndType(apkUri, mgr.getMimeTypeForDownloadedFile(downloadId));
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(promptInstall);

                // The receiver unregisters itself after the first completion broadcast, so a later
                // broadcast does not open the installer again.
                unregisterReceiver(this);
                finish();
                // finish() only requests the close, so this activity can still put the device back
                // into lock task mode.
                if (deviceManger.isLockTaskPermitted(getPackageName())) {
                    startLockTask();
                }
            }
        };
        //register receiver for when .apk download is complete
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        this.onComplete = onComplete;
    }

    /**
     * Same flow as rhmsDownload for the RD service APK: it fetches
     * "Downloads/Evolute-RDservice.apk" from the "uploadURL" base and saves it under the same
     * name.
     */
    public void rdServiceDownload() {
        Timber.d(TAG + "Update inside kick_off_download(): Before File Download");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "Evolute-RDservice.apk");
        // Deletes any earlier copy so the receiver, which opens the file by this fixed name, finds
        // this download.
        if (file.exists()) {
            file.delete();
        }
        Timber.d(TAG + "[RHMS] Downloading from ==> " + shareUtills.getData("uploadURL") + "Downloads/Evolute-RDservice.apk");
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        direct.mkdirs();
        Timber.d(TAG + "UpdateFile name before download" + file.getName());
        DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(shareUtills.getData("uploadURL") + "Downloads/Evolute-RDservice.apk"));
        request.setTitle("Download App");
        request.setDescription("Downloading" + " RD Service App");
        request.allowScanningByMediaScanner();
        Uri uri = Uri.parse("file://" + direct + "/" + "Evolute-RDservice.apk");
        Log.d(TAG, "FILE PATH IN DOWNLOAD CLICK :" + uri.toString());
        request.setDestinationUri(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id is kept for the MIME type lookup when the download completes.
        final long downloadId = mgr.enqueue(request);
        showSnackBar("Download Started . . .");

        BroadcastReceiver onComplete = new BroadcastReceiver() {

            public void onReceive(Context ctxt, Intent intent) {
                DevicePolicyManager deviceManger = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                Timber.d(TAG
                        + "Update OnComplete BroadcastReceiver : Before Application Install "
                        + Util.getDeviceId(ApplicationDetailsActivity.this));
                // As in rhmsDownload, lock task mode is left before the installer starts and
                // entered again after finish().
                if (deviceManger.isLockTaskPermitted(getPackageName())) {
                    stopLockTask();
                }
                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Evolute-RDservice.apk");
                Log.d(TAG, "FILE PATH INSIDE BROADCART :" + file.toString());
                Uri apkUri = FileProvider.getUriForFile(ApplicationDetailsActivity.this, "com.bralavo.wbekyc.provider", file);
                promptInstall.setDataAndType(apkUri, mgr.getMimeTypeForDownloadedFile(downloadId));
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(promptInstall);

                unregisterReceiver(this);
                finish();
                if (deviceManger.isLockTaskPermitted(getPackageName())) {
                    startLockTask();
                }
            }
        };
        //register receiver for when .apk download is complete
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        this.onComplete = onComplete;
    }

    /**
     * Maps the displayed name to a download kind, a title and a message. For example, "RHMS" gives
     * appType 1 and title "RHMS", while "RD service" matches neither this app's name nor "RHMS"
     * and falls through to appType 2.
     */
    private void updateApp() {
        String title = "RHMS";
        String message = "";
        // The app's own name comes from the app_name string resource, so it must match exactly the
        // name passed in the intent.
        if (applicationName.equals(context.getString(R.string.app_name))) {
            appType = 0;
            title = getString(R.string.app_name);
            message = getString(R.string.conf_update_version);
        } else if(applicationName.equals("RHMS")) {
            appType = 1;
            title = "RHMS";
            message = "Do you want to update RHMS application?";
        }else
        {
            appType = 2;
            title = "RD Service";
            message = "Do you want to update RD Service application?";
        }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            // Not cancelable, so only OK or Cancel can close the dialog.
            builder.setCancelable(false);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    // Permission is checked at click time; if it is missing, a request is sent,
                    // the dialog closes and the snackbar reports the denial.
                    if (haveStoragePermission()) {
                        if (appType == 1) {
                            try {
                                // If the installed RHMS version reported by
                                // Util.getOutSideAppVersion is "1.0" (ignoring case), the
                                // uninstall prompt for that package is opened. The new download is
                                // then enqueued without waiting for the uninstall to finish.
                                if (Util.getOutSideAppVersion(ApplicationDetailsActivity.this).equalsIgnoreCase("1.0")) {
                                    Uri packageUri = Uri.parse("package:" + "com.example.rhmservice");
                                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                                    startActivity(uninstallIntent);
                                }
                                rhmsDownload();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (appType == 0)
                            kick_off_download();
                        else
                            rdServiceDownload();
                        // Reached after the download has been enqueued; the receiver handles the
                        // install later.
                        dialog.cancel();
                    } else {
                        dialog.cancel();
                        showSnackBar("Storage Permission Denied");
                    }
                }
            });

            builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows a long snackbar anchored to the activity's root content view.
     */
    private void showSnackBar(String message)
    {
        Snackbar mySnackbar = Snackbar.make(findViewById(android.R.id.content),message, Snackbar.LENGTH_LONG);
        mySnackbar.show();
    }
}
