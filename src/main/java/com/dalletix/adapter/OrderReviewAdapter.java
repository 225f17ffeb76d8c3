/*
 * Shows the products of an order under review: name, variant name, size, discounted price, a
 * struck-through regular price and the variant's first image. Every value except the name comes
 * from the ProductDetailResult's variant, so each entry needs a non-null variant. The row is
 * inflated from the adapter's stored context rather than the parent's.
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
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.productdetail.ProductDetailResult;

import java.util.List;

public class OrderReviewAdapter extends RecyclerView.Adapter<OrderReviewAdapter.myViewHolder> {

    Context context;
    List<ProductDetailResult> productResultList;

    public interface ServiceListListener {
    }

    public OrderReviewAdapter(Context context,List<ProductDetailResult> productResultList) {
        this.context=context;
        this.productResultList=productResultList;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is still passed with attachToRoot false, so the row gets the parent's layout
        // params without being added to it here.
        View view= LayoutInflater.from(context).inflate(R.layout.review_cart_item_layout,parent,false);
        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {
        holder.tv_cart_product_name.setText(productResultList.get(position).getProductName());
        holder.tv_sold_by.setText(productResultList.get(position).getVariant().getVariantName());
        holder.tv_size.setText(productResultList.get(position).getVariant().getSize());

        holder.tv_cart_product_name.setText(productResultList.get(position).getProductName());
        // The discounted price is the one shown plainly, so 450 reads "₹ 450", while the regular
        // price below is crossed out.
        holder.tv_actual_price.setText(String.valueOf("₹ "+productResultList.get(position).getVariant().getDiscountedPrice()));

        String discountedPriceText=String.valueOf(productResultList.get(position).getVariant().getDiscountedPrice());
        String priceText=String.valueOf(productResultList.get(position).getVariant().getPrice());
        holder.cut_price.setText(String.valueOf("₹ "+productResultList.get(position).getVariant().getPrice()));
        // OR-ing keeps other paint flags while adding the strike-through; every bind sets it, so
        // recycled rows stay consistent.
        holder.cut_price.setPaintFlags(holder.cut_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // The same drawable serves as placeholder and error image, so a failed load still shows a
        // picture.
        RequestOptions requestOptions=new RequestOptions();
        requestOptions.placeholder(R.drawable.demom);
        requestOptions.error(R.drawable.demom);
        // get(0) needs the variant's image list to hold at least one element; only the first image
        // is shown.
        Glide.with(context).load(productResultList.get(position).getVariant().getVariantImg().get(0)).apply(requestOptions)
                .into(holder.cart_imgProduct);

    }

    @Override
    public int getItemCount() {
        return productResultList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder{
        TextView tv_cart_product_name,tv_sold_by,tv_size,tv_actual_price,cut_price;
        ImageView cart_imgProduct;

        public myViewHolder(View view) {
            super(view);
            tv_cart_product_name=view.findViewById(R.id.tv_cart_product_name);
            tv_size=view.findViewById(R.id.tv_size);
            tv_sold_by=view.findViewById(R.id.tv_sold_by);
           cut_price=view.findViewById(R.id.cut_price);
           tv_actual_price=view.findViewById(R.id.tv_actual_price);

            cart_imgProduct=view.findViewById(R.id.cart_imgProduct);

        }}

}
