/*
 * Renders wishlist entries as cards with a name, a struck-through current price, a discounted
 * price and the first product image, and forwards taps on the remove and add-to-cart buttons. Each
 * MyViewHolder registers itself as the click handler of both buttons. Its onClick passes the
 * tapped view and the holder's position to RecyclerViewClickListener, so the receiver tells the
 * two actions apart by the view.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.getwishlistresponse.GetWishlistResult;

import java.util.List;

public class MyWishlistAdapter extends RecyclerView.Adapter<MyWishlistAdapter.MyViewHolder> {

    List<GetWishlistResult> wishlistResultList;
    Context mContext;
    /**
     * Receives both button taps; it must be set, since the holder calls it unconditionally.
     */
    RecyclerViewClickListener recyclerViewClickListener;
    OnItemClick mCallback;


    public MyWishlistAdapter(Context mContext, List<GetWishlistResult> wishlistResultList, RecyclerViewClickListener recyclerViewClickListener,OnItemClick mCallback) {
        this.mContext = mContext;
        this.wishlistResultList = wishlistResultList;
        this.recyclerViewClickListener = recyclerViewClickListener;
        this.mCallback=mCallback;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView tvProductName, tvProductPrice, tvProductOfferPrice;
            public Button btnAddtocart, btnRemove;
            public ImageView imgWishlistImage;


        public MyViewHolder(View view) {
            super(view);

            tvProductName = view.findViewById(R.id.wishlist_product_name);
            tvProductOfferPrice = view.findViewById(R.id.wishlist_offer_price_text);
            imgWishlistImage = view.findViewById(R.id.wishlist_img);
            tvProductPrice = view.findViewById(R.id.wishlist_actual_price_text);
            btnAddtocart = view.findViewById(R.id.wishlist_addtocart_btn);
            btnRemove = view.findViewById(R.id.wishlist_remove_btn);

            // Both buttons share one handler, so the receiver must compare the passed view's id to
            // choose between removing and adding to cart.
            btnRemove.setOnClickListener(this);
            btnAddtocart.setOnClickListener(this);



        }

        @Override
        public void onClick(View view) {
            recyclerViewClickListener.recyclerViewListClicked(view,this.getPosition());
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_wishlist_layout_cell, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GetWishlistResult wishlistResult = wishlistResultList.get(position);
        holder.tvProductName.setText(wishlistResult.getProductName());
        // The escape is the Indian rupee sign followed by a space, so a price of 499 shows as "₹
        // 499".
        holder.tvProductPrice.setText("\u20B9 "+wishlistResult.getCurrentPrice());
        holder.tvProductOfferPrice.setText("\u20B9 "+wishlistResult.getDiscountedPrice());
        // OR-ing the flag keeps any paint flags already set while adding the strike-through; every
        // bind sets it, so recycled rows stay consistent.
        holder.tvProductPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(100f);
        circularProgressDrawable.start();

        // Center-crops to the view, shows the placeholder drawable while loading, caches both
        // source and transformed images on disk, and schedules this load ahead of normal-priority
        // ones.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.aurvadic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);



        // Only the first product image is shown; the entry's image list needs at least one
        // element, because get(0) on an empty list throws.
        Glide.with(mContext)
                .load(wishlistResultList.get(position).getProductImg().get(0))
                .apply(options)
                .into(holder.imgWishlistImage);


    }

    @Override
    public int getItemCount() {
        return wishlistResultList.size();
    }

    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

    public interface OnItemClick {
        void onClick(GetWishlistResult item, int position);

    }


}
