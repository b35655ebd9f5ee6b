/*
 * Pages through a fixed list of already-built views in a ViewPager and pairs each view with a
 * title at the same index. Views are added to and removed from the container as the pager asks,
 * and each view is its own page key, so isViewFromObject compares identity.
 */
package cn.gallerix.core.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPagerAdapter extends PagerAdapter {

    private List<View> mList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    public CustomViewPagerAdapter(List<View> list, List<String> titleList) {
        this.mList = list;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as the views, so titleList must be at least as
        // long as mList.
        return titleList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the view at this position, and instantiateItem adds the same instance back
        // later.
        container.removeView(mList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mList.get(position));

        return mList.get(position);
    }
}
