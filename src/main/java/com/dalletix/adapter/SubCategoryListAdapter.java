/*
 * Binds each subcategory to a row that shows its name and an image loaded by Glide. Tapping the
 * image opens ProductListActivity for that subcategory. The list given to the constructor is kept
 * by reference, so its size is what getItemCount reports, and its entries are read directly on
 * every bind.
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
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.ProductListActivity;
import com.dalletix.model.SubcategoryResult;

import java.util.List;

public class SubCategoryListAdapter extends RecyclerView.Adapter<SubCategoryListAdapter.MyViewHolder> {

    private Context mContext;
    private List<SubcategoryResult> SubCategoryResults;

    /**
     * Only title and thumbnail are looked up, so count and overflow stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;
        public ImageView thumbnail, overflow;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.sub_category_name);
            thumbnail = view.findViewById(R.id.sub_categories_img);
        }
    }


    public SubCategoryListAdapter(Context mContext, List<SubcategoryResult> subCategoryResults) {
        this.mContext = mContext;
        this.SubCategoryResults = subCategoryResults;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_category_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryListAdapter.MyViewHolder holder, int position) {
        holder.title.setText(SubCategoryResults.get(position).getSubCategoryName());

        // strip the surrounding brackets from the image value's string form
        String imgUrl = SubCategoryResults.get(position).getSubCategoryImg().toString();
        // Drops the first and last characters of the value's string form, so "[a.png]" becomes
        // "a.png". A string shorter than two characters makes substring throw
        // StringIndexOutOfBoundsException.
        imgUrl = imgUrl.substring(1,imgUrl.length()-1);


        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
        circularProgressDrawable.setCenterRadius(50f);
        circularProgressDrawable.setStrokeWidth(3f);
        circularProgressDrawable.setAlpha(1);
        circularProgressDrawable.setBackgroundColor(mContext.getResources().getColor(R.color.dark_grey));
        circularProgressDrawable.setProgressRotation(2f);
        circularProgressDrawable.start();

        // The placeholder drawable shows while the image loads and the error drawable replaces it
        // if the load fails. DiskCacheStrategy.ALL keeps both the original and the transformed
        // image on disk.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.capsule_logo)
                .error(R.drawable.aurvadic)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(imgUrl)
                .apply(options)
                .into(holder.thumbnail);

        // The click handler uses the position captured when the row was bound, not the row's
        // position at click time.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ProductListActivity receives the subcategory id under the extra key
                // "product_id".
                mContext.startActivity(new Intent(mContext, ProductListActivity.class)
                        .putExtra("product_id",SubCategoryResults.get(position).getSubCategoryId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the size straight from the stored list, so a null list throws here when the
        // RecyclerView first asks for the count.
        return SubCategoryResults.size();
    }

}
