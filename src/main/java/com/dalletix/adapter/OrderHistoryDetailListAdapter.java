/*
 * Lists the products of one order with name, total paid, struck-through original price, quantity
 * and first variant image. The constructor takes the list before the context. Each bind reads
 * every field straight from the ProductDetail at that position. There are no click handlers.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.dalletix.R;
import com.dalletix.model.orderhistory.ProductDetail;

import java.util.List;

public class OrderHistoryDetailListAdapter extends RecyclerView.Adapter<OrderHistoryDetailListAdapter.Myholder> {

    Context context;
    List<ProductDetail> orderProductDetails;

    public OrderHistoryDetailListAdapter(List<ProductDetail> orderProductDetails, Context context) {
        this.context = context;
        this.orderProductDetails = orderProductDetails;

    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.history_details_list_item,viewGroup,false);
        return new Myholder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull Myholder myholder, int i) {
       myholder.tvProductName.setText(orderProductDetails.get(i).getProductName());
        // The plain price field shows the total paid and the struck-through field the original
        // price.
        myholder.tvProductFinalPrice.setText(String.valueOf(orderProductDetails.get(i).getTotalPrice()));
        // String.valueOf gives the plain number with no currency sign, unlike the wishlist and
        // review rows.
        myholder.tvProductinitialPrice.setText(String.valueOf(orderProductDetails.get(i).getOriginalPrice()));
        // OR-ing keeps existing paint flags while adding the strike-through; every bind sets it,
        // so recycled rows stay consistent.
        myholder.tvProductinitialPrice.setPaintFlags(myholder.tvProductinitialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The quantity is appended to a fixed label, so a quantity of 3 shows "Quantity: 3".
        myholder.tvProductQuantity.setText("Quantity: "+orderProductDetails.get(i).getQuantity());
        // A product without a variant image loads nothing, so the row shows no picture.
        Glide.with(context).load(orderProductDetails.get(i).getVariantImg().isEmpty() ? null : orderProductDetails.get(i).getVariantImg().get(0)).transition(DrawableTransitionOptions.withCrossFade()).into(myholder.imgProduct);




    }

    @Override
    public int getItemCount() {
        return orderProductDetails.size();
    }

    /**
     * Looks up the row views once per holder, so binding never searches the view hierarchy again.
     */
    public class Myholder extends RecyclerView.ViewHolder{
        TextView tvProductName,tvProductinitialPrice,tvProductQuantity,tvProductFinalPrice,tvProductSeler;
        ImageView imgProduct;
        public Myholder(@NonNull View itemView) {
            super(itemView);
            tvProductName=itemView.findViewById(R.id.tvProductName);
            imgProduct=itemView.findViewById(R.id.imgProduct);
            tvProductSeler=itemView.findViewById(R.id.tvProductSeler);
            tvProductQuantity=itemView.findViewById(R.id.tvProductQuantity);
            tvProductinitialPrice=itemView.findViewById(R.id.tvProductinitialPrice);
            tvProductFinalPrice=itemView.findViewById(R.id.tvProductFinalPrice);


        }
    }
}
