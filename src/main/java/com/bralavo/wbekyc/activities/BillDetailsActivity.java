/*
 * Shows the details of one past bill, passed in the intent as a parcelable under
 * "lastBillResponse", with a back arrow that closes the screen. The date and time, auth type,
 * location, shop, receipt, card and total fields are filled straight from that object. Its item
 * lines go to a RecyclerView through LastBillDetailsAdapter. If the extra is absent, the layout
 * keeps its default texts and the list stays empty.
 */
package com.bralavo.wbekyc.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.LastBillDetailsAdapter;
import com.bralavo.wbekyc.databinding.ActivityBillDetailsBinding;
import com.bralavo.wbekyc.models.LastBill.ResponseLastBill;

public class BillDetailsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillDetailsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // The key must match the one the calling screen used when it put the bill into the intent;
        // a null here skips all filling below.
        ResponseLastBill responseLastBill = getIntent().getParcelableExtra("lastBillResponse");
        if (responseLastBill != null) {
            String txndatetime = responseLastBill.getTxndatetime();

            if (txndatetime != null) {
                // The date-time is split on a single space and used only when exactly two parts
                // result, so a value shaped like "<date> <time>" fills both views. Any other shape
                // leaves both with their layout text.
                String[] split = txndatetime.split(" ");

                if (split.length == 2) {
                    binding.date.setText(split[0]);
                    binding.time.setText(split[1]);
                }
            }

            // The transaction type is shown as the label that Util.getAuthType returns for it.
            binding.authType.setText(Util.getAuthType(responseLastBill.getTxnType()));


            // A null block hides the whole block row rather than showing an empty value; the
            // district below follows the same rule.
            if (responseLastBill.getBlock() == null) {
                binding.blockBlock.setVisibility(View.GONE);
            }
            else {
                binding.block.setText(responseLastBill.getBlock() == null ? "NA" : responseLastBill.getBlock().toString());
            }

            if (responseLastBill.getDistrict() == null) {
                binding.districtBlock.setVisibility(View.GONE);
            }
            else {
                binding.district.setText(responseLastBill.getDistrict() == null ? "NA" : responseLastBill.getDistrict().toString());
            }


            binding.issueFps.setText(responseLastBill.getArdName());
            binding.receiptNo.setText(responseLastBill.getTxnNo());
            binding.name.setText(responseLastBill.getMembernameEng());
            binding.rcNumber.setText(responseLastBill.getRcNo());

            binding.cardType.setText(responseLastBill.getCardType());
            binding.totalAmount.setText(String.valueOf(responseLastBill.getTotAmount()));


            binding.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

            // Each transaction detail line of the bill becomes one row in the list.
            LastBillDetailsAdapter lastBillDetailsAdapter = new LastBillDetailsAdapter(responseLastBill.getTransactionDetailsP(), this);
            binding.itemsRecyclerView.setAdapter(lastBillDetailsAdapter);
        }




    }

    ActivityBillDetailsBinding binding;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the system back button, returning to the previous
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
