/*
 * Lists every subcategory of every category returned by the API, and records the tapped one in the
 * hosting ProductListSearchFilterActivity's subCategoryFilterValue field. onViewCreated builds the
 * click listener, sets up the RecyclerView, creates an empty list and then starts the request. The
 * response callback flattens each category's subcategories into that same list and attaches a new
 * adapter. The listener and the adapter share subCategoryResultList, so a position reported by the
 * adapter indexes that list.
 */
package com.dalletix.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalletix.R;
import com.dalletix.activity.ProductListSearchFilterActivity;
import com.dalletix.adapter.FilterSubCategoryAdapter;
import com.dalletix.api.ApiClient;
import com.dalletix.api.ApiInterface;
import com.dalletix.model.SubCategoryResults;
import com.dalletix.model.subcategory.CategoryResult;
import com.dalletix.model.subcategory.CategorySubCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterSubCategory extends Fragment {

    /**
     * Stays empty unless a response has a body, a true status and non-empty data.
     */
    private List<SubCategoryResults> subCategoryResultList;
    private RecyclerView recyclerView;
    public String TAG = FilterSubCategory.class.getSimpleName();
    private FilterSubCategoryAdapter.OnClickListener onClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_subcategory_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires this fragment to be hosted by ProductListSearchFilterActivity. A tap
        // only stores the id; applying the filter is left to the activity.
        onClickListener = new FilterSubCategoryAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                ((ProductListSearchFilterActivity) getActivity()).subCategoryFilterValue = subCategoryResultList.get(position).getSubCategoryId();

            }
        };

        recyclerView = view.findViewById(R.id.rv_discount_list);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created before the request starts so the callback can append to it.
        subCategoryResultList = new ArrayList<>();
        callSubcategoryProductAPI();
    }

    private void callSubcategoryProductAPI() {

        ApiInterface apiInterface = ApiClient.getRetrofitClient(getContext()).create(ApiInterface.class);
        apiInterface.getAllSubCategory().enqueue(new Callback<CategorySubCategoryResponse>() {
            @Override
            public void onResponse(@NotNull Call<CategorySubCategoryResponse> call, @NotNull Response<CategorySubCategoryResponse> response) {
                CategorySubCategoryResponse subCategoryResponse = response.body();
                if (subCategoryResponse != null) {
                    // A false status or an empty data list leaves the list empty and shows no
                    // message.
                    if (subCategoryResponse.getMeta().getStatus()) {
                        if (!subCategoryResponse.getData().isEmpty()) {

                            List<SubCategoryResults> allSubCategories = new ArrayList<>();
                            // Order is kept: categories with 3 and 2 subcategories give 5 rows,
                            // first category's rows first.
                            for (CategoryResult categoryResult : subCategoryResponse.getData()) {
                                allSubCategories.addAll(categoryResult.getSubCategory());
                            }
                            subCategoryResultList.addAll(allSubCategories);

                            // The adapter is created only here, so the list has no adapter until
                            // the request succeeds.
                            FilterSubCategoryAdapter adapter = new FilterSubCategoryAdapter(getContext(), subCategoryResultList, onClickListener);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else if (getContext() != null) {
                    // No body to read a message from, so use the HTTP status message
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(@NotNull Call<CategorySubCategoryResponse> call, @NotNull Throwable t) {
                // getContext() is null once the fragment is detached, which can happen before the
                // request finishes.
                if (getContext() != null)
                    Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }
}
