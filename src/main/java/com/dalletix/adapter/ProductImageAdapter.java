/*
 * Drives a ViewPager of banners. Each page loads one banner image behind a spinning placeholder
 * and, when tapped, opens CategoriesActivity for the banner's group. instantiateItem builds and
 * attaches each page and destroyItem detaches it. The returned view doubles as the page key that
 * isViewFromObject checks by identity.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalletix.R;
import com.dalletix.activity.CategoriesActivity;
import com.dalletix.model.banner.BannerResult;

import java.util.List;

public class ProductImageAdapter extends PagerAdapter {


    List<BannerResult> bannerList;
    Context applicationContext;
    private String productName;

    public ProductImageAdapter(Context applicationContext, List<BannerResult> bannerList) {
        this.bannerList = bannerList;
        this.applicationContext = applicationContext;
        this.productName = productName;
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        final LayoutInflater layoutInflater = (LayoutInflater) applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the container with attachToRoot false applies its layout params
        // without adding the view; it is added explicitly further down.
        View v = layoutInflater.inflate(R.layout.main_banner_items, view, false);
        ImageView imageView = v.findViewById(R.id.image);

        // A circular spinner on the primary color shows while the image loads; start() is what
        // makes it animate.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(applicationContext);
        circularProgressDrawable.setCenterRadius(50F);
        circularProgressDrawable.setStrokeWidth(3F);
        circularProgressDrawable.setAlpha(255);
        circularProgressDrawable.setBackgroundColor(applicationContext.getResources().getColor(R.color.colorPrimary));
        circularProgressDrawable.setProgressRotation(2F);
        circularProgressDrawable.start();

        // Crops to fill the view, shows the round launcher icon if loading fails, caches on disk
        // with the ALL strategy, and asks Glide to run this request ahead of normal-priority ones.
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(circularProgressDrawable)
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        Glide.with(applicationContext).load(bannerList.get(position).getBannerImg()).
                apply(options)
                .into(imageView);
        view.addView(v, 0);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A banner without a group name does nothing on tap; otherwise its name goes
                    // to the category screen under the "groupName" extra.
                    if (bannerList.get(position).getGroupName()!=null){
                        applicationContext.startActivity(new Intent(applicationContext, CategoriesActivity.class).putExtra("groupName", bannerList.get(position).getGroupName()));
                    }

            }
        });
        return v;
    }

    @Override
    public int getCount() {
        // One page per banner; an empty list leaves the pager blank.
        return bannerList.size();
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
