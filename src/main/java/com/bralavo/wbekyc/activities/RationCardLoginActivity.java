/*
 * Runs a login screen with two modes, dealer and agent, and sends each mode's credentials to a
 * different server whose base URL is read from shared preferences. onCreate wires two radio groups
 * that switch the hint and show or hide the agent-type and Duare Sarkar input blocks. The login
 * button validates the fields, then calls loginCard for dealers or attemptLogin for agents. Both
 * requests go through APIHelper.enqueueWithRetry and share one modal progress dialog, which
 * dialogIninit must build before either request runs. On success each path writes session values
 * into ShareUtills and opens DashBoardActivity; the dealer path first decodes the returned token
 * and stores its timing and ration flags on a background thread.
 */
package com.bralavo.wbekyc.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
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
import com.bralavo.wbekyc.databinding.ActivityRationCardLoginBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.AllowedTiming;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationCardHolderLoginResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationCardHolderLoginResquest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RationCardLoginActivity extends AppCompatActivity {
    private static final String TAG = "RationCardLoginActivity";
    ActivityRationCardLoginBinding binding;
    private ShareUtills shareUtills;
    /**
     * Holds the application context, not the activity; it is used for the first connectivity check
     * and for the success toast.
     */
    private Context context;
    /**
     * Shared progress dialog, built by dialogIninit at the end of onCreate and shown and dismissed
     * by both login paths and by setAllowedTimingAndMove.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRationCardLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Dealer mode is preselected before the change listener is attached, so the agent-type
        // block is hidden by hand to match that mode.
        binding.loginType.check(binding.dealerLogin.getId());
        binding.agentTypelayout.setVisibility(View.GONE);
        binding.versionText.setText(Util.getVersionCode(this));

        // Assigned after setContentView but before any click handler can read it.
        context = getApplicationContext();
        shareUtills = ShareUtills.getInstance(this);


        binding.openSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ConfigurationActivity.class);
                startActivity(intent);
            }
        });


        binding.loginType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Dealer mode uses the user id hint and hides both agent-only blocks.
                if (binding.dealerLogin.getId() == checkedId) {
                    binding.t2.setHint(getString(R.string.user_id));
                    binding.agentTypelayout.setVisibility(View.GONE);
                    binding.duareSarkarBlock.setVisibility(View.GONE);
                } else {
                    binding.t2.setHint(getString(R.string.agentId));
                    // Each switch into agent mode resets the agent type to normal, so any Duare
                    // Sarkar id typed earlier is cleared by the agent-type listener.
                    binding.agentTypeRadiogroup.check(binding.normalAgentRadio.getId());
                    binding.agentTypelayout.setVisibility(View.VISIBLE);

                    if (binding.agentTypeRadiogroup.getCheckedRadioButtonId() == binding.normalAgentRadio.getId()) {
                        binding.duareSarkarId.setText("");
                        binding.duareSarkarBlock.setVisibility(View.GONE);
                    } else {
                        binding.duareSarkarBlock.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        binding.agentTypeRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Choosing a normal agent empties the Duare Sarkar id as well as hiding it, so a
                // hidden leftover value is never read at login time.
                if (checkedId == binding.normalAgentRadio.getId()) {
                    binding.duareSarkarId.setText("");
                    binding.duareSarkarBlock.setVisibility(View.GONE);
                } else {
                    binding.duareSarkarBlock.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before any field is read; if it fails, only the snackbar
                // at the bottom of this handler is shown.
                if (CheckInternet.checkInternet(context)) {
                    if (binding.loginType.getCheckedRadioButtonId() == binding.dealerLogin.getId()) {
                        // The dealer path needs both fields non-null and non-empty; no trimming is
                        // done, so a field holding only spaces passes this check.
                        if (binding.userName.getText() != null && binding.password.getText() != null) {
                            if (!(binding.userName.getText().toString().equals("")) && !(binding.password.getText().toString().equals(""))) {
                                loginCard(binding.userName.getText().toString(), binding.password.getText().toString());
                            } else {
                                showSnackBar("Please Enter User Name and Password");
                            }
                        } else {
                            showSnackBar("Please Enter User Name and Password");
                        }

                    } else {
                        // The agent path checks the agent id first, then the Duare Sarkar id (only
                        // for that agent type), then the password; the first failure shows a
                        // snackbar and returns without sending a request.
                        String agentId = binding.userName.getText().toString();
                        String password = binding.password.getText().toString();
                        // "0" is sent as the Duare Sarkar id for normal agents; the Duare Sarkar
                        // branch below overwrites it with the entered id.
                        String duareSarkarAgentId = "0"; // default for normal agents
                        if (agentId.isEmpty()) {
                            showSnackBar("Please Enter valid Agent Id");
                            return;
                        }

                        if (binding.agentTypeRadiogroup.getCheckedRadioButtonId() == binding.duareSarkarAgentRadio.getId()) {
                            duareSarkarAgentId = binding.duareSarkarId.getText().toString();
                            if (duareSarkarAgentId.isEmpty()) {
                                showSnackBar("Please Enter valid Duare Sarkar Id");
                                return;
                            }
                        }
                        if (password.isEmpty()) {
                            showSnackBar("Please Enter valid password");
                            return;
                        }

                        // Connectivity is checked again, this time with the application context,
                        // right before the agent request.
                        if (CheckInternet.checkInternet(getApplicationContext())) {
                            attemptLogin(agentId, password, duareSarkarAgentId);
                        } else {
                            showSnackBar("Check Internet Connection");
                        }

                    }

                } else {
                    showSnackBar("Check Internet Connection");
                }
            }
        });

        binding.versionText.setText(Util.getVersionCode(context));
        // Runs last in onCreate, after the click handlers are set; those handlers only use
        // alertDialog once a click arrives, and by then the dialog exists.
        dialogIninit();
    }


    /**
     * Sends the dealer login (device id, credentials, app version and the fixed app type
     * "Android") to the base URL stored under "remoteurl".
     */
    private void loginCard(String userName, String password) {
        // Shown before the request is built; each callback below dismisses it.
        alertDialog.show();
        String deviceId = Util.getDeviceId(this);
        RationCardHolderLoginResquest rationCardHolderLoginResquest = new RationCardHolderLoginResquest();
        rationCardHolderLoginResquest.setDeviceId(deviceId);
        rationCardHolderLoginResquest.setUserName(userName);
        rationCardHolderLoginResquest.setPassword(password);
        rationCardHolderLoginResquest.setVersion(Util.getVersionCode(this));
        rationCardHolderLoginResquest.setAppType("Android");
        WbAuaSeedAccess apiService = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        Timber.d("[Login] Request userName :: %s", userName);
        Call<RationCardHolderLoginResponse> call = apiService.rationCardHolderLogin(rationCardHolderLoginResquest);
        // The retry count comes from preferences; for agents it is refreshed from the last
        // successful login response in attemptLogin.
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<RationCardHolderLoginResponse>() {
            @Override
            public void onResponse(Call<RationCardHolderLoginResponse> call, Response<RationCardHolderLoginResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        Timber.e("[Login] response  :: %s", new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            // A resultCode of 0 means success; any other code shows the server's
                            // response text in a dialog and saves nothing.
                            if (response.body().getResultCode() == 0) {
                                RationCardHolderLoginResponse rationCardHolderLoginResponse = response.body();
                                FPSDetailsModule fpsDetailsModule = rationCardHolderLoginResponse.getFpsDetails();
                                String biometricType = fpsDetailsModule.getBiometricType();

                                // A missing or empty biometric type from the server is stored as
                                // "2".
                                if (biometricType == null || biometricType.isEmpty()) {
                                    biometricType = "2";
                                }
                                String rationToken = rationCardHolderLoginResponse.getResponse();
                                // Stores the FPS details and the product list as JSON, together
                                // with the login type DEALER and the raw token, for screens opened
                                // later.
                                shareUtills.saveData("fpsDetails", new Gson().toJson(fpsDetailsModule));
                                shareUtills.saveData("loginType", "DEALER");
                                shareUtills.saveData("RationToken", rationToken);
                                shareUtills.saveData("biometricType", biometricType);
                                shareUtills.saveData("Ration_Card_Products", new Gson().toJson(rationCardHolderLoginResponse.getProducts()));
                                // The token payload is the second dot-separated part
                                String base64Token = rationToken.split("\\.")[1];
                                // Decoded with Base64.URL_SAFE, the token's alphabet with '-' and '_'.
                                byte[] decodedBytes = Base64.decode(base64Token, Base64.URL_SAFE);
                                String decodedToken = new String(decodedBytes, StandardCharsets.UTF_8);
                                shareUtills.saveData("RationTokenDecoded", decodedToken);
                                // The agent id from the response goes under the same
                                // "agentMobileNo" key that attemptLogin fills with the typed agent
                                // id.
                                shareUtills.saveData("agentMobileNo", rationCardHolderLoginResponse.getAgentId());

                                shareUtills.saveData("distrcitId", rationCardHolderLoginResponse.getDistCode());

                                // After the toast, setAllowedTimingAndMove parses the decoded
                                // payload and opens the dashboard.
                                Toast.makeText(context, rationCardHolderLoginResponse.getResult(), Toast.LENGTH_SHORT).show();
                                setAllowedTimingAndMove(decodedToken);

                            } else {
                                showMessage("WB PDS", response.body().getResponse());
                            }

                        } else {
                            showSnackBar("Something went Wrong Please Try again");
                        }
                    } else {
                        // For a non-2xx status, only the HTTP status message is shown; the error
                        // body is not read.
                        String errorResponse = response.message();
                        String errorCode = String.valueOf(response.code());
                        Timber.d(TAG + " [Login] response code :: " + errorCode + ",error response :: " + errorResponse);
                        showMessage("WB PDS", errorResponse);
                    }
                } catch (Exception e) {
                    // Any runtime error above is caught here, such as a token with no '.' failing
                    // the split index; it is only logged, and the finally block still closes the
                    // dialog.
                    e.printStackTrace();
                    Timber.e(TAG + " [Login] exception :: " + e.getLocalizedMessage());

                } finally {

                    // Dismissing in finally closes the dialog on every outcome of onResponse,
                    // success, error code or exception.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<RationCardHolderLoginResponse> call, Throwable t) {
                // On a transport failure the dialog is closed and the throwable's message is shown
                // to the user.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.d("%s [Login] response %s", TAG, t.getLocalizedMessage());
                showMessage("WB PDS", t.getLocalizedMessage());
            }
        });
    }


    private void showSnackBar(String message) {
        // Anchored to the activity's root content view, so it works in any layout state.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }


    public void showMessage(String title, String message) {
        // Uses the platform AlertDialog rather than the AndroidX one; its single OK button only
        // dismisses it.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });

        builder.show();
    }

    public void dialogIninit() {
        // Builds a non-cancelable progress dialog from the custom progress layout with a rounded
        // background; it is only created here and is shown by the callers.
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(RationCardLoginActivity.this, R.style.Theme_MaterialComponents_Light_Dialog);
        CustomProgressDialogBinding customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View view = customProgressDialogBinding.getRoot();
        materialAlertDialogBuilder.setView(view);
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        materialAlertDialogBuilder.setCancelable(false);

        alertDialog = materialAlertDialogBuilder.create();

    }

    /**
     * Sends the agent login (agent id, password, a fixed latitude and longitude of "0", the
     * current local time, the device MAC address and the Duare Sarkar id) to the base URL stored
     * under "ekycUrl".
     */
    public void attemptLogin(String agentId, String password, String duareSarkarAgentId) {
        alertDialog.show();
        // The SSL context is set up before the service is created for this host.
        ServiceGenerator.initializeSSLContext(getApplicationContext());
        WbAuaSeedAccess apiService = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("ekycUrl"));
        Date date = new Date();
        String lattitude = "0";
        String longitude = "0";
        // Pattern yields 24-hour local time with seconds; it uses the device's default time zone
        // and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(date);
        String macId = Util.getMacAddress(getApplicationContext());
        Timber.d(TAG + "[appLogin] Request agentId :: " + agentId + ",lattitude : " + lattitude + ",longitude : " + longitude + ",dateTime : " + dateString + ",retryCOunt : " + shareUtills.getIntegerVal("retryCount") + ",macId ::" + macId + ",duareSarkarAgentId ::" + duareSarkarAgentId);
        Log.d(TAG, "[appLogin] Request agentId :: " + agentId + ",lattitude : " + lattitude + ",longitude : " + longitude + ",dateTime : " + dateString + ",retryCOunt : " + shareUtills.getIntegerVal("retryCount") + ",macId::" + macId);
        Call<ResponseBody> call = apiService.appLogin(agentId, password, lattitude, longitude, dateString, macId, duareSarkarAgentId);
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {

                        // The body is read once as a raw string and parsed by hand; getInt and
                        // getString throw JSONException if a key is missing, which the catch below
                        // handles.
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [appLogin] response" + responseString);
                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",responseString :: " + responseString);
                        JSONObject jsonObject = new JSONObject(responseString);
                        int code = jsonObject.getInt("resultCode");
                        if (code == 0) {
                            String locPreferenceDist = jsonObject.getString("locPreferenceDist");
                            String locPreferenceDistName = jsonObject.getString("locPreferenceDistName");

                            // The server-supplied retry count replaces the stored one and applies
                            // to every later call that reads "retryCount", including the next
                            // loginCard.
                            int retryCount = jsonObject.getInt("retryCount");
                            shareUtills.saveData("agentMobileNo", agentId);
                            shareUtills.saveData("loginType", "AGENT");
                            shareUtills.saveData("distrcitId", locPreferenceDist);
                            shareUtills.saveData("distrcitName", locPreferenceDistName);
                            shareUtills.saveInteger("retryCount", retryCount);
                            // For normal agents this stores "0", the default duareSarkarAgentId; for Duare
                            // Sarkar agents it stores the entered camp id.
                            shareUtills.saveData("campId", duareSarkarAgentId);
                            // Unlike the dealer path, no token or timing data is stored before the
                            // dashboard opens.
                            Intent intent = new Intent(getApplicationContext(), DashBoardActivity.class);

                            startActivity(intent);

                        } else {
                            // A non-zero resultCode shows the server's "response" text and leaves
                            // the stored session values unchanged.
                            String response_string = jsonObject.getString("response");

                            showMessage("WB e-KYC", response_string);
                        }

                    } else {
                        String errorResponse = response.message();
                        String errorCode = String.valueOf(response.code());
                        // The error body is read and discarded; the dialog shows only the HTTP
                        // status message.
                        response.errorBody().string();
                        Timber.d(TAG + " [AppLogin] response code :: " + errorCode + ",error response :: " + errorResponse);
                        showMessage("WB e-KYC", errorResponse);

                    }
                } catch (IOException | JSONException e) {
                    // Read and parse errors are only logged; the finally block still closes the
                    // dialog.
                    e.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + e.getLocalizedMessage());
                } finally {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the dialog is closed and the throwable's message is shown
                // under the e-KYC title.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Log.d(TAG, " ==> [appLogin] response" + t.getLocalizedMessage());
                showMessage("WB e-KYC", t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        // Clears the credentials and the Duare Sarkar id whenever the screen comes back to the
        // foreground, for example on return from the dashboard or the settings screen.
        super.onResume();
        binding.userName.setText("");
        binding.password.setText("");
        binding.duareSarkarId.setText("");
    }

    public void setAllowedTimingAndMove(String decodedToken) {

        // Called from inside loginCard's onResponse, whose finally block runs after this returns,
        // so that block can dismiss the dialog while the thread below is still working.
        alertDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The decoded payload must contain allowedTimingsJson, a string that itself
                    // holds a JSON array, plus the DuareRationAllowed and NormalRationAllowed
                    // booleans; a missing key throws and skips the saves after it.
                    JSONObject jsonObject = new JSONObject(decodedToken);
                    String allowedTimingsJson = jsonObject.getString("allowedTimingsJson");
                    boolean DuareRationAllowed = jsonObject.getBoolean("DuareRationAllowed");
                    boolean NormalRationAllowed = jsonObject.getBoolean("NormalRationAllowed");

                    shareUtills.saveBooleanData("duareRationAllowed", DuareRationAllowed);
                    shareUtills.saveBooleanData("normalRationAllowed", NormalRationAllowed);

                    // The anonymous TypeToken keeps the generic type, so Gson builds a List of
                    // AllowedTiming instead of untyped maps.
                    Type listType = new TypeToken<List<AllowedTiming>>() {
                    }.getType();
                    List<AllowedTiming> timingList = new Gson().fromJson(allowedTimingsJson, listType);
                    shareUtills.setAllowedTimingData(timingList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // UI work is posted back to the main thread, and the dashboard opens whether or
                // not the parse above succeeded.
                runOnUiThread(() -> {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    Intent intent = new Intent(RationCardLoginActivity.this, DashBoardActivity.class);
                    startActivity(intent);
                });
            }
        }).start();
    }
}
