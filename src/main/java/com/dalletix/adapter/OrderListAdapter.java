/*
 * Renders an order history: each row shows the order id, creation time, a status label chosen from
 * the order's flags, and an image from the first product. Tapping a row starts OrderDetailActivity
 * directly from the stored context and passes the order, its shipping address and its product list
 * as intent extras, so that context must be able to start activities. Dates are formatted on every
 * bind, and images load through Glide with a spinning placeholder.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.OrderDetailActivity;
import com.dalletix.model.orderhistory.Datum;
import com.dalletix.model.orderhistory.ProductDetail;
import com.dalletix.model.orderhistory.ShipingAddress;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyOrderHolder> {


    Context mctx;
    List<Datum> historyResults;

    public OrderListAdapter(Context mctx, List<Datum> historyResults) {
        this.mctx=mctx;
        this.historyResults=historyResults;
    }

    @NonNull
    @Override
    public MyOrderHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_layout_cell,viewGroup,false);
        return new MyOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderHolder holder, final int position) {
        holder.tvOrderNumber.setText(historyResults.get(position).getOrderID());
        // Stays empty if formatting fails, so the time field is blank rather than the bind
        // failing.
        String dateString="";
        // Date.setTime reads this as milliseconds since the epoch; a null value fails on unboxing,
        // and the catch below absorbs that.
        Long createdAt = historyResults.get(position).getCreatedAt();
        try {
            Date daTe = new Date();
            daTe.setTime(createdAt );
            // Formats in the device's default locale and time zone as abbreviated month, day,
            // four-digit year and 24-hour time with seconds.
            dateString = new SimpleDateFormat("MMM d, yyyy HH:mm:ss").format(daTe);
        }
        catch(Exception e) {
             e.printStackTrace();

        }
        holder.tvOrderTime.setText(""+dateString);


        // This spinner is the placeholder while the image loads; starting it here makes it animate
        // from the first frame.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mctx);
        circularProgressDrawable.setStrokeWidth(3f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setAlpha(255);
        circularProgressDrawable.start();

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);



        // Only the first product's first variant image represents the order. An order with no
        // products or no images loads nothing and keeps the placeholder.
        List<ProductDetail> productDetailResult=historyResults.get(position).getProductDetails();
        // Glide first shows a half-resolution version of the same image and then cross-fades to
        // the full one.
        Glide.with(mctx)
                .load(productDetailResult.isEmpty() || productDetailResult.get(0).getVariantImg().isEmpty() ? null : productDetailResult.get(0).getVariantImg().get(0))
                .apply(options)
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.imgOrder);




            // The first true flag wins, checked in the order delivered, cancelled, shipped,
            // packed, ordered. For example, an order marked both shipped and delivered shows
            // "Delivered", and one with no flags set shows "Pending".
            if (historyResults.get(position).getIsDelivered()){
                holder.btnOrderPending.setText("Delivered");
            }else if (historyResults.get(position).getIsCancelled()){
                holder.btnOrderPending.setText("Cancelled");
            }else if (historyResults.get(position).getIsShipped()){
                holder.btnOrderPending.setText("Shipped");
                }else if (historyResults.get(position).getIsPacked()){
                holder.btnOrderPending.setText("Packed");
            }else if (historyResults.get(position).getIsOrdered()){
                holder.btnOrderPending.setText("Order Approved");
            }else {
                holder.btnOrderPending.setText("Pending");
            }





        // The listener reads the order at the bind-time position when tapped, so it opens whatever
        // order sits at that index then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Datum orderHistoryResults=historyResults.get(position);
                ShipingAddress shipingAddress=historyResults.get(position).getShipingAddress();
                historyResults.get(position).getBillingAddress();
                List<ProductDetail> productList=historyResults.get(position).getProductDetails();

                // The receiving side reads these extras back by their string keys, so the keys
                // here must match it. The product list is cast to Serializable, so the list object
                // returned by getProductDetails must be serializable, or the cast throws
                // ClassCastException.
                mctx.startActivity(new Intent(mctx,OrderDetailActivity.class).putExtra("orderHistoryResult",orderHistoryResults)
                        .putExtra("shipingAddress",shipingAddress)
                        .putExtra("productDetailResult", (Serializable) productList));


            }
        });



    }

    @Override
    public int getItemCount() {
        return historyResults.size();
    }

    public class MyOrderHolder extends RecyclerView.ViewHolder{
        TextView tvOrderNumber,tvOrderTime;
        Button btnOrderPending;
        ImageView imgOrder;
        public MyOrderHolder(@NonNull View itemView) {
            super(itemView);
            imgOrder=itemView.findViewById(R.id.imgOrder);
            tvOrderNumber=itemView.findViewById(R.id.tvOrderNumber);
            tvOrderTime=itemView.findViewById(R.id.tvOrderTime);
            btnOrderPending=itemView.findViewById(R.id.btnOrderPending);
        }
    }
}
