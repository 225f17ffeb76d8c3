/*
 * Shows one row per transaction with the order id, an amount-and-type line and the creation time
 * formatted as a readable date. Rows come straight from the Datum list given to the constructor,
 * read by position. ServiceListener declares a selection callback that receives the item and its
 * position.
 */
package com.dalletix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.transctionhistorymodel.Datum;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.myViewHolder> {
    Context context;
    List<Datum> mData;
    private ServiceListener listener;
    int images[];

    public TransactionHistoryAdapter(Context context, List<Datum> mData) {
        this.context = context;
        this.mData = mData;
        this.images = images;
        this.listener = listener;
    }

    public interface ServiceListener {
        void onItemSelect(Datum item, int position);
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.transactionhistory_list_item_layout, parent, false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {

        Datum transaction = mData.get(position);

        // Concatenating with "" makes setText receive a CharSequence whatever type getOrderID
        // returns. An int would otherwise select the resource-id overload.
        holder.tv_orderid.setText(""+transaction.getOrderID());
        holder.tv_order.setText("\u20B9 "+transaction.getAmount()+" Refund on "+transaction.getTxnType());
        // createdAt is treated as epoch milliseconds. If it is null, unboxing it in setTime throws
        // NullPointerException inside the try, and the catch leaves userDate as "", so the date
        // text shows empty.
        Long longCreatedAt=transaction.getCreatedAt();
        String userDate="";
        try{
            /*** Creating Date from millisseconds ***/
            Date currentDate = new Date();
            currentDate.setTime(longCreatedAt);
            // Formatting uses the device's default locale and time zone, so 0 ms in UTC prints as
            // "Jan 1, 1970 00:00:00".
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy HH:mm:ss");

            userDate = simpleDateFormat.format(currentDate);

        }catch(Exception e){
            e.printStackTrace();
        }

        holder.tv_date_time.setText(""+userDate);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only the three text views are looked up, so the layout and button fields stay null.
     */
    public class myViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderid,tv_order,tv_date_time;
        LinearLayout lLchangeBackground;
        LinearLayout lL_list_Service;
        Button nav;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_orderid = itemView.findViewById(R.id.tv_orderid);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_date_time = itemView.findViewById(R.id.tv_date_time);

        }
    }
}
