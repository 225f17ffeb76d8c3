/*
 * Shows product search results in a RecyclerView with name, size, struck-through list price, a
 * computed cash price and the first variant image. The owning screen swaps in a new result list
 * through filterList as the query changes. It receives add-to-cart and wishlist taps through
 * ActiveListeners together with the tapped SearchResult. Every bind and click reads whichever list
 * filterList installed last.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.productsearchresponse.SearchResult;

import java.util.List;

public class ProductListSearchAdapter extends RecyclerView.Adapter<ProductListSearchAdapter.MyProduct> {


    private Context context;
    private List<SearchResult> searchResultList;
    private ActiveListeners listener;


    public ProductListSearchAdapter(Context context, List<SearchResult> searchResultList,ActiveListeners listener) {
        this.context = context;
        this.searchResultList = searchResultList;
        this.listener = listener;
    }


    /**
     * Callbacks for the two buttons on each row; both receive the item looked up at click time and
     * the position the row was bound at.
     */
    public interface ActiveListeners {
        void onEditItemSelectAddtocart(SearchResult model,int position);
        void onItemSelectwishLis(SearchResult searchResult,int position);
    }


    @NonNull
    @Override
    public MyProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_layout_search_cell, parent, false);

        return new MyProduct(v);
    }

    /**
     * Replaces the list reference rather than copying it, then redraws every row, since the new
     * list may differ in length and order.
     */
    public void filterList(List<SearchResult> searchResultList) {
        this.searchResultList = searchResultList;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyProduct holder, int position) {

        final SearchResult searchResult = searchResultList.get(position);
        // A null entry skips the text and image updates, so a recycled holder keeps what it showed
        // for its previous item, though its buttons still get fresh listeners.
        if (searchResult != null) {

            holder.tvProductName.setText(searchResult.getProductName());

            holder.tvProductSize.setText(searchResult.getSize());
            holder.tvproductPriceCross.setPaintFlags(holder.tvproductPriceCross.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvproductPriceCross.setText("₹ " + searchResult.getPrice());
            // Both amounts are reduced with intValue before subtracting; for example a price of
            // 500 and a discounted price of 120 shows "₹ 380".
            int cashprice = (searchResult.getPrice().intValue() - searchResult.getDiscountedPrice().intValue());
            holder.tvProductPrice.setText("₹ " + String.valueOf(cashprice));

            // The demom drawable shows while loading and again if the load fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.demom);
            options.error(R.drawable.demom);
            // Takes the first variant image, so each result needs at least one entry in that list.
            Glide.with(context).load(searchResult.getVariantImg().get(0)).apply(options).into(holder.imgProduct);

        }

        holder.tvAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read when the tap happens, so the item passed matches the
                // row's current place, while position is the value from this bind.
                listener.onEditItemSelectAddtocart(searchResultList.get(holder.getAdapterPosition()),position);
            }
        });

        holder.wishlist_make.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelectwishLis(searchResultList.get(holder.getAdapterPosition()),position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return searchResultList.size();

    }

     /**
      * Keeps view references looked up once per inflated row, so binding avoids repeated
      * findViewById calls.
      */
     class MyProduct extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvProductName;
         TextView ProductDescription;
        TextView tvProductSize;
        TextView tvProductPrice;
        TextView tvAddToCart;
         TextView tvproductPriceCross;
        ImageView wishlist_make;


         LinearLayout ll_animate;
        MyProduct(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            ProductDescription = itemView.findViewById(R.id.ProductDescription);
            tvProductPrice = itemView.findViewById(R.id.tvProduct_discount_Price);
            tvAddToCart = itemView.findViewById(R.id.tvAddToCart);
            tvproductPriceCross = itemView.findViewById(R.id.tvProductPriceCross);
            wishlist_make = itemView.findViewById(R.id.wishlist_make);

        }
    }

}
