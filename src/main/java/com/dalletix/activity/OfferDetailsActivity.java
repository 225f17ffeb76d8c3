/*
 * Shows one offer and copies its discount name to the clipboard. The name arrives in the
 * "offer_data" extra set by OfferActivity. The copy button puts it on the clipboard, confirms with
 * a toast and returns to MainHomeActivity.
 */
package com.dalletix.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dalletix.R;

public class OfferDetailsActivity extends AppCompatActivity {
    Button btn_copy_code;
    /**
     * Defaults to an empty string, which is what gets copied when the activity starts without
     * extras.
     */
    private String discountName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_details);
        btn_copy_code = findViewById(R.id.btn_copy_code);

        setToolbar();
        // If extras exist but lack "offer_data", getStringExtra returns null and that replaces the
        // default.
        if (getIntent().getExtras() != null) {
            discountName = getIntent().getStringExtra("offer_data");
        }

        btn_copy_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(discountName);
                // The toast appends the copied name directly after "Copied :)", with no space.
                Toast.makeText(getApplicationContext(), "Copied :)" + discountName, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(OfferDetailsActivity.this, MainHomeActivity.class);
                // CLEAR_TOP closes the activities above an existing MainHomeActivity in the task,
                // this one among them, instead of stacking a new copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Plays slide_in_right for the incoming screen and anim_nothing for this one.
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_nothing);


            }
        });

    }

    private void setToolbar() {
        // Uses toolbar2 and, like OfferActivity, wires imageback2 to Back.
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        ImageView mImageViewBack = toolbar.findViewById(R.id.imageback2);
        mImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
