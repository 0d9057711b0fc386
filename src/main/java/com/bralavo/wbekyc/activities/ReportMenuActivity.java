/*
 * Shows a menu of report buttons and opens the matching report screen when one is tapped. onCreate
 * binds the layout, sets up the toolbar with a back arrow, and registers the activity itself as
 * the click listener for the buttons. onClick then switches on the tapped view's id. The four
 * stock report ids all open StockSummaryReportActivity and differ only in the integer reportType
 * extra, while the sales register and agent summary buttons open their own activities with no
 * extras.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.databinding.ActivityReportMenuBinding;

public class ReportMenuActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityReportMenuBinding binding;
    Toolbar toolbar;
    /**
     * Set to this activity in onCreate and used as the Intent source in onClick.
     */
    Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityReportMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);
        context = this;
        binding.stocksummary.setOnClickListener(this);
        binding.dailyreport.setOnClickListener(this);
        binding.monthlyReport.setOnClickListener(this);
        binding.paperReport.setOnClickListener(this);
        binding.salesRegister.setOnClickListener(this);
        binding.agentsummary.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow reports the id android.R.id.home, so it goes through the
                // same back handling as the hardware back key.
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
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.stocksummary:
                intent = new Intent(context, StockSummaryReportActivity.class);
                // reportType tells the shared report screen which variant to build: 1 here, 2
                // daily, 3 monthly and 4 paper, matching the button ids below.
                intent.putExtra("reportType",1);
                startActivity(intent);
                break;
            case R.id.dailyreport:
                intent = new Intent(context, StockSummaryReportActivity.class);
                intent.putExtra("reportType",2);
                startActivity(intent);
                break;
            case R.id.monthlyReport:
                intent = new Intent(context, StockSummaryReportActivity.class);
                intent.putExtra("reportType",3);
                startActivity(intent);
                break;
            case R.id.paperReport:
                intent = new Intent(context, StockSummaryReportActivity.class);
                intent.putExtra("reportType",4);
                startActivity(intent);
                break;
            case R.id.salesRegister:
                intent = new Intent(context, SaleRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.agentsummary:
                intent = new Intent(context, AgentSummaryActivity.class);
                startActivity(intent);
                break;
        }
    }
}
