/*
 * Shows an agent's pending-card report as a list and can export it to a PDF file. onCreate builds
 * the shared progress dialog and loads level BLOCK/ULB with geography "0".
 * getAgentPendingCardsData sends a retried request, parses the JSON into reportModelList and binds
 * it to a new adapter. The adapter's selection listener drills down by calling the same method
 * again. The fields loadedLevel, loadedGeographyId and reportModelList hold the last loaded state,
 * which the FAB passes through generatePDF, getHorizonalLayout and fillepPage to write pages under
 * the public Documents folder before opening the file in a PDF viewer. A single non-cancelable dialog
 * covers every load and export, so dialogIninit must run before any of them.
 */
package com.bralavo.wbekyc.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.PendingReportAdapter;
import com.bralavo.wbekyc.api.APIHelper;
import com.bralavo.wbekyc.api.ServiceGenerator;
import com.bralavo.wbekyc.api.WbAuaSeedAccess;
import com.bralavo.wbekyc.databinding.CustomProgressDialogBinding;
import com.bralavo.wbekyc.databinding.PendingCardsReportsBinding;
import com.bralavo.wbekyc.interfaces.GeographySelectedListener;
import com.bralavo.wbekyc.models.ReportModel;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity that keeps the report state between loads; all network and PDF progress is reported
 * through the one alertDialog.
 */
public class AgentPendingCardsActivity extends AppCompatActivity {

    private String TAG = "[ReportsActivity]";
    PendingCardsReportsBinding binding;
    ShareUtills shareUtills;
    GeographySelectedListener geographySelectedListener;
    /**
     * Level and geography of the current report. The refresh button and onCreate seed them to
     * BLOCK/ULB and "0", and each successful load overwrites them; loadedLevel later becomes the
     * PDF heading and file name prefix.
     */
    String loadedLevel;
    String loadedGeographyId;
    /**
     * Rows of the last successful load, parsed from the response JSON. This same list object is
     * handed to PendingReportAdapter; generatePDF swaps in a copy before it inserts a heading row
     * at index 0.
     */
    List<ReportModel> reportModelList = new ArrayList<>();
    /**
     * Assigned by generatePDF just before writing and read by the FAB thread to build the content
     * URI, so it names the most recent export.
     */
    String targetPdfFilePath;
    /**
     * One progress dialog reused by every load and export; its text is changed through
     * customProgressDialogBinding before each show.
     */
    private AlertDialog alertDialog;
    private CustomProgressDialogBinding customProgressDialogBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PendingCardsReportsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getSupportActionBar on the following lines reads the toolbar installed here, so this
        // call has to come first.
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        shareUtills = ShareUtills.getInstance(this);
        // Must run before any load, because getAgentPendingCardsData shows alertDialog
        // immediately.
        dialogIninit();

        // Passed to every adapter. Selecting a row reloads the report for that level and
        // geography. The reload is skipped when level is the text "NULL" or when geography is
        // empty or "0".
        geographySelectedListener = new GeographySelectedListener() {
            @Override
            public void onGeographySelected(String level, String geography) {
                // Handle the geography selection here
                if (!level.equals("NULL") && !geography.isEmpty() && !geography.equals("0")) {
                    getAgentPendingCardsData(level, geography);
                }
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Returns to the top level with geography "0", which is the same request onCreate makes.
        binding.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadedLevel = "BLOCK/ULB";
                loadedGeographyId = "0";
                getAgentPendingCardsData(loadedLevel, loadedGeographyId);
            }
        });

        // Exports the loaded rows as a PDF on a worker thread and then opens it; returns without
        // doing anything when no rows are loaded.
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportModelList.size() == 0) {
                    return;
                }
                customProgressDialogBinding.loadingTxt.setText("Generating PDF , Please wait a moment..");
                alertDialog.show();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String errorStr = "Something went wrong";
                        try {
                            // loadedLevel serves as the heading, becoming both the label of the
                            // inserted title row and the file name prefix.
                            generatePDF(loadedLevel);
                        } catch (Exception e) {
                            errorStr = e.getLocalizedMessage();
                            e.printStackTrace();
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            Timber.e(TAG + " [generatePDF] error while generating PDF:: " + errorStr);
                            Snackbar.make(view, errorStr, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                            return;
                        } catch (Throwable t) {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            Timber.e(TAG + " [generatePDF] error while generating PDF:: " + errorStr);
                            Snackbar.make(view, errorStr, Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                            throw t;
                        }
                        // Reached only when generatePDF returned normally, so the file was
                        // written.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        try {
                            File file = new File(targetPdfFilePath);
                            // The authority must match a FileProvider declared for the app;
                            // otherwise getUriForFile throws IllegalArgumentException, which the
                            // generic catch below logs.
                            Uri pdfUri = FileProvider.getUriForFile(AgentPendingCardsActivity.this, "com.bralavo.wbekyc.provider", file);
                            Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                            pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The read grant lets the external viewer open this content URI.
                            pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            pdfOpenintent.setDataAndType(pdfUri, "application/pdf");
                            startActivity(pdfOpenintent);
                        } catch (ActivityNotFoundException activityNotFoundException) {
                            activityNotFoundException.printStackTrace();
                            Timber.e(TAG + " [generatePDF] ActivityNotFoundException :: " + activityNotFoundException.getLocalizedMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Timber.e(TAG + " [generatePDF] Exception :: " + e.getLocalizedMessage());
                        }
                    }
                }).start();

            }
        });

        // Initial load at the top level, using the same values as the refresh button.
        loadedLevel = "BLOCK/ULB";
        loadedGeographyId = "0";
        getAgentPendingCardsData(loadedLevel, loadedGeographyId);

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

    /**
     * Loads the pending-cards report for one level and geography. The request carries the stored
     * agentMobileNo, the device MAC from Util, and the base URL stored as remoteurl. It is handed
     * to APIHelper.enqueueWithRetry together with the stored retryCount.
     */
    public void getAgentPendingCardsData(String level, String geographyId) {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        String agentId = shareUtills.getData("agentMobileNo");
        WbAuaSeedAccess api =
                ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String reqDateTime = requiredDateFormat.format(new Date());
        Gson gson = new Gson();
        String macId = Util.getMacAddress(getApplicationContext());
        Timber.d(TAG + "[GetPendingCards] Request" + " agentId :: " + agentId + ",macId :: " + macId);
        Log.d(TAG, "[GetPendingCards] Request" + " agentId :: " + agentId + ",macId :: " + macId);
        APIHelper.enqueueWithRetry(api.getPendingCards(agentId, macId, level, geographyId), shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Log.d(TAG, " ==> [GetPendingCards] response" + responseString);
                        // The state moves to the requested level and geography only after success,
                        // so a failed drill-down leaves the previous values for the PDF export.
                        loadedLevel = level;
                        loadedGeographyId = geographyId;
                        Timber.d(TAG + " [GetPendingCards] response code :: " + response.code() + ",responseString :: " + responseString);
                        // The body must be a JSON array of ReportModel objects. A non-array or
                        // malformed body makes Gson throw, which the generic catch handles,
                        // leaving the old list and adapter in place.
                        Type listType = new TypeToken<List<ReportModel>>() {
                        }.getType();
                        reportModelList = new Gson().fromJson(responseString, listType);

                        // Each load creates a new adapter that replaces the old one; every adapter
                        // gets the shared listener so further drill-down works.
                        PendingReportAdapter adapter = new PendingReportAdapter(reportModelList, geographySelectedListener);
                        binding.recyclerView.setAdapter(adapter);
                        binding.heading.setText("Pending Cards (" + level + ")");

                    } else {
                        // The user sees the HTTP status message from response.message() in an OK
                        // dialog.
                        String errorMessage = response.message();
                        String responseString = response.errorBody().string();
                        Timber.d(TAG + " [GetPendingCards] response code :: " + response.code() + ",error response :: " + errorMessage);
                        showMessage("WB e-KYC", errorMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetPendingCards] exception :: " + e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetPendingCards] exception :: " + e.getLocalizedMessage());
                } finally {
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
                Log.d(TAG, " ==> [GetPendingCards] response" + t.getLocalizedMessage());
                showMessage("WB e-KYC", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Uses the same request setup as getAgentPendingCardsData but calls getPendingCardsPdf with an
     * extra true argument. Its error and dialog handling match that method.
     */
    public void getAgentPendingCardsDataPdf(String level, String geographyId) {
        customProgressDialogBinding.loadingTxt.setText("please wait...");
        alertDialog.show();
        String agentId = shareUtills.getData("agentMobileNo");
        WbAuaSeedAccess api =
                ServiceGenerator.createService(WbAuaSeedAccess.class, shareUtills.getData("remoteurl"));
        SimpleDateFormat requiredDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String reqDateTime = requiredDateFormat.format(new Date());
        Gson gson = new Gson();
        String macId = Util.getMacAddress(getApplicationContext());
        Timber.d(TAG + "[GetPendingCards] Request" + " agentId :: " + agentId + ",macId :: " + macId);
        Log.d(TAG, "[GetPendingCards] Request" + " agentId :: " + agentId + ",macId :: " + macId);
        APIHelper.enqueueWithRetry(api.getPendingCardsPdf(agentId, macId, level, geographyId, true), shareUtills.getIntegerVal("retryCount"), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        response.body().byteStream();
                    } else {
                        String errorMessage = response.message();
                        String responseString = response.errorBody().string();
                        Timber.d(TAG + " [GetPendingCards] response code :: " + response.code() + ",error response :: " + errorMessage);
                        showMessage("WB e-KYC", errorMessage);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetPendingCards] exception :: " + e.getLocalizedMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(TAG + " [GetPendingCards] exception :: " + e.getLocalizedMessage());
                } finally {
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
                Log.d(TAG, " ==> [GetPendingCards] response" + t.getLocalizedMessage());
                showMessage("WB e-KYC", t.getLocalizedMessage());
            }
        });
    }

    /**
     * Plain OK dialog built with the platform AlertDialog builder; used for HTTP errors and
     * network failures.
     */
    public void showMessage(String title, String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // The title
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Builds the single progress dialog from the custom layout with the rounded background.
     * setCancelable(false) stops back presses from closing it, so the code that shows it has to
     * dismiss it.
     */
    public void dialogIninit() {

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, com.google.android.material.R.style.Theme_MaterialComponents_Light_Dialog);
        customProgressDialogBinding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        View customProgressDialog = customProgressDialogBinding.getRoot();
        dialogBuilder.setView(customProgressDialog);
        dialogBuilder.setBackground(getResources().getDrawable(R.drawable.bg_round));
        dialogBuilder.setCancelable(false);
        alertDialog = dialogBuilder.create();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Draws reportModelList onto 600 by 900 PDF pages by building off-screen views row by row and
     * flushing them through fillepPage. It then writes the file under Documents/eKycDocuments and
     * stores its path in targetPdfFilePath. heading labels the title row and prefixes the file
     * name.
     */
    public void generatePDF(String heading) {
        PdfDocument document = new PdfDocument();
        Context context = getApplicationContext();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(linearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParamsMainParent = new LinearLayout.LayoutParams(600,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        linearLayout.setLayoutParams(layoutParamsMainParent);
        linearLayout.setPadding(3, 0, 3, 5);
        // itemCount starts at 1 and increases after each row. The first page is flushed when
        // itemCount reaches 43, which is after 42 rows. Later pages restart at 0 and flush after
        // 43 rows, and the last row always flushes whatever remains.
        int itemCountPerPage = 43;
        int count = 1;
        int heightWidthPerPage = 900;

        // adding header to pdf file
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(600,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        // Banner with the pendingCards title. It is added to the container only once, so
        // fillepPage's removeAllViews means it appears on page 1 only.
        LinearLayout layoutHeading = new LinearLayout(context);
        layoutHeading.setWeightSum(1.0f);
        layoutHeading.setLayoutParams(layoutParams);
        layoutHeading.setPadding(0, 0, 0, 10);
        layoutHeading.setBackgroundResource(R.color.colorPrimaryDark);

        LinearLayout.LayoutParams layoutParamsFields = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        layoutParamsFields.gravity = Gravity.CENTER;

        TextView tv = new TextView(context);
        tv.setVisibility(View.VISIBLE);
        tv.setText(this.getString(R.string.pendingCards));
        tv.setTextSize(7);
        tv.setLayoutParams(layoutParamsFields);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        layoutHeading.addView(tv);
        linearLayout.addView(layoutHeading);


        // Inserts a column-title row whose geography is heading into a copy, so the list the
        // adapter shows is left alone. Because that row stays in reportModelList, the equals check
        // against the first row stops a repeat export of the same list from inserting it twice.
        reportModelList = new ArrayList<>(reportModelList);
        if (reportModelList.size() > 0) {
            if (!reportModelList.get(0).getGeography().equals(heading)) {
                ReportModel headingReportModel = new ReportModel();
                headingReportModel.setGeography(heading);
                headingReportModel.setTotalMembers(context.getString(R.string.pdfTotal));
                headingReportModel.setNicSeedingCount(context.getString(R.string.pdfDept));
                headingReportModel.setConfirmed(context.getString(R.string.pdfeKYC));
                headingReportModel.setPending(context.getString(R.string.pdfPending));


                reportModelList.add(0, headingReportModel);
            }
        }
        int itemCount = 1;
        for (int i = 0; i < reportModelList.size(); i++) {
            ReportModel item = reportModelList.get(i);
            LinearLayout horizontalLayout = null;
            List<String> elements = new ArrayList<>();
            elements.add(item.getGeography());
            elements.add(item.getTotalMembers());
            elements.add(item.getNicSeedingCount());
            elements.add(item.getConfirmed());
            elements.add(item.getPending());
            // Row 0 uses the header style: font 5, bold, colorPrimary, 30 high with bottom padding
            // 6. Every other row uses font 4 serif text in black_overlay, 20 high with padding 4.
            if (i == 0) {
                horizontalLayout = getHorizonalLayout(elements, 5, R.color.colorPrimary, 6, 30, true);
            } else {
                horizontalLayout = getHorizonalLayout(elements, 4, R.color.black_overlay, 4, 20, false);
            }
            itemCount++;

            linearLayout.addView(horizontalLayout);
            // Flushes on the page threshold or at the final row, then resets itemCount to 0 for
            // the next page.
            if (itemCount % itemCountPerPage == 0 || (i == reportModelList.size() - 1)) {
                fillepPage(document, count, linearLayout, 600, heightWidthPerPage);
                count++;
                itemCount = 0;
            }
        }


        // Set the directory for the target PDF file
        String pdfDirectoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/eKycDocuments/";

        // Create the directory if it doesn't exist
        File directory = new File(pdfDirectoryPath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // Set the path to the target PDF file including subdirectories
        targetPdfFilePath = pdfDirectoryPath + heading.replace("/", "_") + "_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".pdf";
        // targetPdfFilePath is built on the line above. For example, heading BLOCK/ULB gives
        // eKycDocuments/BLOCK_ULB_yyyyMMddHHmmss.pdf; the slash is replaced so it does not create
        // a subdirectory.
        File targetFile = new File(targetPdfFilePath);
        try (FileOutputStream outputStream = new FileOutputStream(targetFile)) {
            document.writeTo(outputStream);
        } catch (IOException e) {
            Timber.e(TAG + " [generatePDF] Exception at document.writeTo is :: " + e.getLocalizedMessage());
            // The caller shows the failure and opens no file.
            throw new IllegalStateException(e.getLocalizedMessage(), e);
        } finally {
            // Releases the document after writeTo; no further pages can be added after this.
            document.close();
        }
    }

    /**
     * Builds one table row of five cells. Column 0 is 160 wide with weight 0.28 and the other four
     * are 110 wide with weight 0.18, so the weights add up to 0.28 + 4 × 0.18 = 1.0, matching
     * weightSum. height applies to the row and to every cell.
     */
    public LinearLayout getHorizonalLayout(List<String> elements, int fontSize, int color, int bottomPadding, int height, boolean isBold) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                height, 1.0f);

        LinearLayout horizontalLayout = new LinearLayout(this.getApplicationContext());
        horizontalLayout.setWeightSum(1.0f);
        horizontalLayout.setLayoutParams(layoutParams);
        horizontalLayout.setPadding(3, 4, 3, bottomPadding);

        for (int j = 0; j < elements.size(); j++) {

            LinearLayout.LayoutParams layoutParamsFields;
            if (j == 0) {
                layoutParamsFields = new LinearLayout.LayoutParams(160,
                        height, 0.28f);
            } else {
                layoutParamsFields = new LinearLayout.LayoutParams(110,
                        height, 0.18f);
            }
            layoutParamsFields.gravity = Gravity.CENTER;

            TextView tv = new TextView(this.getApplicationContext());
            tv.setVisibility(View.VISIBLE);
            tv.setText(elements.get(j));
            tv.setTextSize(fontSize);
            tv.setLayoutParams(layoutParamsFields);
            if (isBold) {
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTypeface(Typeface.SERIF);
            }
            // Only the geography column auto-sizes. It shrinks from fontSize down to 1 dip in
            // steps of 1 so long names fit its fixed width.
            if (j == 0) {
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        tv, 1, fontSize, 1, TypedValue.COMPLEX_UNIT_DIP);

            }
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(this.getApplicationContext(), color));
            horizontalLayout.addView(tv);
        }
        return horizontalLayout;
    }

    /**
     * Opens page pageNumber at pageWidth by pageHeight, lays the container out to the canvas
     * bounds, draws it and finishes the page. PdfDocument allows only one open page at a time, so
     * each page is finished here before the next startPage.
     */
    public void fillepPage(PdfDocument document, int pageNumber, LinearLayout linearLayout, int pageWidth, int pageHeight) {
        PdfDocument.PageInfo pageInfo =
                new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        int measureWidth = canvas.getWidth();
        int measuredHeight = canvas.getHeight();

        linearLayout.measure(measureWidth, measuredHeight);
        linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        linearLayout.measure(measureWidth, measuredHeight);
        linearLayout.layout(0, 0, canvas.getWidth(), canvas.getHeight());
        linearLayout.draw(canvas);

        document.finishPage(page);
        // Emptying the container after drawing means the next page holds only the rows added after
        // this call.
        linearLayout.removeAllViews();
    }

}
