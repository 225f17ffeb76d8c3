/*
 * Feeds a ViewPager with one page per image of a product detail screen, loading each URL with
 * Glide. Pages are inflated on demand in instantiateItem, attached to the pager container, and
 * later detached in destroyItem. The inflated view itself is returned as the page key, which is
 * why isViewFromObject compares by identity.
 */
package com.dalletix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dalletix.R;
import com.dalletix.model.DetailsBannerImg;
import com.dalletix.model.productdetail.ProductDetailResult;

import java.util.List;

/**
 * Pager with one slide per entry of the image list, each showing that image.
 */
public class ProductDetailImageAdapter extends PagerAdapter {
    List<ProductDetailResult> productDetailResults;
    List<DetailsBannerImg> image;
    private Context context;
    private List<Integer> color;


    public ProductDetailImageAdapter(Context context, List<DetailsBannerImg> image, List<ProductDetailResult> productDetailResults) {
        this.context = context;
        this.productDetailResults = productDetailResults;
        this.image = image;
    }

    @Override
    public int getCount() {
        // The page count follows the image list, so an empty list shows no pages.
        return image.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {

        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the XML root's layout params are not applied here; the
        // view is attached to the container below.
        View pageView = layoutInflater.inflate(R.layout.product_detail_slider_item, null);
        ImageView imageView_bg = pageView.findViewById(R.id.imageView_dtails);
        LinearLayout linearLayout = pageView.findViewById(R.id.linearLayout);

        Glide.with(context).load(image.get(position).getImgString()).into(imageView_bg);

        // The pager expects the page to be in the container before instantiateItem returns, and
        // destroyItem removes this same object.
        view.addView(pageView, 0);
        imageView_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the page view as its key.
        return view == object;
    }
}
