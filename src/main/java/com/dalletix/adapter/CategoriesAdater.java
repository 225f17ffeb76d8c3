/*
 * Shows category groups as image tiles with the group name below. Tapping a tile's image opens
 * SubCategoryActivity with that entry's id under "product_id". Each bind loads the first category
 * image through Glide: a half-size thumbnail shows first, then the full image cross-fades in, with
 * a spinning placeholder shown until then.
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
import com.dalletix.model.category.CategoryResult;

import java.util.List;

public class CategoriesAdater extends RecyclerView.Adapter<CategoriesAdater.MyCategories> {
    private Context context;
    int images[];

    List<CategoryResult> categoryList;

    public CategoriesAdater(Context context, List<CategoryResult> categoryList){

        this.context = context;
        this.images = images;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public MyCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.categories_list_layout, parent, false);
        return new MyCategories(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCategories holder, int position) {

        // The placeholder ring, with a 25 px radius and a 3 px stroke, keeps spinning until the
        // image arrives.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(3f);
        circularProgressDrawable.setCenterRadius(25f);
        circularProgressDrawable.setAlpha(255);
        circularProgressDrawable.start();

        // Center-crop, full disk caching and high priority apply to this load. Combined with
        // thumbnail(0.5f) below, Glide first shows a copy at half the target size, then
        // cross-fades to the full image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(circularProgressDrawable)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        // Each category must have at least one image, since get(0) throws on an empty list.
        Glide.with(context)
                .load(categoryList.get(position).getCategoryImg().get(0))
                .thumbnail(0.5f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.imgcategories);



        // The tile text is the group name, while the tap passes the id of the same list entry.
        holder.tvcategoriesname.setText(categoryList.get(position).getGroupName());

        holder.imgcategories.setOnClickListener(v -> {
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
            // Activity. The position used for the id is the one captured at bind time.
            context.startActivity(new Intent(context, SubCategoryActivity.class).putExtra("product_id",categoryList.get(position).getId()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        });


    }

    @Override
    public int getItemCount() {
        return  categoryList.size();
    }

    public class MyCategories extends RecyclerView.ViewHolder{


        ImageView imgcategories;
        TextView tvcategoriesname;
        public MyCategories(@NonNull View itemView) {
            super(itemView);

            imgcategories=itemView.findViewById(R.id.imgcategories);
            tvcategoriesname=itemView.findViewById(R.id.tvcategoriesname);
        }
    }
}
