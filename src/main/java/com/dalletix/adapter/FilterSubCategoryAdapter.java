/*
 * A single-choice list of subcategory filters. Each row shows a name and an indicator: a green
 * check on the chosen row and a plain circle on the others. rowIndex holds the chosen position,
 * with -1 for none. A tap sets rowIndex, redraws all rows and then reports the position to
 * OnClickListener.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.SubCategoryResults;

import java.util.List;

public class FilterSubCategoryAdapter extends RecyclerView.Adapter<FilterSubCategoryAdapter.MyViewHolder> {
   private List<SubCategoryResults> subCategoryResultList;
   private Context context;
    /**
     * -1 matches no row position, so no row starts checked.
     */
    private int rowIndex = -1;
    private OnClickListener onClickListener;

    public FilterSubCategoryAdapter(Context context, List<SubCategoryResults> subCategoryResultList, OnClickListener onClickListener) {
        this.subCategoryResultList = subCategoryResultList;
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_discount_filter,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {



        final SubCategoryResults subCategory = subCategoryResultList.get(position);
        // A null entry skips all binding, so a recycled row keeps the text, icon and click handler
        // it was last bound with.
        if (subCategory != null) {


            holder.textView.setText(subCategory.getSubCategoryName());

            
            // Both branches are needed because rows are recycled; without the else, a row would
            // keep the check icon from another row.
            if (rowIndex == position) {
                holder.imageView.setBackgroundResource(R.drawable.ic_check_green_24dp);
            } else {
                holder.imageView.setBackgroundResource(R.drawable.shape_filter_circle);
            }

            holder.rl_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no toggle, so tapping the chosen row again keeps it selected. The
                    // icons are updated before the listener hears the new position.
                    rowIndex = position;
                    notifyDataSetChanged();
                    onClickListener.onClickListener(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return  subCategoryResultList.size();
    }


    /**
     * Declared static, so it holds no reference to the adapter and only caches the row's three
     * views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


       private TextView textView;
       private ImageView imageView;
       private RelativeLayout rl_discount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_discount=itemView.findViewById(R.id.rl_discount);
            textView = itemView.findViewById(R.id.tv_value);
            imageView = itemView.findViewById(R.id.iv_select_value);

        }
    }

    public interface OnClickListener {

        void onClickListener(int position);
    }

}
