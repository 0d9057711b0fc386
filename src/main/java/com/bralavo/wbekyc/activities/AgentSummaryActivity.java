/*
 * Loads agent summary reports from a remote service and lists them in a RecyclerView. onCreate
 * sets up the toolbar and builds a non-cancelable progress dialog, then fetches once at start and
 * again on every refresh tap. getAgentSummaryData reads the agent number and base URL from
 * ShareUtills and sends the request through APIHelper.enqueueWithRetry. It parses the JSON array
 * reply into ReportModel items for a new ReportAdapter, and shows any failure in a message dialog.
 * The progress dialog and its binding are shared state that dialogIninit must create before any
 * fetch runs.
 */
package com.bralavo.wbekyc.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.ReportAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityReportsBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.ReportModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AgentSummaryActivity extends AppCompatActivity {
    private String TAG = "[ReportsActivity]";
    ActivityReportsBinding binding;
    /**
     * Shared progress dialog, shown at the start of each fetch and dismissed in the callback's
     * finally block or in onFailure.
     */
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;
    ShareUtills shareUtills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        shareUtills = ShareUtills.getInstance(this);

        // Must run before the first getAgentSummaryData call, which uses alertDialog and
        // customProgressDialogBinding; without it both are still null.
        dialogIninit();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each tap starts a new request and shows the dialog again; the reply replaces the list's
        // adapter.
        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAgentSummaryData();
            }
        });
        getAgentSummaryData();
    }

    public void getAgentSummary() {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {


            }
        }).start();
    }

    //----------------API-CALL-----------------------
    public void getAgentSummaryData() {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        // The value stored under "agentMobileNo" is sent as the agent id.
        String agentId = shareUtills.getData("agentMobileNo");
        WbAuaSeedAccess taskService = ServiceGenerator.createService(
                WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String currentDate = sdf.format(new Date());
        Gson gson = new Gson();
        String macId = Util.getMacAddress(getApplicationContext());
        Timber.d(TAG + "[GetAgentSummary] Request agentId :: "
                + agentId + ",macId :: " + macId);
        Log.d(TAG, "[GetAgentSummary] Request agentId :: "
                + agentId + ",macId :: " + macId);
        // The request carries the agent id and the device id that Util.getMacAddress returns.
        Call<ResponseBody> getAgentSummaryCall = taskService.getAgentSummary(agentId, macId);
        // The retry limit comes from the preference stored under "retryCount"; onFailure is
        // reached only when enqueueWithRetry gives up.
        APIHelper.enqueueWithRetry(getAgentSummaryCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // A ResponseBody can be read only once, so the string is kept and used for
                        // both logging and parsing.
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [GetAgentSummary] response" + responseString);
                        Timber.d(TAG + " [GetAgentSummary] response code :: "
                                + response.code() + ",responseString :: " + responseString);

                        // The anonymous TypeToken subclass keeps the generic type
                        // List<ReportModel>, which erasure would otherwise lose, so Gson can build
                        // typed elements.
                        Type listType = new TypeToken<List<ReportModel>>() {
                        }.getType();
                        // The reply must be a JSON array; any other shape throws a Gson parse
                        // exception, which the general catch below turns into a message dialog.
                        List<ReportModel> reports = new Gson().fromJson(responseString, listType);
                        ReportAdapter adapter = new ReportAdapter(reports);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        // The user sees the HTTP reason phrase, not the error body.
                        String errorMsg = response.message();
                        String errorBody = response.errorBody().string();
                        Timber.d(TAG + " [GetAgentSummary] response code :: "
                                + response.code() + ",error response :: " + errorMsg);
                        showMessage("WB e-KYC", errorMsg);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetAgentSummary] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetAgentSummary] exception :: " + e.getLocalizedMessage());
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                } finally {
                    // The finally block closes the dialog on success, on an HTTP error and on an
                    // exception alike; isShowing keeps it from dismissing a dialog that is already
                    // closed.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Log.d(TAG, " ==> [GetAgentSummary] response" + t.getLocalizedMessage());
                showMessage("WB e-KYC",t.getLocalizedMessage());
            }
        });
    }

    /**
     * Shows a plain platform dialog whose single OK button only closes it.
     */
    public void showMessage(String title, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void dialogIninit() {

        // Not cancelable, so the user cannot close the progress dialog while a request is pending;
        // only the callbacks dismiss it.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(customProgressDialogBinding.getRoot());
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();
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
}
