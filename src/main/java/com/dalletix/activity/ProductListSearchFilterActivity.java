/*
 * Lets the user pick search filters and hands them back to the calling activity. The left list
 * swaps a sub category, price or discount fragment into the fl_filter frame and pushes each swap
 * onto the back stack. The price entry also opens a bottom sheet with a seek bar. The public
 * string fields hold the current choice, starting at "0" or empty, and the seek bar writes them
 * here; being public, other classes can write them too. Apply copies the fields into a
 * FilterSelectModel, returns it as RESULT_OK under "filterModel" and closes the screen.
 */
package com.dalletix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalletix.R;
import com.dalletix.activity.fragment.FilterSubCategory;
import com.dalletix.activity.fragment.FragmentDiscountFilter;
import com.dalletix.activity.fragment.FragmentPrice;
import com.dalletix.model.FilterSelectModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListSearchFilterActivity extends AppCompatActivity {

    public FrameLayout fl_filter;
    /**
     * Holds the last seek bar value, used only to build priceDiscountFilterMax.
     */
    private int priceDiscount = 0;
    //set parameter
    public String subCategoryFilterValue = "0";
    /**
     * Empty means no range filter, and the caller then leaves min and max out of its request.
     */
    public String filterType = "";
    public String priceDiscountFilterMin = "0";
    public String priceSelectFilterMin = "0";
    public String priceDiscountFilterMax = "0";
    public String priceSelectFilterMax = "0";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search_filter);
        //find id Apply button
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The callers send the discount range as min and max for either filter type; the
                // select price range is stored as well but not read.
                FilterSelectModel filterSelectModel = new FilterSelectModel();
                filterSelectModel.setCategoryId(subCategoryFilterValue);
                filterSelectModel.setFilterType(filterType);
                filterSelectModel.setDiscountPriceMin(priceDiscountFilterMin);
                filterSelectModel.setDiscountPriceMax(priceDiscountFilterMax);
                filterSelectModel.setSelectPriceMin(priceSelectFilterMin);
                filterSelectModel.setSelectPriceMax(priceSelectFilterMax);

                Intent intent=new Intent();
                intent.putExtra("filterModel",filterSelectModel);

                // The caller reads the result only when it is RESULT_OK with this extra, so
                // leaving by Back applies nothing.
                setResult(RESULT_OK,intent);
                finish();
            }
        });


        ListView listView = findViewById(R.id.lv_filter_item);

        List<String> listItems = new ArrayList<>();
        listItems.add("Filter By");
        listItems.add("Sub Category");
        listItems.add("Price");
        listItems.add("Discount");


        // onItemClick's positions refer to this row order, so inserting an entry shifts every case
        // after it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, listItems);
        listView.setSelection(1);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                // Position 0 is the "Filter By" heading. It opens nothing and puts nothing on the
                // back stack.
                switch (position) {

                    case 0:
                        return;

                    case 1: {
                        view.setBackgroundResource(R.color.white);
                        FilterSubCategory filterSubCategory = new FilterSubCategory();
                        fragmentTransaction.replace(R.id.fl_filter, filterSubCategory);

                        break;
                    }
                    case 2: {
                        //call price

                        view.setBackgroundResource(R.color.white);
                        FragmentPrice fragmentPrice = new FragmentPrice();
                        fragmentTransaction.replace(R.id.fl_filter, fragmentPrice);
                        // The dialog opens in the same tap that commits the price fragment, and
                        // shows on top of it.
                        showDialog();
                        break;
                    }
                    case 3: {
                        view.setBackgroundResource(R.color.white);
                        FragmentDiscountFilter discountFilter = new FragmentDiscountFilter();
                        // This last case has no break and falls out of the switch to the commit
                        // below, like the others.
                        fragmentTransaction.replace(R.id.fl_filter, discountFilter);
                    }

                }
                // Each tapped entry adds a back stack step, so Back undoes the swaps before
                // leaving the screen. For example, five taps need five Back presses plus one more
                // to exit.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

    }

    //bottom dialog box
    private void showDialog() {
        // The translucent no-title theme, bottom gravity and full width make this a strip along
        // the bottom of the screen.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        final Window window = dialog.getWindow();
        // Everything, including show, sits inside this check, so with no window there is no
        // dialog.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setTitle(null);

            dialog.setContentView(R.layout.dialog_seek_bar_price);
            dialog.setCancelable(true);

            dialog.show();
            dialog.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            // Submit only closes the dialog. The seek bar listener has already stored the value as
            // it moved.
            dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                }
            });
            SeekBar priceSeekbar;
            final TextView tv_start_seek_bar = dialog.findViewById(R.id.tv_start_seek_bar);
            priceSeekbar = dialog.findViewById(R.id.seekBarPrice);
            // The range is 0 to 2000. The chosen value is shown in the label and becomes a price
            // filter from 0 up to it, in the min/max range that Apply returns and the callers send.
            priceSeekbar.setMax(2000);
            priceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                    // Any move, even back to zero, sets filterType to "price", and at 0 the range
                    // becomes 0 to 0. Dragging to 750 sets min "0" and max "750".
                    priceDiscount = progress;
                    filterType = "price";
                    priceDiscountFilterMin = "0";
                    priceDiscountFilterMax = String.valueOf(priceDiscount);
                    tv_start_seek_bar.setText(String.valueOf(seek.getProgress()));

                }

                @Override
                public void onStartTrackingTouch(SeekBar seek) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seek) {
                }
            });

        }

    }
}
