/*
 * Lists category names as tappable text. A tap opens SubCategoryActivity with the category's name
 * under "categoryName" and its subcategory list under "list". The row count and the data shown in
 * each row come from categoryList.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.SubCategoryActivity;
import com.dalletix.model.SubcategoryResult;
import com.dalletix.model.categorygroupname.Category;
import com.dalletix.model.categorygroupname.CategorygroupResult;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

    /**
     * The row count comes from categoryList, so categoryGroupList must be at least as long or the
     * tap throws.
     */
    List<Category> categoryList;
    private Context mContext;
    private List<CategorygroupResult> categoryGroupList;

    public CategoriesAdapter(Context mContext, List<CategorygroupResult> categoryGroupList, List<Category> categoryList) {
        this.mContext = mContext;
        this.categoryGroupList = categoryGroupList;
        this.categoryList = categoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.categories_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Binding reads only from categoryList; the group list is read only when a row is tapped.
        final Category category = categoryList.get(position);
        holder.title.setText(category.getCategoryName());
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<SubcategoryResult> subcategoryResultList = new ArrayList<>();

                // The category group is fetched and getCategory is called, but neither result feeds
                // the intent.
                CategorygroupResult categoryGroup = categoryGroupList.get(position);
                categoryGroup.getCategory();
                List<SubcategoryResult> subcategory = category.getSubcategory();
                Intent intent = new Intent(mContext, SubCategoryActivity.class);
                intent.putExtra("categoryName", category.getCategoryName());

                // The cast requires getSubcategory to return an ArrayList; any other List
                // implementation throws ClassCastException here. The elements must also be
                // Parcelable for the intent to carry them.
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) subcategory);
                // This start uses the adapter's context with no FLAG_ACTIVITY_NEW_TASK, so it
                // relies on that context being an Activity.
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Holds the category name view, which both shows the name and takes the tap.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, count;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.category_text);
        }
    }
}
