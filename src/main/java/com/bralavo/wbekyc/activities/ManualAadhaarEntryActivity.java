/*
 * Shows the chosen member's card number and name, checks the typed Aadhaar number, then hands off
 * to RationProductsActivity and closes itself; the toolbar's up arrow acts as back.
 */
package com.bralavo.wbekyc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.VerhoeffAlgorithm;
import com.bralavo.wbekyc.databinding.ActivityManualAadhaarEntryBinding;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.google.android.material.snackbar.Snackbar;

/**
 * Reached when the beneficiary could not be authenticated: the dealer types the member's Aadhaar
 * number, which goes on with every extra this screen was given to RationProductsActivity as
 * "enteredUid" (txnType "2", no authentication).
 */
public class ManualAadhaarEntryActivity extends AppCompatActivity {
    ActivityManualAadhaarEntryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept in a field so the submit handler can read the typed number later.
        binding = ActivityManualAadhaarEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        // The member must arrive under "aadharMember"; a missing bundle or extra throws as soon as
        // its fields are read below.
        MembersItem member = getIntent().getExtras().getParcelable("aadharMember");
        binding.rcNumber.setText(member.getFpLtf());
        binding.beneFicairyName.setText(member.getMembername());
        binding.bntSubmit.setOnClickListener(view -> {
            String aadhaarNumber = binding.aadhaarNumber.getText().toString().trim();
            // Both checks are needed: validateVerhoeff accepts digit strings of any length, so the
            // length test is what rejects, for example, an 11-digit entry whose last digit still
            // fits the check.
            if (aadhaarNumber.length() != 12 || !VerhoeffAlgorithm.validateVerhoeff(aadhaarNumber)) {
                Snackbar.make(findViewById(android.R.id.content), "Please Enter valid Aadhaar Number", Snackbar.LENGTH_LONG).show();
                return;
            }
            Intent intent = new Intent(this, RationProductsActivity.class);
            // Copies every incoming extra, including "aadharMember", so the next screen sees the
            // same member.
            intent.putExtras(getIntent());
            intent.putExtra("txnType", "2");
            intent.putExtra("enteredUid", aadhaarNumber);
            startActivity(intent);
            // Finishing here means that going back from the products screen skips this entry form.
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
