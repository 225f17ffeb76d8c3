/*
 * Shows one help entry: the header and description passed as intent extras go into two text views,
 * and the back icon returns to the previous screen.
 */
package com.dalletix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalletix.R;

public class NeedHelponeActivity extends AppCompatActivity {

    TextView tv_header, tv_desc;
    String header = "";
    String description = "";
    ImageView back_img1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_helpone);
        back_img1 = findViewById(R.id.back_img1);
        tv_header = findViewById(R.id.tv_header);
        tv_desc = findViewById(R.id.tv_desc);
        // Extras are read once at creation; getStringExtra returns null for a key the intent does
        // not carry.
        header = getIntent().getStringExtra("HEADER");
        description = getIntent().getStringExtra("Description");
        tv_header.setText(header);
        tv_desc.setText(description);

        back_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }
}
