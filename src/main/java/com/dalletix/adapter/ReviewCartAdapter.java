/*
 * Renders cart lines on a review screen, each with thumbnail, name, variant name, size, the
 * discounted price and the current price struck through. It also totals the discounted prices for
 * the caller. Row taps go back through RecyclerViewClickListener with the holder's position.
 * getTotalAmount reads the same list the rows show, so its result reflects whatever the list holds
 * when called.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.cartresponse.CartResult;

import java.util.List;

public class ReviewCartAdapter extends RecyclerView.Adapter<ReviewCartAdapter.MyViewHolder> {

    private List<CartResult> productResultList;
    private Context mContext;
    private RecyclerViewClickListener itemListener;

    public ReviewCartAdapter(Context mContext, List<CartResult> productResultList, RecyclerViewClickListener itemListener) {
        this.mContext = mContext;
        this.productResultList = productResultList;
        this.itemListener = itemListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.review_cart_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.tvProductname.setText(productResultList.get(position).getProductName());
        // The thumbnail is the first variant image; an empty list leaves an empty URL.
        List<String> variantImages = productResultList.get(position).getVariantImg();
        // The sold-by view shows the variant name.
        holder.tvsoldby.setText(productResultList.get(position).getVariantName());
        holder.tvSize.setText(productResultList.get(position).getProductSize());
        String imageUrl = variantImages.isEmpty() ? "" : variantImages.get(0);

        // A new spinner per bind gives each row its own animating placeholder while its thumbnail
        // loads.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(40f);
        circularProgressDrawable.start();

        // Crops to fill, caches on disk with the ALL strategy and raises the request priority
        // above normal.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(imageUrl)
                .apply(options)
                .into(holder.thumbnail);
        holder.tvProductname.setText(productResultList.get(position).getProductName());
        // The payable price shown is the discounted price, and the current price below is the
        // crossed-out reference.
        holder.cart_actual_price.setText(String.valueOf("₹ " + productResultList.get(position).getDiscountedPrice()));

        String discountedPriceText = String.valueOf(productResultList.get(position).getDiscountedPrice());
        String currentPriceText = String.valueOf(productResultList.get(position).getCurrentPrice());
        holder.tvCutPrice.setText(String.valueOf("₹ " + productResultList.get(position).getCurrentPrice()));
        // OR-ing the flag keeps the view's existing paint flags while adding strike-through.
        holder.tvCutPrice.setPaintFlags(holder.tvCutPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }


    @Override
    public int getItemCount() {
        return productResultList.size();
    }

    /**
     * Sums discounted prices over the whole list, not only the visible rows; an empty list gives
     * 0.0, and lines at 120 and 80 give 200.0.
     */
    public double getTotalAmount() {
        double totalAmount = 0.0;
        for (int i = 0; i < productResultList.size(); i++) {
            totalAmount = totalAmount +  productResultList.get(i).getDiscountedPrice();
        }

        return totalAmount;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView thumbnail;
        private TextView cart_actual_price, tvCutPrice, tvSize, tvsoldby;
        private TextView tvProductname;


        public MyViewHolder(View view) {
            super(view);

            tvProductname = view.findViewById(R.id.tv_cart_product_name);
            thumbnail = view.findViewById(R.id.cart_imgProduct);
            tvCutPrice = view.findViewById(R.id.cut_price);
            cart_actual_price = view.findViewById(R.id.tv_actual_price);
            tvSize = view.findViewById(R.id.tv_size);
            tvsoldby = view.findViewById(R.id.tv_sold_by);
            // The whole row is clickable, with the holder acting as its listener.
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getPosition gives the holder's current layout position for the caller to index its
            // data.
            itemListener.recyclerViewListClicked(v, this.getPosition());
        }


    }
    /**
     * Implemented by the owning screen to react to row taps.
     */
    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);

    }
}
