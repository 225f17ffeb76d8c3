/*
 * Shows the activity_loding layout when created; initialize and onClick have empty bodies, so no
 * work or click handling happens beyond the layout.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;

import java.util.List;

public class LoadingActivity extends AppCompatActivity implements View.OnClickListener {

    List<String> bannerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loding);
        initialize();
    }

    private void initialize() {

    }

    @Override
    public void onClick(View v) {

    }
}
