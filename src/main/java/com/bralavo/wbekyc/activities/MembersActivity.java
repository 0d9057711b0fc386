/*
 * Lists the members of one ration card in a RecyclerView, taking the list, card type, card number
 * and a beneficiary id from the launching intent. When a RESULT_OK result with data arrives,
 * either the matching row is replaced in place by beneficiary id, or the whole family list is
 * fetched again from the remote service for the stored card number. The refetch happens when the
 * result carries a non-zero "refreshData" flag or no member. A non-cancelable progress dialog
 * built in onCreate covers that fetch. Back opens RationCardEntryActivity, and a tap outside a
 * focused EditText hides the keyboard.
 */
package com.bralavo.wbekyc.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.MembersAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityMembersBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoRequest;
import com.bralavo.wbekyc.models.CardHolderFamilyInfoResponse;
import com.bralavo.wbekyc.models.MemberModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MembersActivity extends AppCompatActivity {
    ActivityMembersBinding binding;
    /**
     * Row data for membersAdapter. It is updated in place for single-row changes, cleared before a
     * refresh and then reassigned to the list parsed from the server.
     */
    List<MemberModel> memberModelList;
    MembersAdapter membersAdapter;
    ShareUtills shareUtills;
    private String TAG = "[MembersActivity]";
    /**
     * cardType, rcNumber and benDuareSarkarId come from the intent and are reused to build the
     * refresh request in getMemberDetails.
     */
    String cardType;
    String rcNumber;
    String benDuareSarkarId;
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMembersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        // Only needs the layout inflater, so it can run before shareUtills is set.
        dialogIninit();
        shareUtills = ShareUtills.getInstance(this);
        // getExtras is used without a null check, so the activity must be started with extras,
        // including a "data" list.
        Bundle bundle = getIntent().getExtras();
        memberModelList = bundle.getParcelableArrayList("data");
        cardType = bundle.getString("cardType");
        rcNumber = bundle.getString("rcNumber");
        benDuareSarkarId = bundle.getString("benDuareSarkarId");
        membersAdapter = new MembersAdapter(this, memberModelList, "", benDuareSarkarId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.recyclerView.setAdapter(membersAdapter);

    }

    public void showMessage(String header, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(header).setMessage(message).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).show();

    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is where you handle the back button action
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * super.onBackPressed finishes this screen, and then a new RationCardEntryActivity is started,
     * so back always opens the entry screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, RationCardEntryActivity.class));
        finish();
    }

    /**
     * Hides the soft keyboard when a touch lifts or moves outside the focused EditText;
     * WebView-based inputs are excluded by their class name.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Get the currently focused view
        View view = getCurrentFocus();

        // Only act on up/move events while a non-web EditText has focus
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE) && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            // Check if the touch was within the bounds of the focused view
            int[] scrcoords = new int[2];
            view.getLocationOnScreen(scrcoords);
            // Converts raw screen coordinates into the view's parent coordinates. For example,
            // with left 40 in the parent, a screen origin x of 100 and a raw x of 90, x = 90 + 40
            // - 100 = 30, which is below left 40, so the keyboard is hidden.
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];

            // If the touch is outside the bounds of the focused view, hide the keyboard
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom()) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    public void dialogIninit() {


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);

        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(customProgressDialogBinding.getRoot());
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        builder.setCancelable(false);
        alertDialog = builder.create();


    }

    /**
     * Acts only on RESULT_OK with non-null data, whatever the request code; any other result
     * leaves the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d(TAG + "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);
        Log.d(TAG, "[onActivityResult] requestCode :: " + requestCode + ",resultCode :: " + resultCode + " ,data ::" + data);

        if (data != null && resultCode == RESULT_OK) {
            MemberModel memberModel = data.getParcelableExtra("memberModel");
            // A missing "refreshData" extra reads as 0, which means update one row rather than
            // refetch.
            int refreshFlag = data.getIntExtra("refreshData", 0);
            Timber.d(TAG + "[onActivityResult] refreshFlag :: "+refreshFlag);
            // Linear search by beneficiary id: the first match is replaced and the adapter is told
            // its index. If nothing matches, the method returns with no change and no refresh.
            // Each listed member needs a non-null id, since equals is called on it.
            if (refreshFlag == 0 && memberModel != null) {

                Timber.d("memberModel :: " + memberModel.toString());
                for (int i = 0; i < memberModelList.size(); i++) {
                    if (memberModelList.get(i).getBeneficiaryId().equals(memberModel.getBeneficiaryId())) {
                        Timber.d(TAG + "[onActivityResult] at i :: " + i);
                        memberModelList.set(i, memberModel);
                        membersAdapter.setMemberModels(memberModelList, i);
                        return;
                    }
                }
                return;
            }
            // Reached when refreshData is non-zero or the result holds no member.
            getMemberDetails(rcNumber);
        }
    }

    /**
     * Refetches the whole family for the given card number and replaces the adapter's data. The
     * request carries device, version and MAC details along with the stored agent ids.
     */
    public void getMemberDetails(String rationCardNo) {
        customProgressDialogBinding.loadingTxt.setText("Refreshing family info, please wait.");
        alertDialog.show();
        String macAddress = Util.getMacAddress(getApplicationContext());


        CardHolderFamilyInfoRequest cardHolderFamilyInfoRequest = new CardHolderFamilyInfoRequest();
        cardHolderFamilyInfoRequest.setRationCardNo(rationCardNo);//current ration number
        cardHolderFamilyInfoRequest.setAgentId(shareUtills.getData("agentMobileNo"));
        cardHolderFamilyInfoRequest.setDeviceId(Util.getDeviceId(getApplicationContext()));
        cardHolderFamilyInfoRequest.setVersionNo(Util.getVersionCode(getApplicationContext()));
        cardHolderFamilyInfoRequest.setCardType(cardType);
        cardHolderFamilyInfoRequest.setMacId(macAddress);
        cardHolderFamilyInfoRequest.setDuareSarkarAgentId(shareUtills.getData("duareSarkarAgentId"));
        cardHolderFamilyInfoRequest.setBeneficiaryDuareSarkarId(benDuareSarkarId);
        // The list is emptied and shown empty before the request is sent, so if the fetch fails
        // the screen stays empty.
        memberModelList.clear();
        membersAdapter.setMemberModels(memberModelList);
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        Gson gson = new Gson();
        Timber.d(TAG + " ==> [CardHolderFamilyInfo] Plain Request :: " + gson.toJson(cardHolderFamilyInfoRequest));
        Timber.d(TAG + " ==> [CardHolderFamilyInfo] retryCount :: " + shareUtills.getIntegerVal("retryCount"));


        Call<ResponseBody> call = wbAuaSeedAccess.getMemberDetails(cardHolderFamilyInfoRequest);
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();

                        Log.d(TAG, " ==> [CardHolderFamilyInfo] response code :: " + response.code());
                        Timber.d(TAG + " [CardHolderFamilyInfo] response code :: " + response.code());

                        // Success also needs a JSON "resultCode" of 0; otherwise the body's
                        // "response" text is shown. A missing field throws JSONException and ends
                        // in the generic help-desk message.
                        JSONObject jsonObject = new JSONObject(responseString);
                        int responseCode = jsonObject.getInt("resultCode");
                        if (responseCode == 0) {
                            CardHolderFamilyInfoResponse cardHolderFamilyInfoResponse = gson.fromJson(responseString, CardHolderFamilyInfoResponse.class);
                            if (cardHolderFamilyInfoResponse != null) {
                                // The field now points to the list parsed from the response, and
                                // the adapter is handed that new list.
                                memberModelList = cardHolderFamilyInfoResponse.getData();
                                membersAdapter.setMemberModels(memberModelList);
                            } else {
                                String errorResponse = jsonObject.getString("response");
                                showMessage("Refresh Members", errorResponse);
                            }
                        } else {
                            String errorResponse = jsonObject.getString("response");
                            showMessage("Refresh Members", errorResponse);
                        }
                    } else {
                        // On an unsuccessful HTTP status, the raw error body text is shown to the
                        // user.
                        String errorResponse = response.errorBody().string();
                        Timber.d(TAG + " [Login] response code :: " + response.code() + ",error response :: " + errorResponse);
                        showMessage("Refresh Members", errorResponse);
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + e.getLocalizedMessage());
                    showMessage("Refresh Members", "Some Exception occured,Please Contact HelpDesk");

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [CardHolderFamilyInfo] exception :: " + e.getLocalizedMessage());
                    showMessage("Refresh Members", "Some Exception occured,Please Contact HelpDesk");

                } finally {
                    // Runs after every path through onResponse, so the progress dialog never stays
                    // up once a response has been handled.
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
                Timber.e(TAG + " [CardHolderFamilyInfo] onFailure exception :: " + t.getLocalizedMessage());
                showMessage("Refresh Members", t.getLocalizedMessage());

            }
        });
    }
}
