/*
 * Lists the members that share a ration card and, when one is tapped, either searches that card's
 * family details or fetches its last bill. onCreate reads the card number, uid, member list and a
 * last-bill flag from the launching intent, then wires a listener that sends each tapped item to
 * searchCard or getLastBillDetails. Both requests build a service from the stored base URL and
 * token, send it through APIHelper.enqueueWithRetry with the stored retry count, and show a
 * blocking progress dialog while they run. Each reads the JSON "resultCode" field and either
 * refreshes the list, opens the next screen or shows the server's message in a dialog.
 */
package com.bralavo.wbekyc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.DistDuplicateFamilyAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityRationMultiFamilyBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.interfaces.FamilySelectedListener;
import com.bralavo.wbekyc.models.FamilyModel;
import com.bralavo.wbekyc.models.LastBill.LastBillResponse;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.DuplicateCardDataModel;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyRequest;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.RationCardHolderFamilyResponse;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class RationMultiFamilyActivity extends AppCompatActivity {

    private static final String TAG = RationMultiFamilyActivity.class.getSimpleName();
    ActivityRationMultiFamilyBinding binding;
    String uid;
    ShareUtills shareUtills;
    /**
     * List passed in by the launching intent and handed to the adapter; a search that returns code
     * 100 later replaces the adapter's items through setMembersItems.
     */
    List<MembersItem> familyModelList;
    /**
     * Card number from the intent; it is sent with every family search and saved to shared
     * preferences on a successful one.
     */
    String rcNumber;

    private CustomProgressDialogBinding customProgressDialogBinding;
    /**
     * Progress dialog built once in dialogIninit and reused by both requests, so dialogIninit must
     * run before any tap can start a request.
     */
    private AlertDialog alertDialog;
    /**
     * Decoded login data read once in onCreate; its office id is sent as the shop number in each
     * family search.
     */
    private RationLoginTokenDecoded rationCardHolderLoginDecoded;
    DistDuplicateFamilyAdapter distDuplicateFamilyAdapter;
    /**
     * Chooses which request a tap starts; it is false when the intent has no "isLastBillSearch"
     * extra.
     */
    boolean isLastBillSearch;

    private FamilySelectedListener familySelectedListener;

    /**
     * Builds a non-cancelable dialog from the custom progress layout, so back presses don't close
     * it while a request is running; only the request callbacks dismiss it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(RationMultiFamilyActivity.this, R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(customProgressDialogBinding.getRoot());
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRationMultiFamilyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        // Runs before the adapter is attached, so the dialog exists before the first tap can call
        // show().
        dialogIninit();
        shareUtills = ShareUtills.getInstance(RationMultiFamilyActivity.this);
        shareUtills = ShareUtills.getInstance(this);
        // Depends on shareUtills being set on the line above.
        rationCardHolderLoginDecoded = shareUtills.getRationCardLoginDecodedData();

        // Assumes the launching intent carries extras; getExtras returns null otherwise and the
        // next line would throw.
        Bundle bundle = getIntent().getExtras();
        familyModelList = bundle.getParcelableArrayList("familyModelList");
        rcNumber = bundle.getString("rcNumber");
        uid = bundle.getString("uid");
        isLastBillSearch = getIntent().getBooleanExtra("isLastBillSearch", false);
        // Only the MembersItem overload does anything here; the FamilyModel overload is left
        // empty.
        familySelectedListener = new FamilySelectedListener() {
            @Override
            public void onItemSelected(FamilyModel familyModel) {
                // Nothing
            }

            @Override
            public void onItemSelected(MembersItem items) {
                if (isLastBillSearch) {
                    // The last-bill request uses only the tapped member's card number, not
                    // rcNumber or uid.
                    getLastBillDetails(items.getCardNo());
                } else {
                    searchCard(items);
                }
            }
        };
        distDuplicateFamilyAdapter = new DistDuplicateFamilyAdapter(familyModelList, familySelectedListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(RationMultiFamilyActivity.this));
        binding.recyclerView.setAdapter(distDuplicateFamilyAdapter);

    }

    /**
     * Builds a new request on each tap, combining the screen-wide rcNumber and uid with the tapped
     * item's card number, device id, app version, shop number and the stored "rationType" as
     * distribution type.
     */
    private void searchCard(MembersItem items) {
        alertDialog.show();
        String simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        RationCardHolderFamilyRequest dataInputForServer = new RationCardHolderFamilyRequest();
        dataInputForServer.setRationCardNo(rcNumber);
        dataInputForServer.setDeviceId(Util.getDeviceId(getApplicationContext()));
        dataInputForServer.setVersionNo(Util.getVersionCode(getApplicationContext()));
        dataInputForServer.setShopNo(rationCardHolderLoginDecoded.getOfficeId());
        dataInputForServer.setDistributionType(shareUtills.getData("rationType"));
        dataInputForServer.setUid(uid);
        dataInputForServer.setCardNo(items.getCardNo());
        dataInputForServer.setAppType("Android");
        // A new service is made per request, so a changed stored URL or token takes effect on the
        // next tap.
        WbAuaSeedAccess service = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"),
                shareUtills.getData("RationToken")
        );
        Timber.d("%s [searchCard] Request  :: %s", TAG, new Gson().toJson(dataInputForServer));
        Log.d("TAG", "[rationCardSearchGetFamilyInfo] Request  :: " + new Gson().toJson(dataInputForServer));

        APIHelper.enqueueWithRetry(service.rationCardSearchGetFamilyInfo(dataInputForServer), shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Callbacks can arrive after the activity is gone; showing or dismissing dialogs
                // on a destroyed activity would fail, so the result is dropped.
                if (isDestroyed())
                    return;
                alertDialog.show();
                try {
                    if (response.isSuccessful()) {
                        // A successful Response has a body here; string() reads it once, so the
                        // text is kept and parsed twice, first as JSONObject for the code, then by
                        // Gson into a typed model.
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        // getInt throws when "resultCode" is missing. The catch below then shows
                        // the exception's message.
                        int resultCode = jsonObject.getInt("resultCode");
                        // Code 100 means the card search matched more than one card: the returned
                        // members replace the list in place, and tapping one of them starts
                        // another search with that item's card number.
                        if (resultCode == 100) {
                            DuplicateCardDataModel dataModel = new Gson().fromJson(responseStr, DuplicateCardDataModel.class);
                            // The else branch only runs if Gson returns null, which it does for an
                            // empty body.
                            if (dataModel != null) {
                                Log.e("dupData===>", new Gson().toJson(dataModel));
                                distDuplicateFamilyAdapter.setMembersItems(dataModel.getMembersItems());
                            } else {
                                String result_value = jsonObject.getString("response");
                                showSnackBar(result_value);
                            }
                        } else if (resultCode == 0) {
                            RationCardHolderFamilyResponse familyResponse = new Gson().fromJson(responseStr, RationCardHolderFamilyResponse.class);
                            if (familyResponse != null) {
                                Log.e("===>", "family received");
                                // Throws NullPointerException if the response or its entitlement
                                // list is absent. The catch block then shows its message.
                                if (familyResponse.getResponse().getMemberEntitlementDetails().size() == 0) {
                                    showSnackBar("Card Doesn't have entitlement");
                                } else {
                                    // Both values are written to shared preferences before the
                                    // next screen starts; the intent itself carries only the card
                                    // number and uid.
                                    shareUtills.saveData("Ration_Card_No", rcNumber);
                                    shareUtills.saveData("Ration_Card_Family_Info", new Gson().toJson(familyResponse));
                                    Intent intent = new Intent(RationMultiFamilyActivity.this, MemberSelectActivity.class);
                                    intent.putExtra("rcNumber", rcNumber);
                                    intent.putExtra("uid", uid);
                                    // This screen is not finished here, so back from member
                                    // selection returns to this list.
                                    startActivity(intent);
                                }

                            } else {
                                String result_value = jsonObject.getString("response");
                                showSnackBar(result_value);
                            }
                        } else {
                            String erroresponse = jsonObject.getString("response");
                            Timber.d("RationMultiFamilyActivity [searchCard] response code :: " + response.code() + ",error response :: " + erroresponse);
                            showMessage("Ration Card Search", erroresponse);
                        }
                    } else {
                        String erroresponse = response.message();
                        Timber.d("RationMultiFamilyActivity [searchCard] response code :: " + response.code() + ",error response :: " + erroresponse);
                        showMessage("Ration Card Search", erroresponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("RationMultiFamilyActivity [searchCard] exception :: " + e.getLocalizedMessage());
                    showMessage("Ration Card Search", e.getLocalizedMessage());
                } finally {
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isDestroyed())
                    return;
                if (alertDialog.isShowing())
                    alertDialog.dismiss();
                Timber.d("%s [searchCard] response %s", TAG, t.getLocalizedMessage());
                showMessage("Ration Card Search", t.getLocalizedMessage());

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow just closes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Attaches the snackbar to the activity's root content view, so it works without a coordinator
     * layout in the binding.
     */
    private void showSnackBar(String msg) {
        Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Uses the platform AlertDialog, not the androidx one held in alertDialog; OK only closes it
     * and takes no further action.
     */
    public void showMessage(String title, String message) {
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

    /**
     * Sends just the card number, with the same stored base URL, token and retry count as
     * searchCard.
     */
    private void getLastBillDetails(String cardNo) {
        alertDialog.show();
        WbAuaSeedAccess service = ServiceGenerator.createService(
                WbAuaSeedAccess.class,
                shareUtills.getData("remoteurl"),
                shareUtills.getData("RationToken")
        );
        Timber.d("%s [getLastBillDetails] Request cardNo :: %s", TAG, cardNo);
        Log.d("TAG", "[getLastBillDetails] Request cardNo :: " + cardNo);
        APIHelper.enqueueWithRetry(service.getLastBillDetails(cardNo), shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isDestroyed())
                    return;
                alertDialog.show();
                try {
                    if (response.isSuccessful()) {
                        String responseStr = response.body().string();
                        JSONObject jsonObject = new JSONObject(responseStr);
                        int resultCode = jsonObject.getInt("resultCode");
                        // Only code 0 counts as success; unlike searchCard there is no code 100
                        // branch, so any other code shows the server's message.
                        if (resultCode == 0) {
                            LastBillResponse lastBillResponse = new Gson().fromJson(responseStr, LastBillResponse.class);
                            if (lastBillResponse != null) {
                                Log.e("===>", new Gson().toJson(lastBillResponse));
                                Intent intent = new Intent(RationMultiFamilyActivity.this, BillDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                // Passes only the inner response object, as a Parcelable under
                                // "lastBillResponse", to the bill details screen.
                                bundle.putParcelable("lastBillResponse", lastBillResponse.getResponse());
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // This screen is finished after a bill is found, so back from the
                                // bill details skips this list.
                                finish();
                            } else {
                                String result_value = jsonObject.getString("response");
                                showSnackBar(result_value);
                            }
                        } else {
                            // If the body lacks a "response" string, getString throws and the
                            // catch block shows the exception's message.
                            String erroresponse = jsonObject.getString("response");
                            Timber.d("RationMultiFamilyActivity [searchCard] response code :: " + response.code() + ",error response :: " + erroresponse);
                            showMessage("Last Bill Search", erroresponse);
                        }
                    } else {
                        // Reason phrase of the HTTP status, shown when the server answers with a
                        // non-2xx code.
                        String erroresponse = response.message();
                        Timber.d("RationMultiFamilyActivity [searchCard] response code :: " + response.code() + ",error response :: " + erroresponse);
                        showMessage("Last Bill Search", erroresponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("RationMultiFamilyActivity [Last Bill Search] exception :: " + e.getLocalizedMessage());
                    showMessage("Last Bill Search", e.getLocalizedMessage());
                } finally {
                    // Dismisses the progress dialog after every outcome of onResponse, including
                    // parse errors caught above.
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Same guard as in searchCard: nothing is shown once the activity has been
                // destroyed.
                if (isDestroyed())
                    return;
                if (alertDialog.isShowing())
                    alertDialog.dismiss();
                Timber.d("%s [Last Bill Search] response %s", TAG, t.getLocalizedMessage());
                showMessage("Last Bill Search", t.getLocalizedMessage());

            }
        });
    }
}
