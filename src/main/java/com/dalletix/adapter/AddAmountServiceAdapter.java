/*
 * Shows each amount string from the list as a button in a RecyclerView row. A tap passes the
 * amount text and its row index to the ServiceListener given at construction, then redraws every
 * row. The list is kept by reference, so later changes to the caller's list show up on the next
 * bind.
 */
package com.dalletix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;

import java.util.List;

public class AddAmountServiceAdapter extends RecyclerView.Adapter<AddAmountServiceAdapter.myViewHolder> {
    Context context;
    List<String> mData ;
    int images[];
    int row_index=0;
    private  ServiceListener listener;


    public AddAmountServiceAdapter(Context context, List<String> mData, ServiceListener listener){
        this.context = context;
        this.mData = mData;
        this.images = images;
        this.listener = listener;

    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(context).inflate(R.layout.add_amount_list_item,parent,false);
        return new myViewHolder(v);

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, final int position) {


        holder.btnAmount.setText(mData.get(position));
        holder.btnAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position captured at bind time is used here, so a row bound before a list
                // change reports its old index until it is rebound.
                listener.onItemSelect(mData.get(position),position);

                // Rebinding all rows after the callback lets any list change made by the listener
                // show up; with no change, the rows just redraw the same text.
                notifyDataSetChanged();
            }
        });



    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Receives the tapped amount. For example, tapping the second button reports its text with
     * position 1.
     */
    public interface ServiceListener{

        void onItemSelect(String amount, int position);
    }

    public class myViewHolder extends RecyclerView.ViewHolder{

        LinearLayout lL_list_Service,lLchangeBackground;
        Button btnAmount;


        public myViewHolder(View itemView) {
            super(itemView);


            btnAmount = itemView.findViewById(R.id.btn_Amount);
 

        }
    }
}
