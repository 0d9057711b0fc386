/*
 * The selection lives in two places that are kept in step: each MembersItem's selected flag, which
 * the adapter draws, and membersSelected, which Next saves. Adapter callbacks add or remove one
 * member at a time, while Clear and All rewrite both together and swap which of the two buttons is
 * shown. A broadcast with action "com.bralavo.wbekyc.closeActivity" closes the screen from
 * elsewhere, and its receiver lives from onCreate until onDestroy.
 */
package com.bralavo.wbekyc.activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.adapter.RationCardMembersAdapter;
import com.bralavo.wbekyc.databinding.ActivityMemberSelectBinding;
import com.bralavo.wbekyc.interfaces.RationCardFamilySelectedListener;
import com.bralavo.wbekyc.models.RationCardHolderFamilyInfo.MembersItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the dealer choose the members of the searched card who take ration. The members come from
 * the family info stored by the search; every member that is not suspended ("S") starts selected.
 * Next stores the choice as JSON under "Members_Selected" (read by ShareUtills.getSelectedMembers)
 * and goes on to SelectWeekActivity with the card number and uid.
 */
public class MemberSelectActivity extends AppCompatActivity {
    /**
     * These are the same objects the adapter shows, so calling setSelected on them changes the
     * rows once the adapter is notified.
     */
    List<MembersItem> membersItems;
    List<MembersItem> membersSelected = new ArrayList<>();
    ShareUtills shareUtills;
    BroadcastReceiver bClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMemberSelectBinding binding = ActivityMemberSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        shareUtills = ShareUtills.getInstance(getApplicationContext());
        String rcNumber = getIntent().getStringExtra("rcNumber");
        String uid = getIntent().getStringExtra("uid");
        membersItems = shareUtills.getRationCardFamilyInfo().getResponse().getMembers();
        for (MembersItem membersItem : membersItems) {
            // A member stays selected only if it already was and is not suspended, and the flag
            // test ignores case, so "s" also counts. For example, a selected member with flag "S"
            // becomes unselected, and an unselected member with flag "N" stays unselected.
            membersItem.setSelected(membersItem.isSelected() && !"S".equalsIgnoreCase(membersItem.getSuspensionFlag()));
            if (membersItem.isSelected()) {
                membersSelected.add(membersItem);
            }
        }
        RationCardMembersAdapter adapter = new RationCardMembersAdapter(this, membersItems, new RationCardFamilySelectedListener() {
            @Override
            public void onItemSelected(MembersItem membersItem) {
                // The contains check relies on MembersItem equality and keeps a repeated selection
                // from adding the same member twice.
                if (!membersSelected.contains(membersItem)) {
                    membersSelected.add(membersItem);
                }
            }

            @Override
            public void onItemRemoved(MembersItem membersItem) {
                // Removing a member that is not in the list leaves the list unchanged.
                membersSelected.remove(membersItem);
            }
        });
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setAdapter(adapter);
        binding.bntNext.setOnClickListener(v -> {
            if (membersSelected.isEmpty()) {
                Toast.makeText(this, "Please Select Member", Toast.LENGTH_SHORT).show();
                return;
            }
            new AlertDialog.Builder(this).setTitle("WB PDS").setMessage("Confirm Members selection and Proceed")
                    .setPositiveButton("Confirm", (dialog, which) -> {
                        dialog.dismiss();
                        // The selection is saved only on Confirm; Cancel leaves both the stored
                        // selection and this screen untouched.
                        shareUtills.saveData("Members_Selected", new Gson().toJson(membersSelected));
                        Intent intent = new Intent(this, SelectWeekActivity.class);
                        intent.putExtra("rcNumber", rcNumber);
                        intent.putExtra("uid", uid);
                        startActivity(intent);
                        // Finishing means that going back from the week screen does not return
                        // here.
                        finish();
                    })
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        });
        binding.btnBack.setOnClickListener(v -> finish());
        binding.bntClear.setOnClickListener(v -> {
            for (MembersItem membersItem : membersItems) {
                membersItem.setSelected(false);
            }
            membersSelected.clear();
            // A full redraw is needed because the flags were changed directly, not through the
            // adapter.
            adapter.notifyDataSetChanged();
            binding.bntAll.setVisibility(View.VISIBLE);
            binding.bntClear.setVisibility(View.GONE);
        });
        binding.bntAll.setOnClickListener(v -> {
            // The list is cleared first so repeated taps on All do not add members twice.
            membersSelected.clear();
            for (MembersItem membersItem : membersItems) {
                // Unlike the start-up rule, this selects every unsuspended member whatever its
                // earlier flag, and deselects suspended ones.
                membersItem.setSelected(!"S".equalsIgnoreCase(membersItem.getSuspensionFlag()));
                if (membersItem.isSelected()) {
                    membersSelected.add(membersItem);
                }
            }
            adapter.notifyDataSetChanged();
            binding.bntAll.setVisibility(View.GONE);
            binding.bntClear.setVisibility(View.VISIBLE);
        });
        bClose = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        registerReceiver(bClose, new IntentFilter("com.bralavo.wbekyc.closeActivity"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This guards the unregister call, because unregisterReceiver throws for a receiver that
        // was never registered.
        if (bClose != null) {
            unregisterReceiver(bClose);
        }
    }
}
