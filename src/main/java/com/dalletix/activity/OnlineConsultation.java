/*
 * Shows the online consultation layout and does nothing more.
 */
package com.dalletix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;

public class OnlineConsultation extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_consultation);
    }
}
