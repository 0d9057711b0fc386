/*
 * Shows a list of stock records passed in by the launching intent, lets the user edit each record
 * on DuareStockEntryActivity, and posts the edited quantities to a remote service. Tapping a row
 * starts the entry screen for a result with request code 2 and the row's position.
 * onActivityResult writes the returned record back at that same index and refreshes only that row.
 * submit turns every record with a received quantity above zero into a trailer line under one
 * header. All lines share a device GRN id made from the shop number and a timestamp, and the
 * header goes out through an asynchronous Retrofit call. dialogIninit must run before submit,
 * because submit shows the progress dialog it creates.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.DuareAdapter;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityDuareStockDetailsBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.interfaces.DuareStockItemListener;
import com.bralavo.wbekyc.models.DuareStockRecord;
import com.bralavo.wbekyc.models.StockHeaderPs;
import com.bralavo.wbekyc.models.StockTrailerRecord;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DuareStockDetailsActivity extends AppCompatActivity {
    ActivityDuareStockDetailsBinding binding;
    ShareUtills shareUtills;
    /**
     * Used as the Log tag and as the prefix of Timber messages.
     */
    private static String TAG = "DR ACT";
    /**
     * Non-cancelable progress dialog, created once in dialogIninit; submit shows it, and each
     * outcome of submit dismisses it if it is still showing.
     */
    private AlertDialog alertDialog;
    /**
     * Entries are replaced in place by position when an edited record comes back, followed by
     * notifyItemChanged for that index.
     */
    List<DuareStockRecord> duareStockRecords;
    DuareAdapter duareAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDuareStockDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        shareUtills = ShareUtills.getInstance(DuareStockDetailsActivity.this);
        // Builds the progress dialog before any click can reach submit.
        dialogIninit();
        // The list is expected as a parcelable array list under this key; getExtras() returns null
        // when the activity is started without extras.
        duareStockRecords =  getIntent().getExtras().getParcelableArrayList("duareStockRecords");

        DuareStockItemListener listener = new DuareStockItemListener() {
            @Override
            public void onItemSelected(DuareStockRecord duareRecord, int position) {
                Log.e(TAG, "onItemSelected called");
                Intent intent = new Intent(DuareStockDetailsActivity.this, DuareStockEntryActivity.class);
                intent.putExtra("duareStockRecord", duareRecord);
                intent.putExtra("position", position);
                // Request code 2 is the value onActivityResult checks; the position travels to the
                // entry screen and back so the result can replace the right row.
                startActivityForResult(intent, 2);
            }
        };
        binding.duareRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        duareAdapter = new DuareAdapter(duareStockRecords, listener);
        binding.duareRecyclerView.setAdapter(duareAdapter);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

       binding.submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               submit();
           }
       });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the entry screen are handled; a cancelled edit leaves the row
        // unchanged.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK){
            if (data!=null){
                try {
                    DuareStockRecord stkRecord = data.getParcelableExtra("duareStockRecord");
                    // The default -1 marks a missing position, and the check below then skips the
                    // update.
                    int position = data.getIntExtra("position", -1);
                    if(stkRecord != null){
                        if(position >=0){
                            // An index outside the list throws here, and the catch below logs it
                            // instead of crashing.
                            duareStockRecords.set(position, stkRecord);
                            duareAdapter.notifyItemChanged(position);
                        }
                    }

                }catch (Exception e){
                    Log.e("Error", "Error while deserialze Data", e);
                    Timber.d(TAG + " Error while deserialze Data "+ e);
                }
            }
        }
    }

    public void submit(){
        alertDialog.show();
        // The compact stamp becomes part of the GRN id, while the readable stamp fills the
        // dateTime fields of the header and of every line.
        String grnTimestamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        String datetime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // count tracks the number of line items and qty the sum of received quantities; both go
        // into the header.
        int count = 0;
        Double qty = 0.0;
        String allotmentMonth = shareUtills.getRationCardLoginDecodedData().getAllotmentMonth();
        String shopNo = shareUtills.getRationCardLoginDecodedData().getOfficeId();
        // A single id links the header to all of its trailer lines, e.g. shop number S plus a
        // 14-digit stamp gives S followed by those 14 digits.
        String devGrnId = shopNo + grnTimestamp;
        StockHeaderPs stockHeaderPs = new StockHeaderPs();
        List<StockTrailerRecord> stockTrailerRecords = new ArrayList<>();
        // Records with recQty 2.5, 0 and 1.0 give two lines, count 2 and qty 3.5; the zero record
        // is left out.
        for(DuareStockRecord record: duareStockRecords){
            if(record.getRecQty() > 0){
                StockTrailerRecord stockTrailerRecord = new StockTrailerRecord();
                stockTrailerRecord.setAllotmentMonth(allotmentMonth);
                stockTrailerRecord.setDateTime(datetime);
                stockTrailerRecord.setDevGrnId(devGrnId);
                stockTrailerRecord.setOrderType("31");
                stockTrailerRecord.setProductId(String.valueOf(record.getProductId()));
                stockTrailerRecord.setProductName(record.getProductName());
                stockTrailerRecord.setQty("0");
                stockTrailerRecord.setRecQty(String.valueOf(record.getRecQty()));
                stockTrailerRecords.add(stockTrailerRecord);
                qty += record.getRecQty();
                count++;
            }
        }
        // With nothing entered, no request is sent: the dialog closes and the user is asked to
        // enter a quantity.
        if(count== 0){
            if(alertDialog.isShowing()){
                alertDialog.dismiss();
            }
            showMessage("WBPDS", "Please enter qty for atleast one item");
            return;
        }
        stockHeaderPs.setDateTime(datetime);
        stockHeaderPs.setDcNo("");
        stockHeaderPs.setDevGrnId(devGrnId);
        stockHeaderPs.setExtRefId("");
        stockHeaderPs.setOrderType("31");
        stockHeaderPs.setRefOrderId("");
        stockHeaderPs.setShopNo(shopNo);
        stockHeaderPs.setStatus("1");
        // The header's total qty and each line's qty are sent as "0", and the received amounts
        // travel in the recQty fields.
        stockHeaderPs.setTotQty("0");
        stockHeaderPs.setUserName("device");
        stockHeaderPs.setVersion(Util.getVersionCode(this));
        // The loop's totals are sent as text, e.g. "2" and "3.5".
        stockHeaderPs.setLineItems(String.valueOf(count));
        stockHeaderPs.setRecQty(String.valueOf(qty));
        stockHeaderPs.setAllotmentMonth(allotmentMonth);
        stockHeaderPs.setStockTrailerP(stockTrailerRecords);
        Gson gson = new Gson();
        String str_stockHeaderPs = gson.toJson(stockHeaderPs);
        Log.e("StockHeaderPs", str_stockHeaderPs);

        // The endpoint takes a list, so the single header is wrapped in one.
        List<StockHeaderPs> stockHeaderPsList = new ArrayList<>();
        stockHeaderPsList.add(stockHeaderPs);

        // The base URL and the token are read from shared storage under these keys on each submit.
        WbAuaSeedAccess service = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"), shareUtills.getData("RationToken"));
        Call<ResponseBody> responseCall = service.postStockHeaderPs(stockHeaderPsList);
        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // so they can touch dialogs and start activities.
        responseCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // A successful HTTP status still needs resultCode 0 in the JSON body; any
                    // other code shows the body's "response" text.
                    if (response.isSuccessful()) {
                        String _response = response.body().string();
                        JSONObject jsonObject = new JSONObject(_response);
                        int resultCode = jsonObject.getInt("resultCode");
                        if (resultCode == 0) {
                            // On acceptance the app moves to RationCardSearchActivity and closes
                            // this screen.
                            Intent intent = new Intent(DuareStockDetailsActivity.this, RationCardSearchActivity.class);
                            startActivity(intent);
                        finish();
                        } else {
                            String errorMessage = jsonObject.getString("response");
                            showMessage("WB e-KYC", errorMessage);
                        }
                    } else {
                        // For a non-2xx status, the HTTP status message is shown and the status
                        // code is logged.
                        String errorMessage = response.message();
                        String errorResponse = response.errorBody().string();
                        Timber.d(TAG + " [AppLogin] response code :: " + response.code() + ",error response :: " + errorMessage);
                        showMessage("WB e-KYC", errorMessage);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    showMessage("WB e-KYC", e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // A network failure closes the dialog and shows the exception's message.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                showMessage("WB e-KYC", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Plain framework dialog whose OK button only closes it; used for validation, server and
     * network messages.
     */
    public void showMessage(String title, String msg){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Builds the progress dialog but does not show it; submit does that.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        // This local binding shadows the field, so the activity's own layout binding is not
        // affected.
        CustomProgressDialogBinding binding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        materialAlertDialogBuilder.setView(view);
        materialAlertDialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        // Not cancelable, so the user cannot close it while a request is running.
        materialAlertDialogBuilder.setCancelable(false);
        alertDialog = materialAlertDialogBuilder.create();
    }
}
