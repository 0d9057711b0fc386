/*
 * Screen for device maintenance tasks: it opens the shared-preferences viewer, applies a key/value
 * patch from the server into ShareUtills, gathers and uploads device logs, and checks for newer
 * app versions. Every server call takes its base URL from a ShareUtills key ("remoteurl",
 * "downloadURL" or "uploadURL"). The patch flow runs writeResponseBodyToDisk, then
 * readJsonDataFromFile, then JSON parsing, and these steps pass data through the filePath and json
 * fields. The log flow runs savelogOnFile's dialog, then LongOperation on a background thread,
 * then addMultiLog and Util.zip, and finally upload. A single non-cancelable alertDialog shows
 * progress for the patch and version checks, while a separate ProgressDialog covers the log
 * upload.
 */
package com.bralavo.wbekyc.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.CheckInternet;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityConfigurationBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.TokenManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * onCreate has to run first, because it creates the ShareUtills instance, both dialogs and the
 * main-thread handler that every other method uses.
 */
public class ConfigurationActivity extends AppCompatActivity {
    private static final String TAG = "Configuration_Activity";
    private ActivityConfigurationBinding binding;
    private AlertDialog alertDialog;
    private ShareUtills shareUtills;
    private WbAuaSeedAccess wbAuaSeedAccess;
    /**
     * writeResponseBodyToDisk sets this to the patch file it writes, and readJsonDataFromFile
     * reads it back, so for one patch the two must run in that order.
     */
    private String filePath = null;
    /**
     * json holds the patch text read from disk, with a newline after each line. response holds
     * either the error message from LongOperation or the "Success"/"Error" result from the upload
     * callback.
     */
    String json = "", response = "";
    private String serverURL = null;
    /**
     * Three paths are zipped together for each upload: slot 0 is the logcat dump, slot 1 is
     * today's log on external storage, and slot 2 is the multi_log.zip that addMultiLog builds.
     */
    private String[] filesToZip = new String[3];
    private String zipFilePath = "";
    /**
     * Only the log upload uses this ProgressDialog. LongOperation shows it, and both onPostExecute
     * and the upload callbacks dismiss it.
     */
    ProgressDialog dialog;
    TokenManager tokenManager;
    /**
     * Bound to the main looper so that code running in LongOperation can post UI work to the main
     * thread.
     */
    Handler mHandler;
    /**
     * Number of past days of logs to collect. The text watcher in savelogOnFile writes it and
     * addMultiLog reads it, and an empty value falls back to defaultDays, which is "3".
     */
    String numberOfDays = "";
    private String defaultDays = "3", logZipFilePath, noOfDays = "3";
    private final Context context = this;
    private String PATH = null;
    private CustomProgressDialogBinding customProgressDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConfigurationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true); //for back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//for back button
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        shareUtills = ShareUtills.getInstance(this);
        // This must run before any click can reach applyPatch or getVersionDetails, because both
        // call alertDialog.show() on the field this creates.
        dialogIninit();
        dialog = new ProgressDialog(this);
        tokenManager = TokenManager.getInstance();
        mHandler = new Handler(context.getMainLooper());
        // The "remoteurl" base is read once here, so a later patch that changes that key does not
        // affect this instance; getVersionDetails builds a fresh service instead.
        wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));

        binding.sharedPreferences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfigurationActivity.this, SharedPrefrencesActivity.class);
                startActivity(intent);
            }
        });

        binding.uploadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The device id is handed to LongOperation, which puts it in both the logcat
                    // file name and the zip file name.
                    savelogOnFile(Util.getDeviceId(ConfigurationActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG+" Error Occured While Save Log On File "+e.getMessage());
                    showSnackBar(e.getMessage());
                }
            }
        });

        binding.updateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app's own name and "RHMS" hit the same version endpoint with the same
                // arguments; appType only sets the applicationName extra on the details screen.
                getVersionDetails(context.getString(R.string.app_name));
            }
        });
        binding.rhmsUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVersionDetails("RHMS");
            }
        });
        binding.rdServiceUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RD service opens the details screen straight away with "NA" for both versions
                // and makes no network call.
                Intent intent = new Intent(getApplicationContext(), ApplicationDetailsActivity.class);
                intent.putExtra("applicationName","RD service");
                intent.putExtra("currentversion","NA");
                intent.putExtra("latestVersion","NA");
                startActivity(intent);
            }
        });

    }

    /**
     * Returns the versionName of the installed package com.example.rhmservice. If that package is
     * missing, NameNotFoundException is caught and versionName keeps its initial null, so null is
     * returned.
     */
    public String getRHMSVersion() {
        String versionName = null;
        try {
            PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo("com.example.rhmservice", 0);
            versionName = packageInfo.versionName;
            // Now you have the versionName of the app with package name "com.example.rhmservice"
            Log.d(TAG, "checkVersion.DEBUG: App version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void showSnackBar(String msg) {
        // Anchored on the window's content root, so callbacks can call it without holding a
        // specific view.
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and is mapped to the same
        // behaviour as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Downloads a patch from the "downloadURL" base, identified by device id and Build.MODEL, and
     * copies each key/value pair into ShareUtills. Without connectivity it shows a snackbar and
     * sends nothing.
     */
    public void applyPatch(View view) {
        if (CheckInternet.checkInternet(ConfigurationActivity.this)) {
            // alertDialog cannot be cancelled by the user, so every branch in both callbacks below
            // dismisses it explicitly.
            alertDialog.show();
            WbAuaSeedAccess wbAuaSeedAccessObj = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("downloadURL"));
            Call<ResponseBody> patchCall = wbAuaSeedAccessObj.getPatchUpdate(Util.getDeviceId(ConfigurationActivity.this), Build.MODEL);
            patchCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> patchResponse) {
                    if (patchResponse.isSuccessful()) {
                        // The body is written to disk and read back as text, so the JSON is parsed
                        // from the saved file and not from the network stream.
                        boolean writeSuccess = writeResponseBodyToDisk(patchResponse.body());
                        if (writeSuccess) {
                            boolean isJSONDataFound = readJsonDataFromFile();
                            if (isJSONDataFound) {
                                try {
                                    // The expected shape is an array of objects, each with string
                                    // fields "key" and "value". Entries are saved in order, so if
                                    // the third entry lacks "key", the first two are already
                                    // stored, the catch block runs, and LAST_PATCH_DATE is not
                                    // updated.
                                    JSONArray jsonArray = new JSONArray(json);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject keyValuePairObject = jsonArray.getJSONObject(i);
                                        shareUtills.saveData(keyValuePairObject.getString("key"), keyValuePairObject.getString("value"));

                                        String key = keyValuePairObject.getString("key");
                                        String value = keyValuePairObject.getString("value");
                                        Log.d(TAG, "DOWNLOADED PATCH DATA :" + key + " : " + value);
                                        Timber.e(TAG + " DOWNLOADED PATCH DATA :" + key + " : " + value);
                                    }
                                    showSnackBar("Patch Sucessfull");
                                    // The patch date is recorded only after every entry has been
                                    // parsed and saved.
                                    shareUtills.saveData("LAST_PATCH_DATE", Util.getTodayDateAndTime());
                                    alertDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    alertDialog.dismiss();
                                    showSnackBar(e.getLocalizedMessage());
                                }
                            } else {
                                alertDialog.dismiss();
                                showSnackBar("Reading Data From Text File Fails");
                            }
                        } else {
                            Timber.e(TAG + " While Writing Response Body(Patch File) To Local Storage Problem Occured ");
                            alertDialog.dismiss();
                            showSnackBar("Not Saved File");
                        }
                    } else {
                        // A non-2xx reply shows the HTTP status message and logs the code; nothing
                        // is written to disk.
                        alertDialog.dismiss();
                        Timber.e(TAG + " Apply Patch Call Un-Succesfully " + patchResponse.code());
                        showSnackBar(patchResponse.message());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached on transport errors such as no route or a timeout, where no HTTP
                    // response exists.
                    showSnackBar(t.getMessage());
                    Timber.e(TAG + " Apply Patch API CALL Method Failure " + t.getMessage());
                    alertDialog.dismiss();
                }
            });
        } else {
            showSnackBar("Check Internet");
        }
    }

    /**
     * Streams the body into patchFile.txt under the app-specific external files directory,
     * replacing any earlier patch file. Any exception, including one from getExternalFilesDir or a
     * close, results in false rather than being thrown.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        try {
            // filePath is assigned before the copy starts, so it names this file even when the
            // copy later fails.
            filePath = getExternalFilesDir(null) + File.separator +
                    "patchFile.txt";

            File patchFile = new File(filePath);
            InputStream is = null;
            OutputStream os = null;

            try {
                is = body.byteStream();
                os = new FileOutputStream(filePath);
                int len = 0;
                byte[] buff = new byte[1020];
                // read returns -1 at end of stream. The last chunk can be shorter than the
                // 1020-byte buffer, which is why only len bytes are written each time.
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                }
                os.close();
                Timber.d(TAG + " Patch File Downloaded Sucessfully");
                return true;
            } catch (Exception e) {
                Timber.e(TAG + " While Downloading Zip to Local Path " + e.getMessage());
                return false;
            } finally {
                // The finally block closes both streams on the error path as well; an IOException
                // thrown by a close here is caught by the outer catch and turned into false.
                if (is != null)
                    is.close();
                if (os != null)
                    os.close();
            }
        } catch (Exception e) {
            Timber.e(TAG + " Patch File Downloading Failed " + e.getMessage());
            return false;

        }
    }

    /**
     * Reads the whole file at filePath into the json field and returns true. If filePath is null
     * or the file cannot be read, the exception is caught, false is returned, and json keeps its
     * previous value, because it is only assigned after the loop completes.
     */
    private boolean readJsonDataFromFile() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new FileReader(filePath));

            StringBuilder sb = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                // readLine strips line terminators, so each line gets "\n" appended; JSON parsing
                // treats that as whitespace.
                sb.append(line).append("\n");
                line = reader.readLine();
            }
            json = sb.toString();
            Log.d(TAG, json);
            Timber.d(TAG + " Reading JSON Data From FIle Is Sucessfully ---> " + json);
            return true;


        } catch (Exception e) {
            e.printStackTrace();
            Timber.e(TAG + " While Reading JSON Data from File Exception Occured " + e.getMessage());
            return false;
        } finally {
            // reader stays null when opening the file failed, so close is attempted only on a
            // reader that was actually opened.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    Timber.e(TAG + " Error Occured While Closing reader in ReadJsonDatFromFile " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the shared progress dialog from the custom layout. Because setCancelable(false) means
     * only code can close it, every caller that shows it must also dismiss it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ConfigurationActivity.this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(customProgressDialogBinding.getRoot());
        Drawable backgroundDrawable = getResources().getDrawable(R.drawable.bg_round);
        builder.setBackground(backgroundDrawable);
        builder.setCancelable(false);
        alertDialog = builder.create();
    }

//    Function to save Log on the file

    public void savelogOnFile(final String deviceId) throws Exception {

        // Prompts for how many past days of logs to include. Submit starts LongOperation with
        // deviceId; Cancel sets noOfDays back to "3" and starts nothing.
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(ConfigurationActivity.this);

        alertDialog.setTitle(getResources().getString(R.string.send_devicelog_server));
        alertDialog.setMessage(getResources().getString(R.string.enter_days_of_total_log));


        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, giving 40 on the left, right and bottom and none on top.
        lp.setMargins(40, 0, 40, 40);

        final EditText inputText;

        inputText = new EditText(this);
        // The number input class accepts digits only, so no minus sign can be typed; zero and
        // out-of-range values are left to the watcher below.
        inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setHint(getResources().getString(R.string.enter_no_of_days));

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps numberOfDays within 1 to 30. Typing "12" sets it to "12". Typing "45" or
                // "0" clears the field instead, which triggers this watcher again with empty text
                // and sets numberOfDays back to "3". A number too long for an int throws
                // NumberFormatException, which is caught below and leaves numberOfDays at its
                // previous value.
                try {
                    String input = s.toString();
                    if (Util.isNullOrEmpty(input)) {
                        numberOfDays = defaultDays;
                    } else {
                        Integer inputResult = Integer.parseInt(input);

                        if (inputResult > 30 || inputResult < 1) {
                            // Clearing the text triggers afterTextChanged again with an empty
                            // string, which is what restores the default day count.
                            inputText.setText("");
                            inputText.setError("Enter days between 1 to 30");
                            inputText.requestFocus();

                        } else {
                            numberOfDays = String.valueOf(inputResult);

                        }

                    }
                } catch (Exception e) {
                    Timber.d(TAG + " Seve Log On File Exception Occured " + e.getMessage());
                    e.printStackTrace();
                }

            }
        });


        layout.addView(inputText, lp);
        alertDialog.setView(layout);

        alertDialog.setPositiveButton(getResources().getString(R.string.submit),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The day count that addMultiLog uses comes from numberOfDays, which the
                        // watcher above sets as the user types.
                        noOfDays = inputText.getText().toString();

                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // instead of waiting behind them on the default serial executor.
                        new LongOperation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, deviceId);
                        dialog.dismiss();
                    }
                });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        noOfDays = "3";
                        dialog.dismiss();
                    }
                });

        alertDialog.create().show();

    }

    /**
     * onPreExecute shows progress, doInBackground dumps logcat, zips the log files and passes the
     * zip to upload, and onPostExecute reports only errors from that first stage.
     */
    private class LongOperation extends AsyncTask<String, Void, String> {
        BufferedReader bufferedReader = null;

        @Override
        protected void onPreExecute() {
            dialog.setCancelable(false);

            dialog.setMessage(getResources().getString(R.string.uploading_log_to_Server));

            // The negative button closes the dialog and leaves the screen, but the task is not
            // cancelled and keeps running.
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.upload_in_bg),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            onBackPressed();
                        }
                    });

            // onPreExecute already runs on the main thread; posting through mHandler defers the
            // show to the next pass of the main looper.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    dialog.show();
                }
            });


        }

        @Override
        protected String doInBackground(String... params) {

            try {

                Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
                String deviceId = params[0];

                String agentMobileNo = shareUtills.getData( "agentMobileNo");
                // With no stored agent mobile number, "00" takes its place at the start of the zip
                // name. yyMMddHHmmss yields twelve digits, two per field, so a time of 13:05:09
                // ends the name in 130509.
                String outId = agentMobileNo.isEmpty() ? "00" : agentMobileNo;

                String currentVersionCode = Util.getVersionCode(ConfigurationActivity.this);
                SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss");
                String currentDateandTime = sdf.format(new Date());

                String strUrl = shareUtills.getData("uploadURL");
                File fileLoc = null;
                // This is the app's private data directory plus "files". Both the logcat dump and
                // the zips are written here.
                String path = context.getApplicationInfo().dataDir + File.separator + "files";
                filesToZip[0] = path + File.separator + deviceId + "_log.txt";
                zipFilePath = path + File.separator + outId + "_" + deviceId + "_" + currentDateandTime + ".zip";

                File mainDir = new File(path);
                boolean isDirExists = true;

                // If mkdirs fails, the logcat dump is skipped, but slot 0 still holds its path and
                // is passed to Util.zip.
                if (!mainDir.exists()) {
                    isDirExists = mainDir.mkdirs();
                }
                if (isDirExists) {

                    File log_file = new File(filesToZip[0]);
                    // With -d, logcat prints the current buffer and exits, so readLine eventually
                    // returns null and the loop ends; without -d it would keep streaming.
                    Process process = Runtime.getRuntime().exec("logcat -d");
                    bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));


                    FileOutputStream fos = new FileOutputStream(log_file);
                    try {
                        String line = "";
                        while ((line = bufferedReader.readLine()) != null) {

                            // getBytes uses the platform default charset, and the "\n" replaces
                            // the terminator that readLine removed.
                            byte[] strToBytes = (line + "\n").getBytes();
                            fos.write(strToBytes, 0, strToBytes.length);
                        }
                    } finally {
                        fos.close();
                        bufferedReader.close();
                    }

                }

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                String dateInString = sdf1.format(new Date());

                // Daily logs live on external storage under com.bralavo.wbekyc/Log as
                // dd-MM-yyyy.txt. Slot 1 is today's file, and whether it exists is not checked
                // here.
                File sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "com.bralavo.wbekyc" + File.separator + "Log");

                fileLoc = new File(sdCard + File.separator + dateInString + ".txt");

                filesToZip[1] = fileLoc.toString();
                filesToZip[2] = addMultiLog();
                // Slot 2 is itself a zip, so the uploaded archive contains a nested zip of the
                // older days.
                Util.zip(filesToZip, zipFilePath);

                //upload the zipped files to the server
                upload(zipFilePath, strUrl, currentVersionCode);

                Timber.d(TAG + " Uploading zip file in long running operation is --> (OK)");

                return ("ok");

            } catch (Exception e) {
                // The message is stored in the response field and also returned, and onPostExecute
                // then shows it in a toast.
                response = "Error uploading to server: " + e.getMessage();
                Timber.e(TAG + " Uploading zip file in long running operation " + e.getMessage());
                e.printStackTrace();
                Timber.e(e);
                return response;
            }


        }

        @Override
        protected void onPostExecute(String result) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Only failures before the upload was queued arrive here as something other than "ok";
            // server results are shown by upload's callbacks.
            if (!result.equals("ok")) {
                Timber.d(TAG + " Upload Log OnPost Execute " + result);
                Toast.makeText(context, "Upload Log : " + result, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Sends the file at mPath as the multipart part "files" to the "uploadURL" base. Logging is
     * turned off and the 120-second timeouts are set on what ServiceGenerator exposes before the
     * service is created. The method returns as soon as the call is enqueued.
     */
    private void upload(String mPath, String strUrl, String versionCode) throws Exception {


        // create upload service client
        ServiceGenerator.getInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
        ServiceGenerator.getOkhttpClientBuilder().connectTimeout(120, TimeUnit.SECONDS);
        ServiceGenerator.getOkhttpClientBuilder().readTimeout(120, TimeUnit.SECONDS);
        ServiceGenerator.getOkhttpClientBuilder().writeTimeout(120, TimeUnit.SECONDS);

        File file = new File(mPath);

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(getMimeType(mPath)), file);


        // MultipartBody.Part is used to send also the actual filename
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        // finally, execute the request

        WbAuaSeedAccess uploadService = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("uploadURL"));

        Call<ResponseBody> call = uploadService.uploadLog(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.v("Upload", "success");


                // HTTP 200, 201 and 204 all count as success.
                if (response != null && (response.code() == HttpsURLConnection.HTTP_OK ||
                        response.code() == HttpsURLConnection.HTTP_CREATED ||
                        response.code() == HttpsURLConnection.HTTP_NO_CONTENT)) {
                    ConfigurationActivity.this.response = "Success";

                    Toast.makeText(context, "Upload Log : Success", Toast.LENGTH_LONG).show();

                } else if (response.code() == HttpsURLConnection.HTTP_FORBIDDEN ||
                        response.code() == HttpsURLConnection.HTTP_MOVED_TEMP) {


                    //expire the token
                    tokenManager.getToken().setAccessToken(null);
                    // On 403 or 302 the access token held by TokenManager is cleared. This branch
                    // shows no toast and leaves the response field unchanged.
                    Timber.e(TAG + " Upload Log : Error " + response.code());

                } else {
                    ConfigurationActivity.this.response = "Error";
                    Toast.makeText(context, "Upload Log : Error", Toast.LENGTH_LONG).show();
                    Timber.e(TAG + " Upload Log : Error " + response.code());
                }

                // The dialog is dismissed here as well as in onPostExecute, because this callback
                // usually arrives after the task itself has finished.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Upload error:", t.getMessage());
                ConfigurationActivity.this.response = "Error";
                dialog.dismiss();
                Toast.makeText(context, "Upload Log : Error", Toast.LENGTH_LONG).show();
                Timber.e(TAG + " Upload Log : Error " + t.getMessage());

            }
        });
    }

    /**
     * Generic alert with a single OK button that only closes it.
     */
    public void showAlert(String title, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);   // Initializing the Alert Box
        builder.setTitle(title);    // Setting the title of the Alert Box
        builder.setMessage(message);    // Setting the message to display in the Alert Box
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();    // Showing Alert Box
    }

    //    Check MimeType of the file
    public static String getMimeType(String url) {
        String type = null;
        // getFileExtensionFromUrl takes the text after the last dot; a missing or unmapped
        // extension makes this return null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }

    //    Function to activity Restart
    public void my_restart() {
        // Builds the launcher intent for this app's own package. FLAG_ACTIVITY_CLEAR_TOP removes
        // any activities above an existing instance of the launch activity.
        Intent mStartActivity = ConfigurationActivity.this.getBaseContext().getPackageManager().
                getLaunchIntentForPackage(ConfigurationActivity.this.getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(mStartActivity);
    }

    /**
     * Collects existing daily log files for the past numberOfDays days, zips them into
     * multi_log.zip, and returns that zip's path.
     */
    private String addMultiLog() {

        List<File> fileDirectory = new ArrayList<>();
        String files[];
        File sdCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "com.bralavo.wbekyc" + File.separator + "Log");

        try {
            // TextUtils.isEmpty is true for both null and "", so either case falls back to
            // defaultDays.
            if (TextUtils.isEmpty(numberOfDays)) {
                numberOfDays = defaultDays;
            }
        } catch (Exception e) {
            Timber.e(TAG + " addMultiLog " + e.getMessage());
            e.printStackTrace();
        }

        Date date = new Date();
        for (int i = 0; i < Integer.valueOf(numberOfDays); i++) {

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            // The day is subtracted before formatting, so the first file checked is yesterday's.
            // With "3", a run on the 10th checks the 9th, 8th and 7th, and today's file goes in
            // slot 1 instead. 1000*60*60*24 is 86,400,000, which fits in an int.
            date.setTime(date.getTime() - (1000 * 60 * 60 * 24));
            String dateInString = sdf1.format(date);

            File fileLoc = new File(sdCard + File.separator + dateInString + ".txt");
            if (fileLoc.exists()) {
                fileDirectory.add(fileLoc);
            }
        }
        // When no past file exists, today's path is used so the zip input is never empty; that
        // file's existence is not checked.
        if (fileDirectory.size() == 0) {

            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String dateInString = sdf1.format(new Date());

            File fileLoc = new File(sdCard + File.separator + dateInString + ".txt");
            fileDirectory.add(fileLoc);
        }

        files = new String[fileDirectory.size()];


        for (int i = 0; i < files.length; i++) {
            files[i] = fileDirectory.get(i).getAbsolutePath();
        }
        String path = context.getApplicationInfo().dataDir + File.separator + "files";

        // The fixed name means each run overwrites the previous multi_log.zip.
        String logZipFilePath = path + File.separator + "multi_log" + ".zip";

        Util.zip(files, logZipFilePath);

        return logZipFilePath;
    }


    //    get version details
    public void getVersionDetails(String appType) {
        // This text stays on the shared dialog after it closes, so applyPatch shows the same
        // wording when it reuses the dialog.
        customProgressDialogBinding.loadingTxt.setText("Getting Application Details, please wait.");
        alertDialog.show();

        // The version call goes through APIHelper.enqueueWithRetry, with the attempt count read
        // from the "retryCount" key.
        APIHelper.enqueueWithRetry(ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl")).getVersionDetails("Android", Build.MODEL),
                shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        if (response.isSuccessful()) {
                            try {
                                // A response body can be read only once, so its text is kept in
                                // result and parsed from there.
                                String result = response.body().string();
                                Log.d(TAG, " ==> [getVersionDetails] response" + result);
                                Log.d(TAG, result);
                                JSONObject resultObject = new JSONObject(result);
                                int resultCode = resultObject.getInt("resultCode");
                                // resultCode 0 means "response" is an object with "version" and
                                // "mandatoryFlag"; any other code means "response" is a message
                                // string to show.
                                if (resultCode == 0) {
                                    JSONObject jsonObject = (JSONObject) resultObject.get("response");
                                    String latestVersion = jsonObject.getString("version");
                                    String mandatoryFlag = jsonObject.getString("mandatoryFlag");
                                    // Both values are stored before the comparison, whichever
                                    // screen follows.
                                    shareUtills.saveData("version", latestVersion);
                                    shareUtills.saveData("mandatoryFlag", mandatoryFlag);
                                    String currentVersion = "V " + Util.getVersionCode(context);


                                    // currentVersion is "V " followed by the version code. A true
                                    // result from Util.compareVersion shows the up-to-date alert;
                                    // otherwise the details screen opens with both versions.
                                    if (Util.compareVersion(currentVersion, latestVersion)) {
                                        showAlert("Application Details", "Already latest Version Installed");

                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), ApplicationDetailsActivity.class);
                                        intent.putExtra("applicationName", appType);
                                        intent.putExtra("currentversion", currentVersion);
                                        intent.putExtra("latestVersion", latestVersion);
                                        startActivity(intent);
                                    }
                                    Date date = Calendar.getInstance().getTime();
                                    // The check time in epoch milliseconds is saved only on the
                                    // resultCode 0 path.
                                    shareUtills.saveLongData("lastVersionCheck", date.getTime());
                                } else {
                                    String msg = resultObject.getString("response");
                                    showAlert("Application Details", msg);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showAlert("Application Details", e.getLocalizedMessage());
                            } catch (IOException e) {
                                e.printStackTrace();
                                showAlert("Application Details", e.getLocalizedMessage());
                            } finally {
                                // The dialog is checked and dismissed in finally as well, so it
                                // closes even when parsing throws.
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }

                        } else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            try {
                                // For a non-2xx reply, the raw error body text is shown in the
                                // alert.
                                showAlert("Application Details", response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        // On a transport failure the dialog is closed and the exception message is
                        // shown, with no further retry.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        Log.e(TAG, t.getLocalizedMessage());
                        showAlert("Application Details", t.getMessage());

                    }
                }
        );

    }


}
