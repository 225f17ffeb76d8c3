/*
 * Lists reward-point entries, one row per order, showing the order id, the order total, coins
 * earned and when the order was created. Each bind reads one Result from the list given to the
 * constructor and formats its timestamp into a readable date.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.model.rewardPointModel.Result;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RewardPointAdapter extends RecyclerView.Adapter<RewardPointAdapter.myViewHolder> {
    Context context;
    int[] images;
    List<Result> mData;
    private ServiceListener listener;

    public RewardPointAdapter(Context context,List<Result> mData) {
        this.context = context;
        this.mData = mData;
    }

    public interface ServiceListener{
        void onItemSelect(Result model,int position);
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.rewardpoint_list_item_layout, parent, false);
        return new myViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        Result result = mData.get(position);
        // Concatenating with "" turns the id into text whatever its type, and a null id appears as
        // "null".
        holder.tv_orderid.setText(""+result.getOrderID());
        holder.tv_order.setText("You have orderd of ₹ "+result.getGrandAmount());
        holder.tv_coin_earnedReward.setText( ""+result.getEarnCoin());

        // Treated as milliseconds since the epoch, which is what java.util.Date expects.
        Long timestamp = result.getCreatedAt();

        String date = "";
        try {
            // A null timestamp throws NullPointerException on unboxing, which the catch absorbs,
            // so that row shows no date.
            Date netDate = (new Date(timestamp));
            // Abbreviated month, day, four-digit year and 24-hour time, in the device's default
            // locale and time zone.
            date = new SimpleDateFormat("MMM d, yyyy HH:mm:ss").format(netDate);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        holder.tv_date_time.setText(""+date);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder{

       private TextView tv_orderid,tv_order,tv_date_time,tv_coin_earnedReward;
       Button nav;
       LinearLayout lL_list_Service;
       LinearLayout lLchangeBackground;


        public myViewHolder(View itemView) {
            super(itemView);

            // Only these four text views are looked up; the holder's other fields stay null.
            tv_orderid=itemView.findViewById(R.id.tv_orderidReward);
            tv_order=itemView.findViewById(R.id.tv_orderReward);
            tv_coin_earnedReward=itemView.findViewById(R.id.tv_coin_earnedReward);
            tv_date_time=itemView.findViewById(R.id.tv_date_timeReward);
        }

    }
}
