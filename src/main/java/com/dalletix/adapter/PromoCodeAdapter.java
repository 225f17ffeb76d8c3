/*
 * Lists promo codes as single-choice radio rows and reports the chosen code to the caller. The
 * selected row is tracked by index in mCheckedPostion, which every bind uses to set each radio
 * button, so the selection survives view recycling. A new selection triggers the OnItemClick
 * callback and a full redraw so the earlier row unchecks.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.promocode.PromoCodeResult;

import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.MyViewHolder> {


    private List<String> strings;
    private Context mContext;
    private List<PromoCodeResult> promoCodeResults;
    /**
     * -1 means no code is selected; any other value is an adapter position.
     */
    private int mCheckedPostion=-1;
    private OnItemClick mCallback;

    public PromoCodeAdapter(Context mContext, List<PromoCodeResult> promoCodeResults,OnItemClick mCallback) {
        this.mContext = mContext;
        this.promoCodeResults = promoCodeResults;
        this.mCallback = mCallback;

    }

    public interface OnItemClick{
        void onClick(PromoCodeResult result, int indexOf);
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.promo_code_list_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.textView.setText(promoCodeResults.get(position).getDiscountName());
        holder.promo_code_discount.setText(promoCodeResults.get(position).getDescription());
        holder.radioButton.setChecked(position == mCheckedPostion);

        // Tapping the checked item unchecks it; tapping another selects it and notifies the callback
        holder.radioButton.setOnClickListener(view -> {

            if (position == mCheckedPostion) {
                holder.radioButton.setChecked(false);
                // Unchecking sends no callback and no redraw; only this button's state changes.
                mCheckedPostion = -1;
            } else {
                mCheckedPostion = position;
                PromoCodeResult itemObject = promoCodeResults.get(position);
                // indexOf returns the first element equal to the item, which is the same as
                // position unless an earlier element is equal to it.
                mCallback.onClick(itemObject, promoCodeResults.indexOf(itemObject));

                // Rebinds every row so the previously checked radio clears; with row 1 checked,
                // tapping row 3 sets the index to 3, calls back with row 3's code, and the rebind
                // unchecks row 1.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return promoCodeResults.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RadioButton radioButton;
        TextView textView;
        TextView promo_code_discount;

        public MyViewHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.promo_code_text);
            promo_code_discount = itemView.findViewById(R.id.promo_code_discount);
            radioButton = itemView.findViewById(R.id.promo_code_radio);

        }
    }


}
