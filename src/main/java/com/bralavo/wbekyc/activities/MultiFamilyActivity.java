/*
 * Lists the families handed over in the launching intent and, when one is tapped, asks the server
 * for that family's members. The tap reaches getMemberDetails through a FamilySelectedListener,
 * which turns the adapter position into an entry of familyModelList. getMemberDetails builds the
 * request from the ration card number, values kept in ShareUtills and the chosen family, then
 * sends it with retries while a non-cancelable progress dialog is on screen. A resultCode of 0
 * passes the parsed members to MembersActivity and closes this screen, and any other outcome shows
 * a dialog. dialogIninit must run before the first request, because both dialog fields are only
 * assigned there.
 */
package com.bralavo.wbekyc.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.MultifamilyAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityMultiFamilyBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.interfaces.FamilySelectedListener;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoRequest;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoResponse;
import com.bralavo.wbekyc.models.FamilyModel;
import com.bralavo.wbekyc.models.MemberModel;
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

public class MultiFamilyActivity extends AppCompatActivity {

    private final String TAG = "[MultiFamilyActivity]";
    ActivityMultiFamilyBinding binding;
    /**
     * Comes from the "data" parcelable list in the intent, and adapter positions index straight
     * into it, so the adapter and this list must hold the same order and size.
     */
    List<FamilyModel> familyModelList;
    ShareUtills shareUtills;
    private String cardType;
    /**
     * A progress dialog built once and reused for every request; it is shown before enqueueing and
     * dismissed in the finally block or in onFailure.
     */
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;
    private FamilySelectedListener familySelectedListener;

    private String rcNumber;

    /**
     * Builds the progress dialog with setCancelable(false) so the user cannot close it while a
     * request runs, and keeps the inflated binding so callers can change loadingTxt before showing
     * it.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMultiFamilyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.toolBar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // Called before the listener exists, so alertDialog and customProgressDialogBinding are
        // set before any tap can reach getMemberDetails.
        dialogIninit();

        shareUtills = ShareUtills.getInstance(this);
        // Assumes the launching intent carries extras, because getExtras returns null otherwise
        // and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        familyModelList = bundle.getParcelableArrayList("data");
        cardType = bundle.getString("cardType");
        rcNumber = bundle.getString("rcNumber");

        familySelectedListener = new FamilySelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The position must lie within familyModelList, since List.get throws for an index
                // outside 0 to size minus one.
                getMemberDetails(rcNumber, familyModelList.get(position));

            }
        };

        // list the families; selecting one fetches its members
        MultifamilyAdapter multifamilyAdapter = new MultifamilyAdapter(familyModelList, familySelectedListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(multifamilyAdapter);
    }

    public void getMemberDetails(String rc_number, FamilyModel familyModel) {

        customProgressDialogBinding.loadingTxt.setText("Getting family info, please wait.");
        alertDialog.show();

        CardHolderFamilyInfoRequest cardHolderFamilyInfoRequest = new CardHolderFamilyInfoRequest();

        cardHolderFamilyInfoRequest.setRationCardNo(rc_number);
        // Agent mobile number, district id and agent id are read from ShareUtills by key, so these
        // key strings must match, spelling included, the keys used when the values were saved.
        cardHolderFamilyInfoRequest.setAgentId(shareUtills.getData("agentMobileNo"));
        cardHolderFamilyInfoRequest.setDeviceId(Util.getDeviceId(this.getApplicationContext()));
        cardHolderFamilyInfoRequest.setVersionNo(Util.getVersionCode(this.getApplicationContext()));
        // The card type and family id come from the tapped family, not from the cardType extra
        // read in onCreate.
        cardHolderFamilyInfoRequest.setCardType(familyModel.getCardType());
        cardHolderFamilyInfoRequest.setDistCode(shareUtills.getData("distrcitId"));
        cardHolderFamilyInfoRequest.setFamilyId(familyModel.getCardId());
        cardHolderFamilyInfoRequest.setDuareSarkarAgentId(shareUtills.getData("duareSarkarAgentId"));

        // No location is read here, and both coordinates are always sent as the string "0".
        cardHolderFamilyInfoRequest.setLatitude("0");
        cardHolderFamilyInfoRequest.setLongitude("0");

        // The same Gson instance serialises the request here and later parses the response inside
        // the callback.
        Gson gson = new Gson();
        String plainrequest = gson.toJson(cardHolderFamilyInfoRequest);

        Timber.d("[MultiFamilyActivity] ==> [CardHolderFamilyInfo] Plain Request :: " + plainrequest);
        Log.d(TAG, " ==> [CardHolderFamilyInfo] Plain Request :: " + plainrequest);

        WbAuaSeedAccess cardHolderFamilyInfoService =
                ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        Timber.d("[MultiFamilyActivity] ==> [CardHolderFamilyInfo] retry Count :: " + shareUtills.getIntegerVal("retryCount"));
        Call<ResponseBody> cardHolderFamilyInfoCall = cardHolderFamilyInfoService.getMemberDetails(
                cardHolderFamilyInfoRequest);
        // The retry count stored under retryCount is passed with the call, and both success and
        // failure come back through this callback.
        APIHelper.enqueueWithRetry(cardHolderFamilyInfoCall, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after the screen is gone shows nothing.
                if (isDestroyed())
                    return;
                try {
                    if (response.isSuccessful()) {
                        // The body is read into a string once, and that string then feeds both the
                        // JSONObject check and the Gson parse.
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [CardHolderFamilyInfo] response" + responseString);
                        Timber.d(TAG + " [CardHolderFamilyInfo] response code :: " + response.code() + ",responseString :: " + responseString);

                        JSONObject resJSONObject = new JSONObject(responseString);
                        // A missing or non-numeric resultCode throws JSONException, which the
                        // first catch turns into the generic help-desk message.
                        int result = resJSONObject.getInt("resultCode");
                        if (result == 0) {

                            CardHolderFamilyInfoResponse familyInfoResponse = gson.fromJson(responseString, CardHolderFamilyInfoResponse.class);
                            // Gson returns null for a body such as the literal null, and then the
                            // server's response text is shown.
                            if (familyInfoResponse != null) {
                                List<MemberModel> memberModelList = familyInfoResponse.getData();
                                Intent intent = new Intent(MultiFamilyActivity.this, MembersActivity.class);
                                intent.putExtra("rcNumber", rc_number);
                                intent.putExtra("cardType", familyModel.getCardType());
                                Bundle bundle = new Bundle();
                                // The cast requires getData to return an ArrayList whose elements
                                // are Parcelable, otherwise a ClassCastException reaches the
                                // catch-all below.
                                bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) memberModelList);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing removes this screen from the back stack, so going back
                                // from MembersActivity does not return to the family list.
                                finish();

                            } else {
                                String message = resJSONObject.getString("response");
                                showMessage("Family Info", message);
                            }
                        } else {
                            // result code 100 shows no message
                            if (result != 100) {
                                String message = resJSONObject.getString("response");
                                showMessage("Family Info", message);
                            }
                        }

                    } else {
                        String errorMessage = response.message();
                        String errorBody = response.errorBody().string();
                        Timber.d(TAG + " [Login] response code :: " + response.code() + ",error response :: " + errorMessage);
                        showMessage("Family Info", errorMessage);
                    }
                } catch (IOException | JSONException exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + exception.getLocalizedMessage());
                    showMessage("Family Info", "Some Exception occured,Please Contact HelpDesk");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + exception.getLocalizedMessage());
                    showMessage("Family Info", "Some Exception occured,Please Contact HelpDesk");
                } finally {

                    // Runs on every path, including the one that starts MembersActivity, so the
                    // progress dialog never stays open.
                    if (alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (isDestroyed())
                    return;
                // Network and conversion failures arrive here without a response, so the dialog is
                // dismissed before the throwable's message is shown.
                if (alertDialog.isShowing())
                    alertDialog.dismiss();

                Timber.e(TAG + " [CardHolderFamilyInfo] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("Family Info", t.getLocalizedMessage());
            }
        });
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

}
