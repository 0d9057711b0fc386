/*
 * Lets the user tick fingers on checkboxes whose tags carry finger ids and returns exactly two of
 * them to the caller. onChecked keeps fingersSelected in step with each checkbox's state, and the
 * finish button checks the count. When exactly two are ticked, their ids go back joined by a comma
 * under "poshValue" with RESULT_OK; any other count shows a snackbar and the screen stays open.
 */
package com.bralavo.wbekyc.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.R;
import com.bralavo.wbekyc.databinding.ActivityFingerSelectionBinding;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class FingerSelectionActivity extends AppCompatActivity {
    ActivityFingerSelectionBinding binding;
    /**
     * Keeps the ids in the order they were ticked, which decides their order in the result.
     */
    List<String> fingersSelected = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFingerSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_white);

        binding.finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Together the three checks accept only exactly two ids; zero, one, or three or
                // more all show the same prompt.
                if(!fingersSelected.isEmpty()){
                    if( fingersSelected.size() <= 2){
                        if(fingersSelected.size() == 2){
                            // For example, ticking tags "2" then "7" gives "2,7".
                            String poshValue = fingersSelected.get(0)+","+fingersSelected.get(1);
                            Intent intent = new Intent();
                            intent.putExtra("poshValue", poshValue);
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }else{
                            showSnackBar("Please select any two fingers");
                        }
                    }else{
                        showSnackBar("Please select any two fingers");
                    }
                }else {
                    showSnackBar("Please select any two fingers");
                }
            }
        });
    }

    /**
     * Takes a CheckBox whose tag holds the finger id; remove(Object) drops the first matching id
     * when the box is unticked.
     */
    public void onChecked(View view){
        String finger_num = view.getTag().toString();
        CheckBox chk_box = (CheckBox) view;
        if(chk_box != null){
            if(chk_box.isChecked()){
                fingersSelected.add(finger_num);
            }else{
                fingersSelected.remove(finger_num);
            }
        }
    }
    private void showSnackBar(String message){
        Snackbar.make(findViewById(android.R.id.content),message, Snackbar.LENGTH_LONG).show();
    }
    public void showMessage(String title, String msg){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The toolbar's home arrow acts as back; returning true marks the item as handled.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
