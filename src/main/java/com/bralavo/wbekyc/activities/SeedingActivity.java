/*
 * Shows the member's card number and English name, checks the typed Aadhaar number and starts the
 * OTP screen for a result. Whatever result comes back is passed to this screen's caller, and this
 * screen closes; the toolbar's up arrow acts as back.
 */
package com.bralavo.wbekyc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.VerhoeffAlgorithm;
import com.bralavo.wbekyc.databinding.ActivitySeedingBinding;
import com.bralavo.wbekyc.models.MemberModel;
import com.google.android.material.snackbar.Snackbar;

/**
 * Takes the member's Aadhaar number and runs the Aadhaar e-KYC (OTP) for it in
 * RationOtpVerifyActivity; its outcome goes back to the caller unchanged.
 */
public class SeedingActivity extends AppCompatActivity {
    ActivitySeedingBinding binding;
    /**
     * The member arrives under "memberModel"; if that extra is missing, setting up the text fields
     * below throws.
     */
    MemberModel memberModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeedingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        memberModel = getIntent().getParcelableExtra("memberModel");
        binding.rcNumber.setText(memberModel.getRatioinCardNo());
        binding.benificiaryName.setText(memberModel.getMembernameEng());
        binding.verify.setOnClickListener(view -> verify());
    }

    /**
     * A valid 12-digit Aadhaar number goes on, with every extra this screen was given, to the
     * e-KYC branch (operationType 1) of RationOtpVerifyActivity.
     */
    private void verify() {
        String aadhaarNumber = binding.aadhaarNumber.getText().toString().trim();
        // The length test is needed because validateVerhoeff accepts any number of digits.
        if (aadhaarNumber.length() != 12 || !VerhoeffAlgorithm.validateVerhoeff(aadhaarNumber)) {
            Snackbar.make(findViewById(android.R.id.content), "Please Enter valid Aadhaar Number", Snackbar.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, RationOtpVerifyActivity.class);
        // Forwarding every extra keeps "memberModel" and the caller's own values available to the
        // OTP screen.
        intent.putExtras(getIntent());
        intent.putExtra("operationType", 1);
        intent.putExtra("aadhaarNumber", aadhaarNumber);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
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
