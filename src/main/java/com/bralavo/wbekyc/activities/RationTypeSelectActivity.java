/*
 * Lets the operator choose between normal (NR) and duare (DR) ration distribution, each allowed or
 * blocked by a stored boolean. Normal saves its type and goes straight to
 * RationCardSearchActivity. Duare saves its type, then fetches the office's duare stock records
 * through a retried Retrofit call. It moves to card search only if some record has a positive
 * received quantity; otherwise it sends the operator to DuareStockDetailsActivity to enter stock.
 * dialogIninit must run before getDuareRationDetails, because that request writes to the progress
 * binding and shows the dialog.
 */
package com.bralavo.wbekyc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityRationTypeSelectBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.DuareStockRecord;
import com.bralavo.wbekyc.models.RationCardHolderLogin.DuareStockDetailsResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RationTypeSelectActivity extends AppCompatActivity {

    ActivityRationTypeSelectBinding binding;
    ShareUtills shareUtills;
    /**
     * Read once in onCreate, so stored changes made while this screen is open are not seen.
     */
    boolean normalRationAllowed;
    boolean duareRationAllowed;
    private static String TAG = "[RationTypeSelectActivity]";
    private AlertDialog alertDialog;
    /**
     * Kept so each request can change the loading text inside the shared progress dialog.
     */
    private CustomProgressDialogBinding customProgressDialogBinding;

    public void dialogIninit() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        materialAlertDialogBuilder.setView(customProgressDialogBinding.getRoot());
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRationTypeSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Enables the toolbar up arrow, which onOptionsItemSelected routes to the back handling.
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // Runs before any confirm click can reach getDuareRationDetails, so alertDialog and its
        // binding are set by then.
        dialogIninit();

        shareUtills = ShareUtills.getInstance(this);

        normalRationAllowed = shareUtills.getBooleanData("normalRationAllowed");
        duareRationAllowed = shareUtills.getBooleanData("duareRationAllowed");

        binding.confirm.setOnClickListener(v -> {

            submit();

        });

    }

    public void submit() {
        // The checked id is compared with each radio's id; with nothing checked the group returns
        // -1, matches neither radio and reaches the final else.
        if (binding.duareRationRadio.getId() == binding.rationTypeRadioGroup.getCheckedRadioButtonId()) {
            if (duareRationAllowed) {
                // The type is stored before the network call, so "DR" stays saved even if the call
                // fails or no stock is found.
                shareUtills.saveData("rationType","DR");
                getDuareRationDetails();
            } else {
                // Clearing the selection forces the operator to choose again after a refused type.
                binding.rationTypeRadioGroup.clearCheck();
                showMessage("WB PDS","Duare Distribution not allowed today !");
            }

        } else if (binding.normalRationRadio.getId() == binding.rationTypeRadioGroup.getCheckedRadioButtonId()) {
            if (normalRationAllowed) {
                shareUtills.saveData("rationType","NR");
                gotoNextActivity();
            } else {
                binding.rationTypeRadioGroup.clearCheck();
                showMessage("WB PDS","Normal Distribution not allowed today !");
            }
        } else {
            showMessage("WB PDS","Please select ration type !");
        }
    }

    /**
     * Finishing removes this screen, so back from card search does not return here.
     */
    public void gotoNextActivity() {
        startActivity(new Intent(this, RationCardSearchActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves exactly like the hardware back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Uses the platform AlertDialog with a single OK button that only dismisses it.
     */
    public void showMessage(String title, String msg) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }
    public void getDuareRationDetails() {
        customProgressDialogBinding.loadingTxt.setText("Getting family info, please wait.");
        alertDialog.show();

        // The stored token and remote base URL configure the service; the office id from the
        // decoded login data selects whose stock is fetched.
        String rationToken = shareUtills.getData("RationToken");

        RationLoginTokenDecoded rationCardLoginDecodedData = shareUtills.getRationCardLoginDecodedData();

        Call < ResponseBody > call = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"), rationToken).getDuareStockDetails(rationCardLoginDecodedData.getOfficeId());

        // The stored retry count goes to APIHelper.enqueueWithRetry together with the callback.
        int retryCount = shareUtills.getIntegerVal("retryCount");

        APIHelper.enqueueWithRetry(call, retryCount, new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {

                        // The body is read to a string once and reused for both the JSON check and
                        // the Gson mapping.
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [CardHolderFamilyInfo] response" + responseString);
                        Timber.d(TAG + " [CardHolderFamilyInfo] response code :: " + response.code() + "," + "responseString :: " + responseString);
                        JSONObject jsonObject = new JSONObject(responseString);
                        // A resultCode of 0 is the success path; any other value shows the
                        // "response" field as the error text.
                        int resultCode = jsonObject.getInt("resultCode");
                        if (resultCode == 0) {
                            Gson gson = new Gson();
                            DuareStockDetailsResponse stockDetailsResponse = gson.fromJson(responseString, DuareStockDetailsResponse.class);
                            if (stockDetailsResponse != null) {
                                List < DuareStockRecord > duareStockRecords = stockDetailsResponse.getResponse();

                                boolean hasRecord = false;

                                // The scan stops at the first record with recQty above zero; an
                                // empty list leaves hasRecord false and leads to the stock entry
                                // prompt.
                                for(DuareStockRecord duareStockRecord : duareStockRecords){
                                    if(duareStockRecord.getRecQty()>0){
                                        hasRecord = true;
                                        break;
                                    }
                                }

                                if(hasRecord){
                                    gotoNextActivity();
                                }else {

                                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(RationTypeSelectActivity.this);
                                    alert.setTitle("WB PDS");
                                    alert.setMessage("Enter stock taken out for Duare Ration (DR)");
                                    // Not cancellable, so the operator has to press OK, which
                                    // opens the stock entry screen with the fetched records and
                                    // closes this one.
                                    alert.setCancelable(false);
                                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(RationTypeSelectActivity.this, DuareStockDetailsActivity.class);
                                            Bundle bundle = new Bundle();
                                            // The records travel to DuareStockDetailsActivity as a
                                            // Parcelable list under "duareStockRecords".
                                            bundle.putParcelableArrayList("duareStockRecords", (ArrayList<? extends Parcelable>) duareStockRecords);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                    alert.show();
                                }
                            } else {
                                String message = jsonObject.getString("response");
                                showMessage("Family Info", message);
                            }
                        } else {
                            String errorMessage = jsonObject.getString("response");
                            showMessage("Ration Card Search",errorMessage);
                        }
                    } else {
                        String errorMessage = response.message();
                        response.errorBody().string();
                        Timber.d(TAG + " [Login] response code :: " + response.code() + "," + "error response :: " + errorMessage);
                        showMessage("Ration Card Search",errorMessage);
                    }
                } catch (IOException | JSONException ioException) {
                    ioException.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + ioException.getLocalizedMessage());
                    showMessage("Ration Card Search","Some Exception occured,Please Contact HelpDesk");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + exception.getLocalizedMessage());
                    showMessage("Ration Card Search","Some Exception occured,Please Contact HelpDesk");
                } finally {
                    // The finally block hides the progress dialog on every outcome of onResponse,
                    // including the exception paths.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures never reach onResponse, so the progress dialog is hidden here
                // too before the error text is shown.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.e(TAG + " [CardHolderFamilyInfo] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("Ration Card Search",t.getLocalizedMessage());
            }
        });
    }
}
