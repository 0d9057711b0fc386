/*
 * Shows one member's ration card number and English name and asks the operator to pick a status
 * from a radio group. "Present" hands the member to SeedingActivity with status 0, and whatever
 * that screen returns is passed unchanged to this screen's caller. Any other status is confirmed
 * in a Yes/No dialog and then posted to the remote service, after which the updated member goes
 * back with RESULT_OK. A non-cancelable progress dialog, built once in onCreate, covers the
 * network call. Back navigation also reports RESULT_OK, but with no data.
 */
package com.bralavo.wbekyc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityMemberNameConfirmBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.MemberModel;
import com.bralavo.wbekyc.models.MemberStatusUpdateReqModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MemberNameConfirmActivity extends AppCompatActivity {
    ActivityMemberNameConfirmBinding binding;
    private String TAG = "[MemberNameConfirmActivity]";
    /**
     * Member read from the "memberModel" intent extra; it is changed in place and sent back in
     * result intents, and onCreate reads it without a null check, so the extra must be present.
     */
    MemberModel memberModel;
    ShareUtills shareUtills;
    /**
     * Progress dialog created by dialogIninit; postMemberStatus shows it, and both callbacks
     * dismiss it.
     */
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberNameConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        shareUtills = ShareUtills.getInstance(this);
        // Must run before any postMemberStatus call, since that method uses alertDialog and
        // customProgressDialogBinding without checking them.
        dialogIninit();
        memberModel = getIntent().getParcelableExtra("memberModel");
        binding.rcNumber.setText(memberModel.getRatioinCardNo());
        binding.benificiaryName.setText(memberModel.getMembernameEng());
        binding.confirm.setOnClickListener(view -> confirmed());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is where you handle the back button action
                onBackPressed(); // This method defaults to finish() which ends the activity
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Dispatches on the checked radio id; getCheckedRadioButtonId returns -1 when nothing is
     * checked, which matches no button and falls through to the final alert.
     */
    public void confirmed() {
        int stId = binding.confirmMemberRadioGroup.getCheckedRadioButtonId();
        if (stId == binding.present.getId()) {
            Intent intent = new Intent(this, SeedingActivity.class);
            // Present sets both flags to 0 and makes no server call here; the outcome arrives in
            // onActivityResult under request code 1.
            memberModel.setMemberNameMatchWithAadhaarFlag(0);
            memberModel.setMemberStatus(0);
            intent.putExtra("memberModel", memberModel);
            startActivityForResult(intent, 1);

        } else if (stId == binding.dead.getId()) {
            // Each remaining choice maps to a numeric status (Not Available 1, Shifted 2, Dead 3,
            // No Aadhaar 4) and a label that is stored as the Aadhaar status once the post
            // succeeds.
            showPrompt("Confirm Member Status", "Are you sure the member is Dead?", 3, "Dead");


        } else if (stId == binding.notAvailable.getId()) {
            showPrompt("Confirm Member Status", "Are you sure the member is Not Available?", 1, "Not Available");


        } else if (stId == binding.shifted.getId()) {
            showPrompt("Confirm Member Status", "Are you sure the member is Shifted/Migrated?", 2, "Shifted/Migrated");


        } else if (stId == binding.noAadhaar.getId()) {
            showPrompt("Confirm Member Status", "Are you sure the member is not having Aadhaar?", 4, "No Aadhaar");


        } else {
            showAlert("Confirm Member Status", "Please select member status ");
        }
    }

    /**
     * Yes dismisses the dialog and posts the status unless statusValue is 0, so a status of 0
     * never reaches the server from here; No only closes the dialog.
     */
    public void showPrompt(String header, String message, int statusValue, String status) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);


        builder.setTitle(header)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        if (statusValue != 0) postMemberStatus(statusValue, status);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .show();

    }

    /**
     * Single-button notice whose button is labelled "Yes" and only dismisses the dialog.
     */
    public void showAlert(String header, String message) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);


        builder.setTitle(header)
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                })

                .show();

    }

    /**
     * requestCode is not checked: any child result is copied to this screen's caller and the
     * screen finishes. For example, RESULT_CANCELED with null data from SeedingActivity reaches
     * the caller as RESULT_CANCELED with null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d(TAG + "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
        Log.d(TAG, "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);

        setResult(resultCode, data);
        finish();

    }


    /**
     * The result is set before super.onBackPressed() finishes the activity, so the caller gets
     * RESULT_OK with no data rather than a cancel.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
        finish();
    }

    /**
     * Builds the update request from stored preferences ("agentMobileNo", "remoteurl",
     * "duareSarkarAgentId", "retryCount") and the current member. The beneficiary id must be a
     * numeric string, because Long.parseLong throws NumberFormatException before the call is
     * queued.
     */
    public void postMemberStatus(int statusVal, String status) {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();

        String agentId = shareUtills.getData("agentMobileNo");
        // A new service instance is built on each call, with its base URL read from preferences at
        // that moment.
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        Gson gson = new Gson();
        MemberStatusUpdateReqModel memberStatusUpdateReqModel = new MemberStatusUpdateReqModel();
        memberStatusUpdateReqModel.setAgentId(agentId);
        memberStatusUpdateReqModel.setBeneficiaryId(Long.parseLong(memberModel.getBeneficiaryId()));
        memberStatusUpdateReqModel.setMacId(Util.getMacAddress(this));
        memberStatusUpdateReqModel.setSessionId(memberModel.getSessionId());
        memberStatusUpdateReqModel.setStatus(statusVal);
        memberStatusUpdateReqModel.setDuareSarkarAgentId(shareUtills.getData("duareSarkarAgentId"));
        memberStatusUpdateReqModel.setBeneficiaryDuareSarkarId(memberModel.getBenDuareSarkarId());

        // The request is serialized to JSON only for the two log lines; the call itself gets the
        // model object.
        Timber.d(TAG + " ==> [UpdateMemberStatus] Plain Request :: " + gson.toJson(memberStatusUpdateReqModel));
        Log.d(TAG, " ==> [UpdateMemberStatus] Plain Request :: " + gson.toJson(memberStatusUpdateReqModel));
        Call<ResponseBody> call = wbAuaSeedAccess.postMemberStatus(memberStatusUpdateReqModel);

        // Retries are delegated to APIHelper, with the count taken from the "retryCount"
        // preference.
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();

                        Log.d(TAG, " ==> [UpdateMemberStatus] response" + responseString);
                        Timber.d(TAG + " [UpdateMemberStatus] response code :: " + response.code() + ",responseString :: " + responseString);

                        // Any successful HTTP status counts as success, and the body is only
                        // logged, not parsed. The member gets the label and numeric status and is
                        // returned with RESULT_OK before the screen closes.
                        Intent resultIntent = new Intent();
                        memberModel.setAadhaarStatus(status);
                        memberModel.setMemberStatus(statusVal);
                        resultIntent.putExtra("memberModel", memberModel);

                        setResult(RESULT_OK, resultIntent);
                        finish();



                    } else {

                        // On an unsuccessful status, the HTTP reason phrase is what the user sees;
                        // the error body is read and discarded.
                        String errorResponse = response.message();
                        response.errorBody().string();
                        Timber.d(TAG + " [GetAgentSummary] response code :: " + response.code() + ",error response :: " + errorResponse);
                        showMessage( "WB e-KYC", errorResponse);

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [UpdateMemberStatus] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [UpdateMemberStatus] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } finally {
                    // Runs on every path through onResponse, so the progress dialog closes whether
                    // the update succeeded, failed or threw.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Transport failure: the progress dialog is closed before the throwable's message
                // is shown.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Log.d(TAG, " ==> [UpdateMemberStatus] response" + t.getLocalizedMessage());
                showMessage( "WB e-KYC",  t.getLocalizedMessage());

            }
        });
    }
    /**
     * Builds the progress dialog once; it is non-cancelable, so back and outside taps cannot close
     * it while a request is running. Each caller sets its own text through loadingTxt before
     * showing it.
     */
    public void dialogIninit() {


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);

        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(customProgressDialogBinding.getRoot());
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();


    }

    /**
     * Plain OK dialog used to report server and exception messages.
     */
    public void showMessage(String header, String message) {

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        builder.setTitle(header)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


}
