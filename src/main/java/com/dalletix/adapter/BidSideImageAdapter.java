/*
 * Feeds banner images to a ViewPager. Each page inflates a banner layout, loads the banner's image
 * with Glide into its ImageView and is added to the container. The inflated view itself is
 * returned as the page key. The page count follows the banner list, and nothing here notifies the
 * pager when that list changes.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.model.banner.BannerResult;

import java.util.List;

public class BidSideImageAdapter extends PagerAdapter {
    Context applicationContext;
    List<BannerResult> bannerList;
    private String productName;

    public BidSideImageAdapter(Context applicationContext, List<BannerResult> bannerList) {
        this.applicationContext = applicationContext;
        this.bannerList = bannerList;
        this.productName = productName;
    }

    @Override
    public int getCount() {
        return bannerList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object o) {
        // This works because instantiateItem returns the page's root view as its key object.
        return view == o;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.main_banner_items, container, false);
        ImageView imageView = view.findViewById(R.id.image);

        // A spinning ring on the primary color shows as a placeholder while the image loads. The
        // radius of 50 and stroke of 3 are in pixels.
        CircularProgressDrawable circularProgress = new CircularProgressDrawable(applicationContext);
        circularProgress.setCenterRadius(50f);

        circularProgress.setStrokeWidth(3f);
        circularProgress.setAlpha(255);
        circularProgress.setBackgroundColor(applicationContext.getResources().getColor(R.color.colorPrimary));
        circularProgress.setProgressRotation(2f);
        circularProgress.start();

        // Images are center-cropped, cached on disk in both source and transformed form
        // (DiskCacheStrategy.ALL) and loaded at high priority. A failed load shows the round
        // launcher icon.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(circularProgress)
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        Glide.with(applicationContext).load(bannerList.get(position).getBannerImg()).apply(options).into(imageView);

        // The view must be added to the container before it is returned, because the pager only
        // shows children it holds.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page's view, which is the same object returned as the key from
        // instantiateItem.
        container.removeView((View) object);
    }
}
