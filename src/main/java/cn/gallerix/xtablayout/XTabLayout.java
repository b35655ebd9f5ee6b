/*
 * Keeps a list of Tab objects and a TabStrip row of their TextViews in step, with selectedPosition
 * marking the highlighted tab and displayNum choosing between equal weights and fixed widths. With
 * a pager attached, data flows one way: setupWithViewPager registers page and adapter listeners,
 * setPagerAdapter registers a data observer, and populateFromPagerAdapter rebuilds every tab from
 * the adapter's titles. Selection always ends in selectTab, which recolours the texts, moves the
 * strip's indicator and centres the tab. A tab tap with a pager only moves the pager, whose
 * onPageSelected then calls back into selectTab.
 */
package cn.gallerix.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with a line under the selected one, scrolling sideways when the tabs do not
 * fit. Tied to a ViewPager (setupWithViewPager) it shows one tab per page titled by the adapter's
 * getPageTitle, follows the paging with its indicator and switches pages on a tab tap. Tabs share
 * the width equally when they fit; setxTabDisplayNum(n) instead sizes every tab to 1/n of the
 * width.
 */
public class XTabLayout extends HorizontalScrollView {
    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#1E88E5");
    private static final int INDICATOR_COLOR = Color.parseColor("#1E88E5");

    private final TabStrip tabStrip;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * -1 means no tab is selected yet; addTab relies on this to select the first tab it receives.
     */
    private int selectedPosition = -1;
    /**
     * 0 or less keeps the weighted layout; a positive value fixes each tab to width / displayNum.
     */
    private int displayNum;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    /**
     * Any change or invalidation of the adapter's data discards all tabs and rebuilds them, so
     * titles and counts never drift from the pages.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }

        @Override
        public void onInvalidated() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The fraction of the drag is passed on, so the indicator slides between tabs while a
            // page moves instead of jumping at the end.
            tabStrip.setIndicatorPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager pager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            // Only the pager this layout is attached to may swap the adapter it mirrors.
            if (viewPager == pager) {
                setPagerAdapter(newAdapter);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to at least the scroll view's width, so weight-1 tabs fill the whole
        // row when they fit and only overflow scrolls.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        tabStrip.indicatorHeight = dp(2);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Appends tab; the first tab added becomes the selected one.
     */
    public void addTab(Tab tab) {
        // Tabs are only appended, and the list is only ever cleared as a whole, so position always
        // equals the tab's index in tabs and in the strip.
        tab.position = tabs.size();
        tabs.add(tab);
        tabStrip.addView(tab.view, tabLayoutParams());
        if (selectedPosition < 0) {
            selectTab(0);
        } else {
            tab.updateView(false);
        }
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /**
     * Height of the line under the selected tab, in pixels; 0 hides it.
     */
    public void setSelectedTabIndicatorHeight(int height) {
        tabStrip.indicatorHeight = height;
        tabStrip.invalidate();
    }

    /**
     * Sizes each tab to 1/num of the layout's width (num <= 0 goes back to equal shares).
     */
    public void setxTabDisplayNum(int num) {
        // The width is read in tabLayoutParams via getWidth, which is 0 before the first layout;
        // the tabs then wrap their content until onMeasure assigns the real share.
        displayNum = num;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabLayoutParams());
        }
        requestLayout();
    }

    /**
     * Shows one tab per page of viewPager's adapter and keeps tabs and pages in step; null
     * detaches from the current pager.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Listeners are removed from the previous pager first, otherwise it would keep moving this
        // indicator after the switch.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
            this.viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        this.viewPager = viewPager;
        if (viewPager == null) {
            // Passing null unregisters the observer from the old adapter and leaves an empty row.
            setPagerAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.addOnAdapterChangeListener(adapterChangeListener);
        setPagerAdapter(viewPager.getAdapter());
    }

    private void setPagerAdapter(@Nullable PagerAdapter adapter) {
        // Unregistering before the swap stops the old adapter's data changes from rebuilding these
        // tabs.
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        pagerAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        // selectedPosition is reset so the first addTab selects tab 0; the pager's current page
        // then replaces that choice below.
        tabs.clear();
        tabStrip.removeAllViews();
        selectedPosition = -1;
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        if (viewPager != null && !tabs.isEmpty()) {
            // Clamped because the current item can exceed the new tab count, e.g. current item 5
            // with 3 pages selects tab 2.
            selectTab(Math.min(viewPager.getCurrentItem(), tabs.size() - 1));
        }
    }

    private void onTabClicked(Tab tab) {
        // Tabs beyond the adapter's count, added by hand through addTab, have no page to show and
        // are only selected locally.
        if (viewPager != null && pagerAdapter != null && tab.position < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab.position);
        } else {
            selectTab(tab.position);
        }
    }

    private void selectTab(int position) {
        // Out-of-range positions, including -1 and any index after the tabs were cleared, are
        // ignored.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        selectedPosition = position;
        for (Tab tab : tabs) {
            tab.updateView(tab.position == position);
        }
        // Offset 0 puts the indicator exactly under the tab, ending any slide left from
        // onPageScrolled.
        tabStrip.setIndicatorPosition(position, 0f);
        final View view = tabs.get(position).view;
        // Posted so the scroll uses the tab's laid-out position. Centring example: layout width
        // 400, tab left 500 and width 100 gives a scroll of 500 - (400 - 100) / 2 = 350; a
        // negative result for an early tab is held at the scroll view's left edge.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (displayNum > 0) {
            return new LinearLayout.LayoutParams(tabWidthForDisplayNum(getWidth()), LayoutParams.MATCH_PARENT);
        }
        // Zero width with weight 1 splits the strip equally among all tabs.
        return new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
    }

    private int tabWidthForDisplayNum(int width) {
        // For example, width 1080 with displayNum 4 gives 270 per tab; an unknown width of 0 falls
        // back to WRAP_CONTENT.
        return displayNum > 0 && width > 0 ? width / displayNum : LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputed from each measure spec, so a resize or rotation keeps each tab at 1/n; the
        // widths are set before super.onMeasure measures the children, so no extra layout pass is
        // needed.
        if (displayNum > 0) {
            int tabWidth = tabWidthForDisplayNum(MeasureSpec.getSize(widthMeasureSpec));
            for (Tab tab : tabs) {
                tab.view.getLayoutParams().width = tabWidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * One tab: its title and its place in the row.
     */
    public final class Tab {
        private int position = -1;
        private final TextView view;

        /**
         * Only newTab creates tabs, so each belongs to this layout and routes its clicks to
         * onTabClicked.
         */
        private Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view.setPadding(dp(12), 0, dp(12), 0);
            view.setTextColor(TEXT_COLOR);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(Tab.this);
                }
            });
        }

        public Tab setText(@Nullable CharSequence text) {
            view.setText(text);
            return this;
        }

        /**
         * Index in the row, or -1 before the tab is added.
         */
        public int getPosition() {
            return position;
        }

        private void updateView(boolean selected) {
            view.setSelected(selected);
            view.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        }
    }

    /**
     * The row of tab views; draws the indicator under the selected tab, sliding towards the next
     * one while a page is dragged.
     */
    private static final class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int indicatorHeight;
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(INDICATOR_COLOR);
        }

        void setIndicatorPosition(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            // Nothing is drawn when the height is 0 or the position names no child, e.g. while the
            // strip is empty during a rebuild.
            if (indicatorHeight <= 0 || position < 0 || position >= getChildCount()) {
                return;
            }
            View current = getChildAt(position);
            float left = current.getLeft();
            float right = current.getRight();
            // Interpolates both edges toward the next tab: current 0..200, next 200..350 and
            // offset 0.25 give an indicator from 50 to 237.5.
            if (offset > 0f && position + 1 < getChildCount()) {
                View next = getChildAt(position + 1);
                left += (next.getLeft() - left) * offset;
                right += (next.getRight() - right) * offset;
            }
            // The indicator occupies the bottom indicatorHeight pixels of the strip, over the tab
            // views drawn just before it.
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
