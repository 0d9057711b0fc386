/*
 * Checks the six-digit OTP sent to the agent's mobile number and lets the agent ask for a new one
 * once a one-minute countdown ends. The session id comes from the intent and is sent with the OTP
 * and the stored mobile number. A resultCode of 0 stores the returned number and opens
 * MembersActivity. resendOTP asks the server for a fresh session id, writes it into the shared
 * sessionId field and restarts the same CountDownTimer, so the next verify uses the newer session.
 * Both requests share one progress dialog, which must be created by dialogIninit in onCreate
 * before any button can send a request.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.CheckInternet;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityOtpVerifyBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.VerifyOtpRequestModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class OtpVerifyActivity extends AppCompatActivity {
    ActivityOtpVerifyBinding binding;
    /**
     * Sent with every verify request; it starts as the intent's sessionId extra and resendOTP
     * replaces it with each new session.
     */
    String sessionId;
    ShareUtills shareUtills;
    /**
     * A single timer instance: onCreate starts it, and resendOTP starts it again after a
     * successful resend.
     */
    CountDownTimer countDownTimer;
    private String TAG = "[OtpVerifyActivity]";
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpVerifyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolBar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // Must run before any click can call attemptVerifyOTP or resendOTP, because both show
        // alertDialog and write to customProgressDialogBinding.
        dialogIninit();
        //set an intent and get extra from the previous activity
        Intent previousIntent = getIntent();
        sessionId = previousIntent.getStringExtra("sessionId");
        shareUtills = ShareUtills.getInstance(this);

        // Lasts 60,000 ms and ticks every 1,000 ms.
        countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

                // Integer division drops the fraction, so 42,700 ms left is shown as "42 Seconds".
                binding.timeOut.setText((millisUntilFinished / 1000) + " Seconds");
            }

            // The resend option only becomes visible here, when the countdown ends, and resendOTP
            // hides it again on success.
            public void onFinish() {
                binding.coundDownSms.setVisibility(View.GONE);
                binding.resendLayout.setVisibility(View.VISIBLE);
            }

        }.start();
        binding.pushButton.setOnClickListener(v -> {
            String OTP = binding.firstPinView.getText().toString();
            // Only the length is checked, so "12345" is rejected with a dialog, while any six
            // characters are sent on.
            if (OTP.length() != 6) {
                showMessage("Invalid OTP", "Please Enter Valid OTP");
                return;
            }
            // A failed connectivity check shows a snackbar and sends nothing, so the progress
            // dialog never opens.
            if (CheckInternet.checkInternet(getApplicationContext())) {
                attemptVerifyOTP(OTP);

            } else {
                showSnackBar("Check Internet Connection");
            }
        });

    }

    /**
     * Takes a View so it can act as a click handler, and sends the OTP request to the mobile
     * number stored under agentMobileNo.
     */
    public void resendOTP(View view) {
        resendOTP(shareUtills.getData("agentMobileNo"));
    }


    // hide the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Can be null when nothing has focus, and the first condition then skips the whole check.
        View view = getCurrentFocus();

        if (view != null &&
                (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) &&
                view instanceof EditText &&
                !view.getClass().getName().startsWith("android.webkit.")) {
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Turns screen coordinates into the focused view's parent coordinates. With the view
            // at screen x 100, a left of 20 and a touch at raw x 90, x is 10, which is below 20,
            // so the touch is outside and the keyboard is hidden.
            float x = event.getRawX() + view.getLeft() - scrcoords[0];
            float y = event.getRawY() + view.getTop() - scrcoords[1];

            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow((this.getWindow().getDecorView().getApplicationWindowToken()), 0);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Builds a new framework AlertDialog on each call, whose only button closes it.
     */
    public void showMessage(String title, String msg) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(msg);
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.show();

    }

    /**
     * Called only after the six-character and connectivity checks. The progress dialog stays up
     * until the callback returns.
     */
    public void attemptVerifyOTP(String OTP) {
        customProgressDialogBinding.loadingTxt.setText("Verifying Otp, please wait.");
        alertDialog.show();
        VerifyOtpRequestModel verifyOtpRequestModel = new VerifyOtpRequestModel();
        // This must be the same number resendOTP used to ask for the OTP, since both read
        // agentMobileNo.
        verifyOtpRequestModel.setMobileNo(shareUtills.getData("agentMobileNo"));
        verifyOtpRequestModel.setOtp(OTP);
        verifyOtpRequestModel.setSessionId(sessionId);

        Timber.d(TAG + " ==> [VerifyOtp] Request mobileNo :: " + shareUtills.getData("agentMobileNo"));

        WbAuaSeedAccess verifyOtpService =
                ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        Call<ResponseBody> verifyOtpServiceCall = verifyOtpService.verifyOTP(
                verifyOtpRequestModel);

        APIHelper.enqueueWithRetry(verifyOtpServiceCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Timber.d(TAG + " [VerifyOtp] response code :: " + response.code() + ",responseString :: " + responseString);
                        Log.d(TAG, " ==> [VerifyOtp] response" + responseString);
                        JSONObject resJSONObject = new JSONObject(responseString);

                        int result = resJSONObject.getInt("resultCode");
                        if (result == 0) {
                            // The response field is read as text, so a ten-digit number is kept
                            // whole, and written back under agentMobileNo.
                            String mobileNo = resJSONObject.getString("response");
                            shareUtills.saveData("agentMobileNo", mobileNo);
                            // MembersActivity is started with no extras, and finish removes this
                            // screen from the back stack.
                            Intent intent = new Intent(getApplicationContext(), MembersActivity.class);
                            startActivity(intent);
                            finish();

                        } else {
                            String temp = resJSONObject.getString("response");
                            showMessage("Mobile Seeding", temp);

                        }


                    } else {
                        String errorMessage = response.message();
                        String errorBody = response.errorBody().string();
                        Timber.d(TAG + " [VerifyOtp] response code :: " + response.code() + ",error body :: " + errorBody + ",Error Message :: " + errorMessage);
                        showMessage("Mobile Seeding", errorMessage);
                    }
                } catch (IOException | JSONException exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [VerifyOtp] exception :: " + exception.getLocalizedMessage());
                    showMessage("Mobile Seeding", exception.getLocalizedMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [VerifyOtp] exception :: " + exception.getLocalizedMessage());
                    showMessage("Mobile Seeding", exception.getLocalizedMessage());
                } finally {
                    // Clears the entered PIN after every response, so each new attempt needs a
                    // fresh entry.
                    binding.firstPinView.setText("");
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // The failure path also clears the PIN, so it behaves the same as a completed
                // response.
                binding.firstPinView.setText("");
                if (alertDialog.isShowing())
                    alertDialog.dismiss();

                Timber.e(TAG + " [VerifyOtp] OnFailure exception :: " + t.getLocalizedMessage());
                showMessage("Mobile Seeding", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Attached to the activity's content root and shown for Snackbar.LENGTH_LONG.
     */
    private void showSnackBar(String msg) {

        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }


    /**
     * Builds the progress dialog with setCancelable(false) so the user cannot close it while a
     * request runs, and keeps its binding so the loading text can change per request.
     */
    public void dialogIninit() {

        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());

        materialAlertDialogBuilder.setView(customProgressDialogBinding.getRoot());
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow is handled here as a normal back press.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests a new OTP for the given number and, on resultCode 0, refreshes sessionId and
     * restarts the countdown; any other outcome leaves the resend option on screen.
     */
    public void resendOTP(String mobileNo) {

        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        // Only the mobile number is filled in, and the other six arguments are sent as empty
        // strings.
        Call<ResponseBody> registerAgentCall = wbAuaSeedAccess.appLogin(mobileNo, "", "", "", "", "", "");
        Timber.d(TAG + "[appLogin] Request mobileNo :: " + mobileNo);
        APIHelper.enqueueWithRetry(registerAgentCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [appLogin] response" + responseString);
                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",responseString :: " + responseString);

                        JSONObject resJSONObject = new JSONObject(responseString);

                        int result = resJSONObject.getInt("resultCode");
                        if (result == 0) {
                            String sessionId = resJSONObject.getString("response");
                            // The local variable hides the field, so the assignment names the
                            // outer instance explicitly; without it the next verify would still
                            // use the old session.
                            OtpVerifyActivity.this.sessionId = sessionId;
                            binding.coundDownSms.setVisibility(View.VISIBLE);
                            binding.resendLayout.setVisibility(View.GONE);
                            // Calling start() again on the same timer begins a new 60-second
                            // countdown, after the views above have swapped the resend layout back
                            // to the countdown.
                            countDownTimer.start();

                        } else {

                            String temp = resJSONObject.getString("response");
                            showMessage("Get OTP Failed", temp);

                        }


                    } else {
                        String errorMessage = response.message();
                        String errorBody = response.errorBody().string();
                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",error body :: " + errorBody + ",Error Message :: " + errorMessage);
                        showMessage("Get OTP Failed", errorMessage);
                    }
                } catch (IOException | JSONException exception) {
                    // Parse and read errors are only logged, with no dialog, while the finally
                    // block still dismisses the progress dialog.
                    exception.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + exception.getLocalizedMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [AppLogin] exception :: " + exception.getLocalizedMessage());
                } finally {
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing())
                    alertDialog.dismiss();

                showMessage("Get OTP Failed", t.getLocalizedMessage());
            }
        });
    }

    public void startCountDown() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }


}
