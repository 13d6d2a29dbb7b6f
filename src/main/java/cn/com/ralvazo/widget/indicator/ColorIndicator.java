/*
 * Mirrors a ViewPager's pages as a row of text tabs inside a horizontal scroll view.
 * attachViewPager builds one tab per adapter page and registers pageListener, so both swipes and
 * tab clicks end in select. select recolors every tab and scrolls the chosen one toward the
 * center. A tab click moves the pager first, then notifies the optional OnClickTabListener.
 */
package cn.com.ralvazo.widget.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滚动的标签栏：显示 ViewPager 各页标题，选中页标签变色并随翻页滚动到中间；点击标签切换到该页
 */
public class ColorIndicator extends HorizontalScrollView {
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_SELECTED = 0xFFE53935;

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnClickTabListener onClickTabListener;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public ColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnClickTabListener(OnClickTabListener listener) {
        onClickTabListener = listener;
    }

    /** 按 pager 的 adapter 重建标签（adapter 变化后再调用） */
    public void attachViewPager(ViewPager pager) {
        viewPager = pager;
        // Removing before adding stops repeated calls from registering the same listener twice,
        // which would run select twice per page change.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // This is 12 dp of horizontal padding in pixels; at density 2.0 it is 24 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    if (onClickTabListener != null) {
                        onClickTabListener.onClickTab(position);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        select(pager.getCurrentItem());
    }

    void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            // Only the given index is selected. A position outside the tab range clears every
            // tab's selection and skips the scroll below.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (position >= 0 && position < tabs.getChildCount()) {
            View tab = tabs.getChildAt(position);
            // The scroll x puts the tab's center at the view's center. A tab at left 500 with
            // width 100 in a 360-wide view gives 500 - 130 = 370; HorizontalScrollView clamps
            // values past either end.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public interface OnClickTabListener {
        void onClickTab(int position);
    }
}
