/*
 * Lists popular products as cards that show each product's first variant image and its variant
 * name. Tapping the image opens SubCategoryActivity for that product. On every bind a new spinning
 * progress drawable is built to serve as the Glide placeholder. The image is then requested with a
 * half-size thumbnail first and a cross-fade into the full image.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalletix.activity.SubCategoryActivity;
import com.dalletix.model.popularproduct.PopularProductResult;

import java.util.List;

public class WellnessProductsAdapter extends RecyclerView.Adapter<WellnessProductsAdapter.MyWellnessProducts> {

    private Context context;
    List<PopularProductResult> wellnessProducts;

    public WellnessProductsAdapter(Context context, List<PopularProductResult> wellnessProducts) {
        this.context = context;
        this.wellnessProducts = wellnessProducts;
    }

    @NonNull
    @Override
    public MyWellnessProducts onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wellness_products_list_layout, parent, false);
        return new MyWellnessProducts(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyWellnessProducts holder, int position) {

        //SET PROGRESS DRAWABLE AS PLACE HOLDER
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(3f);
        circularProgressDrawable.setCenterRadius(25f);
        // An alpha of 255 is fully opaque. The spinner only animates once start() has been called.
        circularProgressDrawable.setAlpha(255);
        circularProgressDrawable.start();

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        //IMAGE URL
        String imgurl_products = wellnessProducts.get(position).getVariantImg().get(0);


        // thumbnail(0.5f) loads a copy at half the target size and shows it until the full image
        // arrives. The cross-fade then blends from the placeholder or thumbnail into the final
        // image.
        Glide.with(context)
                .load(imgurl_products)
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.imgWellnesssProducts);

        holder.tvWellnesssProductsName.setText(wellnessProducts.get(position).getVariantName());
        // The extras come from the position captured at bind time: the product id goes under
        // "product_id" and the variant name under "categoryName".
        holder.imgWellnesssProducts.setOnClickListener(v -> context.startActivity(new Intent(context, SubCategoryActivity.class)
                .putExtra("product_id",wellnessProducts.get(position).getId())
                .putExtra("categoryName",wellnessProducts.get(position).getVariantName())));


    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the stored list, so a null list throws here.
        return wellnessProducts.size();
    }

    public class MyWellnessProducts extends RecyclerView.ViewHolder {

        ImageView imgWellnesssProducts;
        TextView tvWellnesssProductsName;

        public MyWellnessProducts(@NonNull View itemView) {
            super(itemView);

            imgWellnesssProducts = itemView.findViewById(R.id.imgWellnesssProducts);
            tvWellnesssProductsName = itemView.findViewById(R.id.tvWellnesssProductsName);

        }
    }
}
