/*
 * Shows a fixed three-item list of legal topics and opens LegalEnquiryDetailActivity for the
 * tapped one. The tapped label itself travels as the "LEGAL" extra, and the detail screen compares
 * it against these same three titles, ignoring case. A one-time pre-draw listener fades in the
 * rows laid out for the first frame.
 */
package com.dalletix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.custom.ItemOffsetDecoration;
import com.dalletix.adapter.LegalEnquiryAdapter;

import java.util.ArrayList;
import java.util.List;

public class LegalEnquiryActivity extends AppCompatActivity implements LegalEnquiryAdapter.LegalEnquiryListner {
    RecyclerView recyclerView;
    List<String> stringList;

    LegalEnquiryAdapter enquiryAdapter;
    ImageView imgback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_enquiry);
        recyclerView = findViewById(R.id.reclerview_legal);
        imgback = findViewById(R.id.imgback);
        // Must run before the adapter is built, because the adapter is given stringList.
        setListdata();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.dp_0);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        enquiryAdapter = new LegalEnquiryAdapter(this, stringList, this);
        recyclerView.setAdapter(enquiryAdapter);
        // On the first draw pass the listener removes itself and then fades each visible row from
        // 0.1 to full alpha over 300 ms. Each row starts 30 ms after the one above it, so the
        // third row (i = 2) starts at 60 ms.
        recyclerView.getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                                    View v = recyclerView.getChildAt(i);
                                    v.setAlpha(0.1f);
                                    v.animate().alpha(1.0f)
                                            .setDuration(300)
                                            .setStartDelay(i * 30)
                                            .start();
                                }
                                // Returning true lets the first frame draw, with the rows already
                                // at the 0.1 starting alpha.
                                return true;
                            }
                        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }


    /**
     * Insertion order sets the list positions, and these exact strings are what the detail screen
     * matches on.
     */
    public void setListdata() {
        stringList = new ArrayList<>();
        stringList.add("Privacy Policy");
        stringList.add("Terms and Conditions");
        stringList.add("About Us");
    }

    @Override
    public void selectDatalegal(String data) {
        Intent intent = new Intent(this, LegalEnquiryDetailActivity.class);
        // CLEAR_TOP closes the activities above a LegalEnquiryDetailActivity already in the task,
        // rather than stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("LEGAL",data);
        startActivity(intent);

    }
}
