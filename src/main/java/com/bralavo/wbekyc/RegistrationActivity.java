/*
 * Inflates the registration layout through view binding and makes its root the screen's content;
 * the activity adds no other behaviour.
 */
package com.bralavo.wbekyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavo.wbekyc.databinding.ActivityRegistrationBinding;

public class RegistrationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


    }

    /**
     * Set in onCreate before setContentView, so it is null until the activity is created.
     */
    ActivityRegistrationBinding binding;
}
