/*
 * Lets the user choose which weeks to include for a ration card before moving on to
 * MemberWeekSubmitActivity. The weeks come from the ration card family info stored in ShareUtills
 * and all start selected. The adapter's WeekSelectedListener adds items to weekSelected or removes
 * them as rows are toggled. Next asks for confirmation, stores weekSelected as JSON under
 * "Weeks_Selected", forwards the card number and uid, and closes this screen. A broadcast receiver
 * lets other screens close it, and it is unregistered in onDestroy.
 */
package com.bralavo.wbekyc.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.adapter.RationCardWeekAdapter;
import com.bralavo.wbekyc.databinding.ActivitySelectWeekBinding;
import com.bralavo.wbekyc.interfaces.WeekSelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.WeekInfoItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SelectWeekActivity extends AppCompatActivity {

    /**
     * Holds the same list object returned by the stored family info, so setSelected calls on its
     * items change those objects in place.
     */
    List<WeekInfoItem> weekInfoItems = new ArrayList<>();
    /**
     * Weeks to submit. It is filled with every week in onCreate, so an untouched screen submits
     * all of them.
     */
    List<WeekInfoItem>weekSelected=new ArrayList<>();
    ShareUtills shareUtills;
    String rcNumber;
    private Context context;
    BroadcastReceiver bClose;
    String aadhaarNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySelectWeekBinding binding = ActivitySelectWeekBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The application context is used for ShareUtills and the toast. The dialog below is built
        // on the activity itself because an AlertDialog needs an activity window.
        context = getApplicationContext();
        shareUtills = ShareUtills.getInstance(context);
         rcNumber= getIntent().getStringExtra("rcNumber");
         aadhaarNo=getIntent().getStringExtra("uid");
        List<WeekInfoItem> weekInfoItemList = shareUtills.getRationCardFamilyInfo().getResponse().getWeekInfo();
        weekInfoItems =weekInfoItemList;
        weekSelected.addAll(weekInfoItemList);
        RationCardWeekAdapter rationCardWeekAdapter=new RationCardWeekAdapter(this, weekInfoItems, new WeekSelectedListener() {
            @Override
            public void onItemSelected(WeekInfoItem weekInfoItem) {
                weekSelected.add(weekInfoItem);
            }

            @Override
            public void onItemRemoved(WeekInfoItem weekInfoItem) {

                weekSelected.remove(weekInfoItem);

            }
        });
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setAdapter(rationCardWeekAdapter);
        binding.bntNext.setOnClickListener(v -> {
            // An empty selection shows a toast instead of the confirmation dialog, so nothing is
            // saved or started.
            if(!weekSelected.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SelectWeekActivity.this);
                builder.setTitle("WB PDS");
                builder.setMessage("Confirm Members & Week selection and Proceed");
                builder.setPositiveButton("Confirm", (dialog, which) -> {
                    dialog.dismiss();
                    // The selection travels through storage; only rcNumber and uid go in the
                    // intent.
                    shareUtills.saveData("Weeks_Selected", new Gson().toJson(weekSelected));
                    Intent intent = new Intent(SelectWeekActivity.this, MemberWeekSubmitActivity.class);
                    intent.putExtra("rcNumber", rcNumber);
                    intent.putExtra("uid",aadhaarNo);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack after moving on.
                    finish();
                });
                builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
                builder.show();
            }else{
                Toast.makeText(context, "Please Select Week", Toast.LENGTH_SHORT).show();
            }
        });
        binding.btnBack.setOnClickListener(v -> finish());
        binding.bntClear.setOnClickListener(v -> {
            // Clear unmarks every item, empties the list and swaps the visible button to All. All
            // does the reverse and refills weekSelected from the full list, clearing it first so
            // items are not added twice.
            for(WeekInfoItem weekInfoItem:weekInfoItems){
                weekInfoItem.setSelected(false);
            }
            weekSelected.clear();
            rationCardWeekAdapter.notifyDataSetChanged();
            binding.bntAll.setVisibility(View.VISIBLE);
            binding.bntClear.setVisibility(View.GONE);
        });
        binding.bntAll.setOnClickListener(v -> {
            for(WeekInfoItem weekInfoItem:weekInfoItems){
                weekInfoItem.setSelected(true);
            }
            weekSelected.clear();
            weekSelected.addAll(weekInfoItems);
            rationCardWeekAdapter.notifyDataSetChanged();
            binding.bntAll.setVisibility(View.GONE);
            binding.bntClear.setVisibility(View.VISIBLE);
        });
        //broadcast to close activity
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter filter = new IntentFilter("com.bralavo.wbekyc.closeActivity");
        registerReceiver(bClose, filter);
    }
    @Override
    protected void  onDestroy(){
        super.onDestroy();
        // The null check covers onCreate failing before the receiver was created and registered.
        if(bClose!=null){
            unregisterReceiver(bClose);
        }
    }
}
