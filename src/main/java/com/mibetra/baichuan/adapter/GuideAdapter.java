/*
 * Pages a list of guide images in a custom ViewPager. Every page view is built up front, one per
 * bitmap. Each page has its own row of indicator dots, with the dot at that page's index active.
 * The pager reuses these prebuilt views, and a tap on a page asks for a smooth scroll, limited to
 * one every 400 ms and ignored on the last page.
 */
package com.mibetra.baichuan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mibetra.baichuan.R;
import com.mibetra.baichuan.utils.StringUtils;
import com.mibetra.baichuan.widget.MyNewViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends PagerAdapter  {

    /**
     * Source images; null means there are no pages.
     */
    List<Bitmap> bitmaps;
    MyNewViewPager viewPager;
    /**
     * Prebuilt page views at the same indexes as bitmaps, rebuilt every time setBitmaps is called.
     */
    private List<View> pageViews;
    private Context context;

    public GuideAdapter(Context context, MyNewViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
        // bitmaps is still null at this point, so this starts as an empty list.
        pageViews = createPageViews();
    }

    /**
     * Replaces the images and rebuilds every page view from the new list.
     */
    public void setBitmaps(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        this.pageViews = createPageViews();
    }

    @Override
    public int getCount() {
        return bitmaps == null ? 0 : bitmaps.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Returns the prebuilt view for the position and tags it with its index so the click listener
     * can read it; isViewFromObject then matches pages by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        View child = pageViews.get(arg1);
        child.setClickable(true);
        child.setTag(arg1);
        child.setOnClickListener(clickListener);
        ((ViewPager) arg0).addView(child,0);
        return child;
    }

    @Override
    public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        arg0.removeView((View) arg2);
    }

    private List<View> createPageViews(){
        List<View> views  = new ArrayList<View>();
        if (bitmaps != null) {
            for (int i =0;i<bitmaps.size();i++) {
                views.add(createPageView(i));
            }
        }
        return views;
    }

    private View createPageView(int position) {
        final View view_bg = LayoutInflater.from(context).inflate(R.layout.view_guide_bg, null);
        ImageView image = (ImageView) view_bg.findViewById(R.id.bg_image);
        image.setImageBitmap(bitmaps.get(position));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        ViewGroup indicator = (ViewGroup)view_bg.findViewById(R.id.indicator);
        // Every page gets one dot per image, so with 3 images page 1 shows inactive, active,
        // inactive.
        for (int i = 0; i < bitmaps.size() ; i++) {
            boolean active;
            active = position == i;
            indicator.addView(createIndicator(active));
        }
        return view_bg;
    }


    /**
     * Each dot is 8 dp square with 4 dp margins on both sides, so it takes up 16 dp of row width.
     */
    private ImageView createIndicator(boolean active) {
        ImageView iv = new ImageView(context);
        int pixels = StringUtils.dpToPx(8);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pixels,pixels);
        lp.leftMargin = lp.rightMargin = StringUtils.dpToPx(4);
        iv.setImageResource(active ? R.drawable.indicator_active : R.drawable.indicator_inactive);
        iv.setLayoutParams(lp);
        return iv;
    }
    /**
     * Time of the last accepted tap; starting at 0 lets the first tap through.
     */
    long lastClickTime = 0;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!(v.getTag() instanceof Integer)){
                return;
            }
            if(viewPager != null){
            	// With 3 pages, a tap on page 2 gives 3, which is past the last index 2, so
            	// nothing happens; taps on pages 0 and 1 pass this check.
            	int position = (Integer)v.getTag() + 1;
                if(position > bitmaps.size() -1){
                    return ;
                }
                // A tap within 400 ms of the last accepted one is ignored, which matches the
                // scroll duration.
                if(System.currentTimeMillis() - lastClickTime > 400){
                    lastClickTime = System.currentTimeMillis();
                    viewPager.smoothScrollToPage(position-1,400);
                }
            }
        }
    };

}
