/*
 * Maps the checked radio button to a 10-point discount band and writes it into the hosting
 * ProductListSearchFilterActivity. Each change sets filterType to "discount" and stores min and
 * max as strings, so the activity always holds the last band chosen.
 */
package com.dalletix.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalletix.R;
import com.dalletix.activity.ProductListSearchFilterActivity;

public class FragmentDiscountFilter extends Fragment implements RadioGroup.OnCheckedChangeListener {
    public String TAG = FragmentDiscountFilter.class.getSimpleName();
    /**
     * Both stay 0 until a known button is checked, so a first unknown id writes "0" and "0".
     */
    private  int min =0 ;
    private  int max =0 ;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Button rb_i gives min = 10 * (i + 1) and max = min + 10; for example rb_3 gives 40 and
        // 50, and rb_8 gives 90 and 100.
        switch (checkedId) {

            case R.id.rb_0: {
                min = 10;
                max = 20;
                break;
            }
            case R.id.rb_1:     /**** Implementation based on radio button 1 ****/
            {

                min = 20;
                max = 30;

                break;
            }
            case R.id.rb_2: {
                min = 30;
                max = 40;

                break;
            }
            case R.id.rb_3: {
                min = 40;
                max = 50;
                break;
            }
            case R.id.rb_4: {
                min = 50;
                max = 60;
                break;
            }
            case R.id.rb_5: {
                min = 60;
                max = 70;
                break;
            }
            case R.id.rb_6: {
                min = 70;
                max = 80;
                break;
            }
            case R.id.rb_7: {
                min = 80;
                max = 90;
                break;
            }
            case R.id.rb_8: {
                min = 90;
                max = 100;
                break;
            }
            // An unknown id, such as -1 from clearCheck, keeps the previous min and max, which are
            // still written to the activity below. The casts there require the host to be
            // ProductListSearchFilterActivity.
            default:
                break;
        }
        ((ProductListSearchFilterActivity) getActivity()).filterType = "discount";
        ((ProductListSearchFilterActivity) getActivity()).priceDiscountFilterMin = String.valueOf(min);
        ((ProductListSearchFilterActivity) getActivity()).priceDiscountFilterMax = String.valueOf(max);

    }

}
