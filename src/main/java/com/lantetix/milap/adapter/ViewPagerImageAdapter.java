/*
 * Pages through banner images in a ViewPager, one inflated layout per banner. instantiateItem
 * inflates a page, loads the banner's file URL into its DoubleTapView and attaches it to the
 * container. destroyItem detaches it, and isViewFromObject matches a page to the key
 * instantiateItem returned.
 */
package com.lantetix.milap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.lantetix.milap.R;
import com.lantetix.milap.response.model.BannerResponseModel;
import com.lantetix.milap.utils.Utility;
import com.lantetix.milap.utils.widgets.DoubleTapView;

import java.util.List;

public class ViewPagerImageAdapter extends PagerAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<BannerResponseModel> _imagePaths;

    public ViewPagerImageAdapter(Context context, List<BannerResponseModel> imagePaths) {
        this._imagePaths = imagePaths;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The page count follows the list given to the constructor, which is held directly rather
        // than copied.
        return this._imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.list_item_banner_image, container,false);
        Utility.loadBannerImage(_imagePaths.get(position).getFileUrl(), (DoubleTapView) viewLayout.findViewById(R.id.double_touch_image_view));
        // The page is attached here; the returned view is also the key ViewPager later passes
        // back.
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast relies on list_item_banner_image having a RelativeLayout as its root.
        container.removeView((RelativeLayout) object);

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Since instantiateItem returns the page view itself, a page matches its key only when it
        // is that same view.
        return view == object;
    }
}
