/*
 * Drives the report screens and the registration form through Robolectric, using the stub server
 * that setUp prepares. sell() makes real sales first so the stock and register reports have rows
 * to show. report() opens the report menu and taps one of its entries, and pick() feeds a date
 * straight into a date picker's listener. Server requests accumulate in order across a test, so
 * request index 0 and 1 tell the daily and monthly report calls apart.
 */
package com.bralavo.wbekyc;

import static com.bralavo.wbekyc.AgentJobsTest.message;
import static com.bralavo.wbekyc.AgentJobsTest.open;
import static com.bralavo.wbekyc.DistributionJobsTest.dealerLogin;
import static com.bralavo.wbekyc.DistributionJobsTest.item;
import static com.bralavo.wbekyc.DistributionJobsTest.start;
import static com.bralavo.wbekyc.SeedingJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralavo.wbekyc.activities.AgentSummaryActivity;
import com.bralavo.wbekyc.activities.ReportMenuActivity;
import com.bralavo.wbekyc.activities.SaleRegisterActivity;
import com.bralavo.wbekyc.activities.StockSummaryReportActivity;
import com.bralavo.wbekyc.stubs.AppHost;
import com.bralavo.wbekyc.stubs.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Reports D8 and the registration screen D9, against the stub server's stock and sales. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * Set in setUp and handed to DistributionSaleTest in sell(), so the sale and the reports hit
     * one stub and share its request log.
     */
    StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.prepare();
    }

    /** Sells rice and sugar on card 0123456790 through the app, as DistributionSaleTest does. */
    void sell() throws Exception {
        // The other test class is built by hand, so its own @Before never runs; setting server on
        // the next line is what points its sale at this test's stub.
        DistributionSaleTest sale = new DistributionSaleTest();
        sale.server = server;
        sale.saleJoinsEntitlementsAndIsRecorded();
    }

    /**
     * row is a view id on the menu, such as R.id.stocksummary, and the activity that tapping it
     * starts is returned.
     */
    static Activity report(int row) throws Exception {
        return open(start(ReportMenuActivity.class), row);
    }

    /**
     * month is zero-based as in DatePickerDialog, and the year is this year plus yearsAhead. So
     * (1, 0, 1) is 1 January next year, always in the future, and (-1, 0, 1) is 1 January last
     * year.
     */
    static void pick(TextView field, int yearsAhead, int month, int day) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        // The dialog's date-set callback is called directly instead of through the picker's
        // buttons, so the activity's validation runs with exactly these values.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), now.get(Calendar.YEAR) + yearsAhead, month, day);
    }

    @Test
    public void stockReportsComputeFromTheSales() throws Exception {
        sell();
        Activity stock = report(R.id.stocksummary);
        assertTrue(stock instanceof StockSummaryReportActivity);
        stock.findViewById(R.id.submit).performClick();
        AppHost.settle(stock);
        RecyclerView rows = stock.findViewById(R.id.recyclerProduct);
        // Three commodity rows. For rice, close 480.0 is open 500.0 minus sale 20.0, the 20 coming
        // from sell().
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Rice", text(item(stock, R.id.recyclerProduct, 0), R.id.tvCommodity));
        assertEquals("20.0", text(item(stock, R.id.recyclerProduct, 0), R.id.tvSale));
        assertEquals("500.0", text(item(stock, R.id.recyclerProduct, 0), R.id.tvOpen));
        assertEquals("480.0", text(item(stock, R.id.recyclerProduct, 0), R.id.tvClose));
        // The first request to this endpoint is the daily report, the one just submitted.
        assertEquals("Daily", server.requests("/api/StockSummaryReport").get(0).param("reportType"));
        // The daily layout shows no allocation or received column headers.
        assertFalse(AppHost.texts(stock).contains("Alloc") || AppHost.texts(stock).contains("Received"));

        Activity monthly = report(R.id.monthlyReport);
        monthly.findViewById(R.id.submit).performClick();
        AppHost.settle(monthly);
        assertEquals("2.0", text(item(monthly, R.id.recyclerProduct, 2), R.id.tvSale));
        // Index 1 is the second request overall, made by the monthly screen after the daily one.
        assertEquals("Monthly", server.requests("/api/StockSummaryReport").get(1).param("reportType"));
        // Starting at the "Commodity" header, the next ten texts are the five headers followed by
        // the rice row. Close stays 480.0 here, although alloc is 24.0.
        assertEquals(java.util.Arrays.asList("Commodity", "Open", "Alloc", "Sale", "Close", "Rice", "500.0", "24.0", "20.0", "480.0"),
                AppHost.texts(monthly).subList(AppHost.texts(monthly).indexOf("Commodity"), AppHost.texts(monthly).indexOf("Commodity") + 10));

        Activity paper = report(R.id.paperReport);
        paper.findViewById(R.id.submit).performClick();
        AppHost.settle(paper);
        assertEquals("Paper Roll", text(item(paper, R.id.recyclerProduct, 0), R.id.tvCommodity));
        assertEquals("11.99", text(item(paper, R.id.recyclerProduct, 0), R.id.tvClose));
    }

    @Test
    public void reportDateCannotBeInTheFuture() throws Exception {
        dealerLogin("FPS0001", "Dealer@123");
        Activity daily = report(R.id.dailyreport);
        // A date next year on the from field is rejected with the future-date message.
        pick(daily.findViewById(R.id.txt_from_date), 1, 0, 1);
        assertEquals("Date can not be greater than today's date", message());

        Activity register = report(R.id.salesRegister);
        assertTrue(register instanceof SaleRegisterActivity);
        pick(register.findViewById(R.id.txt_to_date), 1, 0, 1);
        assertEquals("Date can not be greater than today's date", message());
        Calendar now = Calendar.getInstance();
        // The from date is set to today, so the to date on the next line, 1 January last year,
        // falls before it and trips the ordering check.
        pick(register.findViewById(R.id.txt_from_date), 0, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        pick(register.findViewById(R.id.txt_to_date), -1, 0, 1);
        assertEquals("To Date can not be less than from date", message());
    }

    @Test
    public void saleRegisterListsTheSalesAndCountsTransactions() throws Exception {
        sell();
        Activity register = report(R.id.salesRegister);
        register.findViewById(R.id.submit).performClick();
        AppHost.settle(register);
        // Two rows but one transaction: the single sale from sell() carries two commodities.
        assertEquals(2, ((RecyclerView) register.findViewById(R.id.recyclerProduct)).getAdapter().getItemCount());
        // The transaction count label sits outside the list, so it is read from the window's decor
        // view.
        assertEquals("Total No. of transactions are :1", text(register.getWindow().getDecorView(), R.id.txt_no_transaction));
        assertEquals("0123456790", text(item(register, R.id.recyclerProduct, 0), R.id.tvRation_card));
    }

    @Test
    public void agentSummaryRowAndRegistrationFormOpen() throws Exception {
        AgentJobsTest.login("2000000001", "Agent@123", null);
        assertTrue(report(R.id.agentsummary) instanceof AgentSummaryActivity);
        Activity registration = AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        // The form is checked only by the "[Username]" text among its views.
        assertTrue(AppHost.texts(registration).contains("[Username]"));
    }
}
