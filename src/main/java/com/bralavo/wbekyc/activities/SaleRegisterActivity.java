/*
 * Lets the user pick a from date and a to date, fetches the sale register for that range from the
 * remote service, and lists the returned rows. onCreate fills both date fields with today's date
 * and seeds year, month and day so the pickers open on today. Tapping a date field opens a
 * DatePickerDialog whose result goes through showDate, which rejects future dates and a to date
 * earlier than the from date. Submit calls saleDataCall, which shows the blocking progress dialog
 * built in dialogIninit and, on a zero result code, hands the rows to setvalue to render.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.SaleRegisterAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivitySaleRegisterBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.SaleRegisterResponseModel;
import com.bralavo.wbekyc.models.SalesDataModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaleRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    private String dateStr = "";
    /**
     * Initial picker position. month is zero-based, as Date.getMonth returns it, which is the form
     * DatePickerDialog expects. These fields are not updated when a date is picked.
     */
    private int year,month,day;
    Activity context;
    ActivitySaleRegisterBinding binding;
    ShareUtills shareUtills;
    private AlertDialog alertDialog;
    /**
     * Counts onDateSet calls on old platforms. A value of 0 means the next call is the first one
     * and is ignored; it is reset to 0 after the second call is handled so the next dialog starts
     * clean.
     */
    int dateCallbackCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaleRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        context = this;
        shareUtills = ShareUtills.getInstance(SaleRegisterActivity.this);
        Date date=Calendar.getInstance().getTime();
        year=date.getYear()+1900;
        month=date.getMonth();
        day=date.getDate();
        dateStr=Util.getTodayDate();
        binding.txtFromDate.setText(dateStr);
        binding.txtToDate.setText(dateStr);
        binding.txtToDate.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.txtFromDate.setOnClickListener(this);
        // Must run before any submit, since saleDataCall shows and dismisses alertDialog without a
        // null check.
        dialogIninit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                saleDataCall();
                break;
            case R.id.txt_from_date:
                createDatePickerDialog(binding.txtFromDate, "from").show();
                break;
            case R.id.txt_to_date:
                createDatePickerDialog(binding.txtToDate, "to").show();
                break;
        }
    }

    /**
     * Builds a new picker each time a field is tapped. v is the field to update, and strfrom is
     * passed to showDate as its type, where only "to" triggers the range check.
     */
    protected Dialog createDatePickerDialog(final TextView v, String strfrom) {
        return new DatePickerDialog(SaleRegisterActivity.this,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Old platforms fire this callback twice; only the second one is handled
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    if (dateCallbackCount != 0) {
                        // The picker reports a zero-based month, so 1 is added before formatting;
                        // March arrives as 2 and is shown as 03.
                        showDate(year, month + 1, dayOfMonth, v, strfrom);
                        dateCallbackCount = 0;
                    } else
                        dateCallbackCount = 1;
                } else {
                    showDate(year, month + 1, dayOfMonth, v, strfrom);
                }

            }
        }, year,month, day);
    }

    private void showDate(int year, int month, int day, TextView v, String type) {
        Calendar mCal = null;
        // Joins the parts without padding, so month 3 and day 5 become "-3-5". Parsing and
        // reformatting with the yyyy-MM-dd pattern pads them to "03" and "05", giving the field
        // text the zero-padded form.
        String mDate = year + "-" + month + "-" + day, formattedDate = "";
        Date datetime = null;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            datetime = inputFormat.parse(mDate);
            formattedDate = outputFormat.format(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (v != null) {
            mCal = Calendar.getInstance();
            mCal.setTime(datetime);
            // A result of 1 is treated as the picked date falling after today; the alert is shown
            // and the field keeps its previous text.
            if(Util.compareDate(formattedDate,Util.getTodayDate())==1)
            {
                Util.showAlert(context,"Report Date","Date can not be greater than today's date");
                return;
            }
            if (type.equals("to")) {
                // Only a to date is compared with the other field; a from date is checked only
                // against today.
                if(Util.compareDate(binding.txtFromDate.getText().toString(),formattedDate)==1)
                {
                    Util.showAlert(context,"Report Date","To Date can not be less than from date");
                    return;
                }
                v.setText("" + formattedDate);
            }
            else {
                v.setText("" + formattedDate);
            }
        }
    }

    private void saleDataCall() {
        alertDialog.show();
        // Builds the service from the stored remoteurl and RationToken values and sends the two
        // field texts as the range, so the request uses whatever the fields show at submit time.
        Call<SaleRegisterResponseModel> call = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"),
                shareUtills.getData("RationToken")).SaleRegister(binding.txtFromDate.getText().toString(),binding.txtToDate.getText().toString());
        APIHelper.enqueueWithRetry(call, shareUtills.getIntegerVal("retryCount"), new Callback<SaleRegisterResponseModel>() {
            @Override
            public void onResponse(Call<SaleRegisterResponseModel> call, Response<SaleRegisterResponseModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            SaleRegisterResponseModel saleRegisterResponseModel = response.body();
                            // Only a zero result code renders the list. Any other code or an
                            // unsuccessful HTTP response shows a message; a null body leaves the
                            // screen unchanged apart from closing the progress dialog.
                            if (saleRegisterResponseModel.getResultCode() == 0) {
                                setvalue(saleRegisterResponseModel.getResponse());
                            } else {
                                int resultcode = response.body().getResultCode();
                                Util.showAlert(context, "Sale Register", "Result code " + resultcode);
                            }
                        }
                    } else {
                        String erromsg=response.message();
                        Util.showAlert(context, "Sale Register", erromsg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Util.showAlert(context, "Sale Register", e.getLocalizedMessage());
                } finally
                {
                    // Dismissed in finally so the non-cancelable dialog closes even when setvalue
                    // throws.
                    if(alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<SaleRegisterResponseModel> call, Throwable t) {
                if(alertDialog.isShowing())
                    alertDialog.dismiss();
                Util.showAlert(context, "Sale Register", t.getLocalizedMessage());
            }
        });
    }
    public void dialogIninit() {
        MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        CustomProgressDialogBinding progressBinding= CustomProgressDialogBinding.inflate(getLayoutInflater());
        builder.setView(progressBinding.getRoot());
        builder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        // Non-cancelable so the user cannot dismiss it by tapping outside or pressing back while a
        // request runs.
        builder.setCancelable(false);
        alertDialog=builder.create();
    }

    public void setvalue(List<SalesDataModel> sales) {
        binding.nestedview.setVisibility(View.VISIBLE);
                // The header shows the dealer name from the stored FPS details, the current date
                // and time, and the chosen range reformatted by Util.convertDateToDisplay. A failure
                // in that conversion only leaves the range line unset.
                FPSDetailsModule fpsDetailsModule = shareUtills.getFPSDetailsData();
                binding.txtShopname.setText("FPS: " + fpsDetailsModule.getFpsDealerName());
                binding.txtCurrentDate.setText(Util.getTodayDateAndTime());
                String    fromDate=binding.txtFromDate.getText().toString();
                String    toDate=binding.txtToDate.getText().toString();
                try {
                    binding.txtSelectedDate.setText( Util.convertDateToDisplay(fromDate)+" To "+ Util.convertDateToDisplay(toDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.recyclerProduct.setLayoutManager(new LinearLayoutManager(context));
                SaleRegisterAdapter saleRegisterAdapter = new SaleRegisterAdapter(context, sales);
                binding.recyclerProduct.setAdapter(saleRegisterAdapter);

                // Count distinct transaction numbers off the UI thread
                new Thread(() -> {
                    HashSet<String>hashSet=new HashSet<>();
                    for (SalesDataModel saleItem:sales)
                        hashSet.add(saleItem.getTxnNo());
                    // Duplicate transaction numbers collapse in the set, so rows with numbers A, A
                    // and B count as 2 transactions.
                    int finalTotalTxns=hashSet.size();
                    // The text view is updated through runOnUiThread because views may only be
                    // touched on the main thread.
                    runOnUiThread(() -> binding.txtNoTransaction.setText("Total No. of transactions are :"+finalTotalTxns));
                }).start();
    }
}
