/*
 * Shows a read-only screen of key/value rows describing the device and values read through
 * ShareUtills.getData. onCreate inflates the view binding, turns the toolbar into an action bar
 * with an up arrow, and fills the optional last-patch banner. It then builds a fixed list of
 * SharedPrefModel rows and hands that list to a SharedPrefAdapter on the RecyclerView. The up
 * arrow is handled in onOptionsItemSelected as a back press.
 */
package com.bralavo.wbekyc.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.Utils.ShareUtills;
import com.bralavo.wbekyc.Utils.Util;
import com.bralavo.wbekyc.adapter.SharedPrefAdapter;
import com.bralavo.wbekyc.databinding.ActivitySharedPrefrencesBinding;
import com.bralavo.wbekyc.models.SharedPrefModel;

import java.util.ArrayList;
import java.util.List;

public class SharedPrefrencesActivity extends AppCompatActivity {
    private ActivitySharedPrefrencesBinding binding;
    private SharedPrefAdapter sharedPrefAdapter;
    /**
     * Filled once in onCreate. The order of the add calls is the order the rows appear, and the
     * adapter is given this same list object.
     */
    private List<SharedPrefModel> sharedPrefModelList = new ArrayList<>();
    private static String TAG = SharedPrefrencesActivity.class.getSimpleName();
    private ShareUtills shareUtills;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySharedPrefrencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);


        shareUtills = ShareUtills.getInstance(this);

        // The banner text is replaced only when the stored value is non-null and non-empty.
        // Otherwise the layout's own text stays. The value is fetched again for each check and for
        // the text.
        if(shareUtills.getData("LAST_PATCH_DATE")!=null && !(shareUtills.getData("LAST_PATCH_DATE").isEmpty())){
            binding.lastPatch.setText("LAST PATCH AT "+shareUtills.getData("LAST_PATCH_DATE"));
        }

        // One variable is reused for every row; each new model is added before the variable is
        // reassigned, giving nine rows from "Model" down to "App Version".
        SharedPrefModel model;
        model = new SharedPrefModel("Model", Build.MODEL);
        sharedPrefModelList.add(model);

        // Row labels and storage keys differ, and the keys must match how the values were saved,
        // spelling included: "Agent Id" reads "agentMobileNo", and the district rows read
        // "distrcitId" and "distrcitName".
        model = new SharedPrefModel("Agent Id", shareUtills.getData("agentMobileNo"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("District Id", shareUtills.getData("distrcitId"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("District", shareUtills.getData("distrcitName"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("Remote Url", shareUtills.getData("remoteurl"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("Upload Url", shareUtills.getData("uploadURL"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("Download Url", shareUtills.getData("downloadURL"));
        sharedPrefModelList.add(model);

        model = new SharedPrefModel("Device Id", Util.getDeviceId(SharedPrefrencesActivity.this));
        sharedPrefModelList.add(model);
        Log.d(TAG, "Device Id  : "+Util.getDeviceId(SharedPrefrencesActivity.this) );

        // The version code is appended after "V ", so a version code of 12 is shown as "V 12".
        model = new SharedPrefModel("App Version", "V " +Util.getVersionCode(SharedPrefrencesActivity.this));
        sharedPrefModelList.add(model);


        // Created only after all rows are added, so the first layout pass already sees the
        // complete list.
        sharedPrefAdapter = new SharedPrefAdapter(this, sharedPrefModelList);

        binding.preferenceRCV.setAdapter(sharedPrefAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId())
        {
            // The home id is what the up arrow enabled above sends. It is consumed as a back press
            // and returns true; every other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
