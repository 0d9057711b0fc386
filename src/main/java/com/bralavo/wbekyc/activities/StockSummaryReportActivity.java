/*
 * Shows a screen that fetches a stock report for the logged-in shop from a remote service and
 * lists the products in a RecyclerView. The intent extra "reportType" picks the variant and its
 * headings: 2 is daily, 3 is monthly, 4 is paper roll, and any other value keeps the layout's
 * default headings. Tapping the date field opens a picker for the current month up to today, and
 * the chosen day is written into txtFromDate. Tapping submit sends either the paper roll request
 * or the stock summary request. Both requests share one progress dialog, and both pass a list of
 * StockSummaryModel to setvalue, which fills the header and the list.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.bralavo.wbekyc.adapter.StockSummaryReportAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.ActivityStockSummaryReportBinding;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.models.FPSDetailsModule;
import com.bralavo.wbekyc.models.RationCardHolderLogin.RationLoginTokenDecoded;
import com.bralavo.wbekyc.models.StockSummaryModel;
import com.bralavo.wbekyc.models.StockSummaryReportModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class StockSummaryReportActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityStockSummaryReportBinding binding;
    /**
     * Read from the intent in onCreate, defaulting to 1 when the extra is absent. The value 4
     * routes submit to the paper roll request and 3 asks for "Monthly"; the value is also handed
     * to the adapter.
     */
    int reportType = 0;
    /**
     * This is static, so the prefix written in onCreate for types 2, 3 and 4 is shared by every
     * instance of this screen, and type 1 never resets it.
     */
    private static String TAG = "[StockSummary]";
    ShareUtills shareUtills;
    private StockSummaryReportModel stockReport;
    private Activity context;
    /**
     * Holds the picker's opening date; month is zero-based, as both Date.getMonth and
     * DatePickerDialog use it.
     */
    private int year;
    private int month;
    private int day;
    private String dateStr = "";
    /**
     * Toggles between 0 and 1 so that only every second date callback on older platforms reaches
     * showDate.
     */
    int dateSetCount = 0;
    /**
     * Built once by dialogIninit; both requests show it, and their callbacks dismiss it on
     * success, error and failure alike.
     */
    private AlertDialog alertDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockSummaryReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        reportType = getIntent().getIntExtra("reportType",1);
        if(reportType == 2){
            String stockSummary = getString(R.string.dailyreport);
            TAG = "[DailyReport]";
            binding.toolHeading.setText(stockSummary);
            binding.heading.setText(stockSummary);
        }else if(reportType == 3){
            TAG = "[MonthlyReport]";
            // The date field is disabled for monthly and paper reports, so it cannot open the
            // picker and keeps today's date set below.
            binding.txtFromDate.setEnabled(false);
            String stockSummary = getString(R.string.monthlyReport);
            binding.toolHeading.setText(stockSummary);
            binding.heading.setText(stockSummary);
            // The allocation column is shown only for monthly and paper reports; the paper report
            // also shows the received column and renames every column caption.
            binding.tvAlloc.setVisibility(View.VISIBLE);
        }else if(reportType == 4){
            TAG = "[PaperReport]";
            binding.txtFromDate.setEnabled(false);
            String paperReport = getString(R.string.paperReport);
            binding.toolHeading.setText(paperReport);
            binding.heading.setText(paperReport);
            binding.tvAlloc.setVisibility(View.VISIBLE);
            binding.tvReceived.setVisibility(View.VISIBLE);
            binding.tvAlloc.setText(getString(R.string.alloc));
            binding.tvClose.setText(getString(R.string.close));
            binding.tvOpen.setText(getString(R.string.open));
            binding.tvSale.setText(getString(R.string.sale));
            binding.tvReceived.setText(getString(R.string.rec));
        }
        context = this;
        shareUtills = ShareUtills.getInstance(context);
        Calendar c = Calendar.getInstance();
        Date dt = c.getTime();
        // Date.getYear counts years since 1900, so 1900 is added back to get the calendar year the
        // picker expects.
        year = dt.getYear() + 1900;
        month = dt.getMonth();
        day = dt.getDate();
        // Today's date from Util is the field's starting value, and stockSummaryCall sends it
        // unless the user picks another day.
        dateStr = Util.getTodayDate();
        binding.txtFromDate.setText(dateStr);
        binding.submit.setOnClickListener(this);
        binding.txtFromDate.setOnClickListener(this);
        // Must run before any submit, because both requests call alertDialog.show() first.
        dialogIninit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed, which also finishes the
                // activity.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_from_date:
                // A new dialog is built on every tap, so its minimum and maximum dates are worked
                // out from the current time each time.
                createDatePickerDialog(binding.txtFromDate).show();
                break;
            case R.id.submit:
                if(reportType == 4){
                    getPaperRollData();
                }else{
                    stockSummaryCall();
                }
                break;
        }
    }


    /**
     * Builds a date picker that opens at the stored year, month and day, which are never updated
     * afterwards. The picker reports months from zero, so a picked fifth month arrives as 4 and
     * reaches showDate as 5.
     */
    protected Dialog createDatePickerDialog(TextView txtdate) {

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // Older platforms fire this callback twice; only the second call is handled
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    if (dateSetCount != 0) {
                        showDate(selectedYear, (selectedMonth + 1), selectedDay, txtdate);
                        dateSetCount = 0;
                    } else {
                        dateSetCount =1;
                    }
                } else {
                    showDate(selectedYear, (selectedMonth + 1), selectedDay, txtdate);
                }

            }
        };
        // The listener above receives the selection and writes it to txtdate through showDate.
        DatePickerDialog dateDlg = new DatePickerDialog(this, onDateSetListener, year, month, day);
        DatePicker datePicker = dateDlg.getDatePicker();
        // No day after the current moment can be chosen.
        datePicker.setMaxDate(new Date().getTime());
        final Calendar c = Calendar.getInstance();
        // Sets the minimum to the first day of the current month at the current time of day, so
        // only this month's days up to today are selectable.
        c.set(Calendar.DAY_OF_MONTH, 1);
        datePicker.setMinDate(c.getTimeInMillis());
        return dateDlg;
    }

    /**
     * Builds an unpadded year-month-day string and round-trips it through SimpleDateFormat to
     * zero-pad it. For example, month 3 and day 7 come out as 03 and 07, the form the request
     * sends.
     */
    private void showDate(int selectedYear, int selectedMonth, int selectedDay, TextView view) {
        String selectedDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
        String serverDate = "";
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(selectedDate);
            serverDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (view != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // A result of 1 from Util.compareDate is treated as the chosen day being after today;
            // an alert is shown and the field keeps its old text.
            if (Util.compareDate(serverDate, Util.getTodayDate()) == 1) {
                Util.showAlert(context, "Report Date", "Date can not be greater than today's date");
            } else {
                view.setText(serverDate + "");
            }
        }

    }

    /**
     * Requests the paper roll figures for the office ID and allotment month held in the decoded
     * login token. Integer.parseInt throws if the office ID is not numeric.
     */
    private void getPaperRollData() {
        alertDialog.show();
        FPSDetailsModule fpsDetail = shareUtills.getFPSDetailsData();
        String token = shareUtills.getData("RationToken");
        RationLoginTokenDecoded rationLoginTokenDecoded = shareUtills.getRationCardLoginDecodedData();
        int officeId = Integer.parseInt(rationLoginTokenDecoded.getOfficeId());
        String month = rationLoginTokenDecoded.getAllotmentMonth();
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"), token);
        // The trailing arguments are fixed query values passed to the service as written.
        Call<ResponseBody> call = wbAuaSeedAccess.getPaperRollReport(officeId, month, "STATE", "West Bengal", "Default", "false", "1657172763397", "10", "1", "", "asc");
        // The retry count is read from stored preferences and given to APIHelper.enqueueWithRetry.
        int campCount = shareUtills.getIntegerVal("retryCount");
        APIHelper.enqueueWithRetry(call, campCount, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = null;
                    String error = "";
                    String responseString = "";
                    if (response.isSuccessful()) {
                        Timber.d(TAG + " [PaperRollReport] Response  :: " + new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            responseBody = response.body();
                            // An OkHttp body can be read only once, so its text is kept in
                            // responseString and parsed from there.
                            responseString = response.body().string();
                            Timber.d(TAG + " [PaperRollReport] response code :: " + response.code() + ",responseString :: " + responseString);
                            Log.d(TAG, " ==> [PaperRollReport]" + " response" + responseString);
                            JSONObject jsonObject = new JSONObject(responseString);
                            // Only the first element of "rows" is used; an empty or missing array
                            // throws, the catch below logs it, and the screen is left unchanged.
                            JSONArray jsonArray = jsonObject.getJSONArray("rows");
                            JSONObject jo = jsonArray.getJSONObject(0);
                            // Maps the server fields onto the shared row model: consumption
                            // becomes sale, requirement becomes allocation, and rec becomes
                            // received. Product ID 99 is the same ID that stockSummaryCall filters
                            // out.
                            StockSummaryModel stockSummaryModel = new StockSummaryModel();
                            stockSummaryModel.setOpening(jo.getDouble("opening"));
                            stockSummaryModel.setClosing(jo.getDouble("closing"));
                            stockSummaryModel.setSaleQty(jo.getDouble("consumption"));
                            stockSummaryModel.setAllocationQty(jo.getDouble("requirement"));
                            stockSummaryModel.setAllotmentMonth(month);
                            stockSummaryModel.setReceivedQty(jo.getDouble("rec"));
                            stockSummaryModel.setCommodityNameEn("Paper Roll");
                            stockSummaryModel.setProductId(99);
                            stockSummaryModel.setQtyFactor(1.0);
                            List<StockSummaryModel> stockSummaryModellist = new ArrayList<>();
                            stockSummaryModellist.add(stockSummaryModel);
                            // The single paper roll row is shown through the same setvalue path as
                            // the stock summary.
                            setvalue(stockSummaryModellist,fpsDetail);
                        }
                    } else {
                        // An unsuccessful HTTP status is only logged, so the user sees the dialog
                        // close with no new data.
                        error = response.message();
                        Timber.d(TAG + " [PaperRollReport] response code :: " + response.code() + ",error response :: " + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [PaperRollReport] exception :: " + e.getLocalizedMessage());
                } finally {
                    // Runs whether or not parsing succeeded, so the non-cancelable dialog never
                    // stays on screen after a response.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged after the dialog is closed.
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.d(TAG + " [PaperRollReport]" + " response %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Requests the stock summary for the office ID, the date shown in txtFromDate, the dealer code
     * and a period name. That name is "Monthly" for type 3 and "Daily" for every other type.
     */
    private void stockSummaryCall() {
        alertDialog.show();
        FPSDetailsModule fpsDetail = shareUtills.getFPSDetailsData();
        String token = shareUtills.getData("RationToken");
        String rationReportType = "Daily";
        if(reportType ==3){
            rationReportType ="Monthly";
        }
        RationLoginTokenDecoded rationLoginTokenDecoded = shareUtills.getRationCardLoginDecodedData();
        WbAuaSeedAccess wbAuaSeedAccess = ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"), token);
        Call<StockSummaryReportModel> call = wbAuaSeedAccess.StockSummaryReport(rationLoginTokenDecoded.getOfficeId(), binding.txtFromDate.getText().toString(),fpsDetail.getDealerCode(),rationReportType);
        int campCount = shareUtills.getIntegerVal("retryCount");
        APIHelper.enqueueWithRetry(call, campCount, new Callback<StockSummaryReportModel>() {
            @Override
            public void onResponse(Call<StockSummaryReportModel> call, Response<StockSummaryReportModel> response) {
                try {
                    String error = "";
                    if (response.isSuccessful()) {
                        Timber.d(TAG + " [postTransaction] Response  :: " + new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            StockSummaryReportModel stockSummaryReportModel = response.body();
                            // A result code of 0 is taken as success; any other code leaves the
                            // screen unchanged.
                            if (stockSummaryReportModel.getResultCode() == 0) {
                                // If getResponse returns null, the loop below throws and the catch
                                // block logs it.
                                List<StockSummaryModel> stockSummaryModellist = stockSummaryReportModel.getResponse();
                                List<StockSummaryModel> ownStocklist = new ArrayList<>();
                                // Paper roll (product 99) is reported separately
                                for(StockSummaryModel stockSummaryModel: stockSummaryModellist){
                                    if(stockSummaryModel.getProductId() != 99 ){
                                        ownStocklist.add(stockSummaryModel);
                                    }

                                }
                                // Only the filtered list is shown, so product 99 never appears in
                                // the daily or monthly view.
                                setvalue(ownStocklist,fpsDetail);

                            } else {
                                stockSummaryReportModel.getResultCode();

                            }
                        }

                    } else {
                        error = response.message();
                        Timber.d(TAG + " [postTransaction] response code :: " + response.code() + ",error response :: " + error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [postTransaction] exception :: " + e.getLocalizedMessage());
                } finally {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<StockSummaryReportModel> call, Throwable t) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                Timber.d(TAG + " [searchCard]" + " response %s", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Creates the progress dialog from the custom layout. setCancelable(false) stops back presses
     * and outside taps from closing it, so only the request callbacks dismiss it.
     */
    public void dialogIninit() {
        MaterialAlertDialogBuilder alertDialogbuilder = new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Light_Dialog);
        CustomProgressDialogBinding customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        alertDialogbuilder.setView(customProgressDialogBinding.getRoot());
        alertDialogbuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        alertDialogbuilder.setCancelable(false);
        alertDialog = alertDialogbuilder.create();
    }

    /**
     * Makes the result area visible and fills the header with the dealer name, the current date
     * and time, and the selected date. A fresh layout manager and adapter are set on each call,
     * replacing any earlier results.
     */
    public void setvalue(List<StockSummaryModel> list, FPSDetailsModule fpsDealer) {
        binding.nestedview.setVisibility(View.VISIBLE);
        binding.txtShopname.setText("FPS: "+fpsDealer.getFpsDealerName());
        binding.txtCurrentDate.setText(Util.getTodayDateAndTime());
        String date = binding.txtFromDate.getText().toString();
        try {
            // A conversion failure is caught, so the selected-date label keeps its previous text
            // but the list is still shown.
            binding.txtSelectedDate.setText(Util.convertDateToDisplay(date));
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.recyclerProduct.setLayoutManager(new LinearLayoutManager(context));
        // reportType is passed so the adapter can lay out its rows to match the column headings
        // set in onCreate.
        StockSummaryReportAdapter stockSummaryReportAdapter = new StockSummaryReportAdapter(context, list, this.reportType);
        binding.recyclerProduct.setAdapter(stockSummaryReportAdapter);
    }
}
