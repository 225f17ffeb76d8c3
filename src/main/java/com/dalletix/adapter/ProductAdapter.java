/*
 * Binds a list of products into product_list_layout rows for a RecyclerView, showing image, name,
 * size, struck-through price and discounted price. A tap on the row itself starts
 * ProductDetailActivity for that product. Taps on the wishlist icon and the add-to-cart text go
 * through RecyclerViewClickListener with the tapped view and the holder's position, so the caller
 * tells them apart by view id. The adapter keeps the caller's list reference and reads it on every
 * bind and click.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalletix.R;
import com.dalletix.activity.ProductDetailActivity;
import com.dalletix.model.product.ProductResult;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyProduct> {


    private Context context;
    List<ProductResult> list;
    int[] images;
    private RecyclerViewClickListener itemListener;


    public ProductAdapter(Context context, List<ProductResult> list, RecyclerViewClickListener itemListener) {
        this.context = context;
        this.list = list;
        this.itemListener = itemListener;
    }


    @NonNull
    @Override
    public MyProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_layout, parent, false);
        return new MyProduct(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProduct holder, int position) {

        // Uses the first variant image, so each product needs a non-empty variant image list;
        // Glide loads it asynchronously into the recycled ImageView.
        Glide.with(context).load(list.get(position).getVariantImg().get(0)).into(holder.imgProduct);

        holder.tvProductName.setText(list.get(position).getProductName());
        holder.tvProductSize.setText(list.get(position).getSize());

        // OR-ing in the strike-through flag keeps the view's other paint flags, and repeating it
        // on every bind changes nothing because the flag is never cleared.
        holder.tvProductPriceCross.setPaintFlags(holder.tvProductPriceCross.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvProductPriceCross.setText("₹ " + list.get(position).getPrice());
        holder.tvProduct_discount_Price.setText("₹ " + list.get(position).getDiscountedPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the product, and its id reaches the
                // detail screen under the "product_id" extra.
                context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("product_id", list.get(position).getProductId()));

            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyProduct extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout container_product_list;
        ImageView imgProduct;
        TextView tvProductName;
        TextView tvProductSize;
        TextView tvProductPriceCross;
        TextView tvAddToCart;
        TextView tvProductCompanyName;
        TextView tvProduct_discount_Price;
        CardView card;
        private ImageView wishlist_make;

        public MyProduct(@NonNull View itemView) {
            super(itemView);

            imgProduct = itemView.findViewById(R.id.imgProduct);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            tvProduct_discount_Price = itemView.findViewById(R.id.tvProduct_discount_Price);
            tvProductPriceCross = itemView.findViewById(R.id.tvProductPriceCross);
            tvAddToCart = itemView.findViewById(R.id.tvAddToCart);
            container_product_list = itemView.findViewById(R.id.container_product_list);
            wishlist_make = itemView.findViewById(R.id.wishlist_make);


            // Only these two views report through the listener; the holder is their shared click
            // handler, so onClick receives either one.
            wishlist_make.setOnClickListener(this);
            tvAddToCart.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's current layout position, which the listener uses to
            // index its own copy of the data.
            itemListener.recyclerViewListClicked(v, this.getPosition());
        }
    }

    /**
     * Implemented by the screen that owns the list to handle wishlist and add-to-cart taps.
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }
}
