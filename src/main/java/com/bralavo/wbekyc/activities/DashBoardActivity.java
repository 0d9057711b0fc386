/*
 * Shows the dashboard screen and wires four buttons so each one starts its own screen: ration card
 * entry, configuration, agent summary or pending cards. Each screen is started with the
 * application context and an explicit intent, and this screen stays on the back stack, so pressing
 * back returns here. The logout handler only runs the back action, which closes this screen and
 * returns to whatever started it.
 */
package com.bralavo.wbekyc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.databinding.ActivityDashBoardBinding;

public class DashBoardActivity extends AppCompatActivity {

    /**
     * Filled in onCreate before any listener is attached; every button reference below is read
     * from it.
     */
    ActivityDashBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDashBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.benificiaryVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), RationCardEntryActivity.class);
                startActivity(i);
            }
        });

        binding.settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), ConfigurationActivity.class);
                startActivity(i);
            }
        });

        binding.agentSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), AgentSummaryActivity.class);
                startActivity(i);
            }
        });

        binding.pendingCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        v) {

                Intent i = new Intent(getApplicationContext(), AgentPendingCardsActivity.class);
                startActivity(i);
            }
        });
    }


    /**
     * Ignores the view argument and clears no stored data; leaving relies entirely on the back
     * action.
     */
    public void logout(View view) {


        onBackPressed();
    }
}
