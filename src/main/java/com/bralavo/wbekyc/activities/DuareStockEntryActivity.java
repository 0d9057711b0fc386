/*
 * Edits the received quantity of one stock record passed in through the intent, together with its
 * list position. The kilogram inputs appear when the record's uom is 1, the packet inputs when it
 * is 3, and neither for any other value. Every text change recomputes entered_qty and displayQty
 * from all the fields of its group. Confirm writes both values into the record and returns the
 * record and the unchanged position with RESULT_OK, while Cancel returns RESULT_CANCELED with no
 * data.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.databinding.ActivityDuareStockEntryBinding;
import com.bralavo.wbekyc.models.DuareStockRecord;

public class DuareStockEntryActivity extends AppCompatActivity {
    ActivityDuareStockEntryBinding binding;
    DuareStockRecord duareStockRecord;
    int position;
    /**
     * Amount stored as the record's recQty on confirm; it starts from the record's current value,
     * so confirming without typing returns it unchanged.
     */
    double entered_qty;
    /**
     * Text shown on screen and saved as the record's display qty; for packets it is the packet
     * count, not the product of the multiplication.
     */
    String displayQty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDuareStockEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        duareStockRecord = intent.getParcelableExtra("duareStockRecord");
        // Never read here; it is only passed back so the caller can find the row.
        position = intent.getIntExtra("position", -1);
        // Both input groups are hidden first, so at most one becomes visible.
        binding.kilogramModelLayout.setVisibility(View.GONE);
        binding.packetModelLayout.setVisibility(View.GONE);
        if(duareStockRecord.getUom() == 1){
            binding.kilogramModelLayout.setVisibility(View.VISIBLE);
        }else if(duareStockRecord.getUom() == 3){
            binding.packetModelLayout.setVisibility(View.VISIBLE);
        }
        entered_qty = duareStockRecord.getRecQty();
        displayQty = duareStockRecord.getDisplayQty();
        // Each watcher recomputes from every field of its group, so the order in which fields are
        // filled does not matter.
        binding.fullPacketEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcForPackets();
            }
        });

        binding.halfPacketEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcForPackets();
            }
        });

        binding.quintalsEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcKilograms();
            }
        });

        binding.kilogramsEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcKilograms();
            }
        });

        binding.gramsEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calcKilograms();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero quantity clears the display text instead of storing "0.0".
                if(entered_qty == 0){
                    displayQty = "";
                }
                duareStockRecord.setDisplayQty(displayQty);
                duareStockRecord.setRecQty(entered_qty);
                Intent data = new Intent();
                data.putExtra("position", position);
                data.putExtra("duareStockRecord", duareStockRecord);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Empty fields count as 0 and a half packet counts as 0.5. The packet count is multiplied by
     * the record's qty, e.g. 3 full, 1 half and qty 0.5 give 3.5 packets, entered_qty 1.75 and
     * display "3.5".
     */
    public void calcForPackets(){
        String fullPackets = binding.fullPacketEdt.getText().toString();
        if(fullPackets.isEmpty()){
            fullPackets = "0";
        }
        String halfPackets = binding.halfPacketEdt.getText().toString();
        if(halfPackets.isEmpty()){
            halfPackets = "0";
        }
        double qty = Double.parseDouble(fullPackets) + Double.parseDouble(halfPackets)*0.5;
        entered_qty = qty * duareStockRecord.getQty();
        displayQty = String.valueOf(qty);
        binding.stockAfter.setText(displayQty);
    }

    /**
     * A quintal counts as 100 and a gram as 0.001 of a kilogram, and empty fields count as 0. For
     * example, 2 quintals, 15 kg and 250 g give 215.25, which is used for both the stored and the
     * displayed value.
     */
    public void calcKilograms(){
        String quintals = binding.quintalsEdt.getText().toString();
        if(quintals.isEmpty()){
            quintals = "0";
        }
        String kilograms = binding.kilogramsEdt.getText().toString();
        if(kilograms.isEmpty()){
            kilograms = "0";
        }
        String grams = binding.gramsEdt.getText().toString();
        if(grams.isEmpty()){
            grams = "0";
        }
        double qty = (Double.parseDouble(quintals) * 100) + (Double.parseDouble(kilograms)) + (Double.parseDouble(grams) * 0.001  );
        entered_qty = qty;
        displayQty = String.valueOf(qty);
        binding.stockAfter.setText(displayQty);
    }
}
