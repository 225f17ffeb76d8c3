/*
 * Bottom sheet of four sort buttons. Each button stores its sort key in the static
 * GlobalData.sortselectValue and cancels the dialog, so whatever reads that field later sees the
 * last choice. The Popularity button also calls callApiPoplarityProduct after cancelling. No other
 * state is kept; the keys are the exact strings "Popularity", "LowToHigh", "HighToLow" and
 * "NewestFirst".
 */
package com.dalletix.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dalletix.R;
import com.dalletix.utils.GlobalData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SortByBottomSheet extends BottomSheetDialogFragment {


    Button popularity, lowTohigh, highToLow, newestFirst;

    /**
     * Fragments need a no-argument constructor so the system can recreate them.
     */
    public SortByBottomSheet() {


    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The buttons live in this inflated view, so their listeners work no matter when
        // setContentView is called.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.sort_by_bottom_sheet, null);
        popularity = contentView.findViewById(R.id.btn_popularity);
        lowTohigh = contentView.findViewById(R.id.btn_low_to_high);
        highToLow = contentView.findViewById(R.id.btn_high_to_low);
        newestFirst = contentView.findViewById(R.id.btn_newest_firt);

        popularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.sortselectValue = new String();
                // The key is set before cancel, so any cancel listener on the dialog already sees
                // the new value.
                GlobalData.sortselectValue = "Popularity";
                dialog.cancel();
                callApiPoplarityProduct();
            }
        });

        lowTohigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.sortselectValue = new String();
                // The readers of sortselectValue must match this exact string.
                GlobalData.sortselectValue = "LowToHigh";
                dialog.cancel();

            }
        });

        highToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.sortselectValue = new String();
                GlobalData.sortselectValue = "HighToLow";
                dialog.cancel();
            }
        });

        newestFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalData.sortselectValue = new String();
                GlobalData.sortselectValue = "NewestFirst";
                dialog.cancel();

            }
        });


        dialog.setContentView(contentView);

    }

    private void callApiPoplarityProduct() {


    }
}
