/*
 * Stand-in for the shizhefei indicator library's BannerComponent (com.shizhefei.view.indicator),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * An indicator and pager that, while auto play runs, advance one page every autoPlayTime ms and
 * wrap to the first page after the last.
 */
public class BannerComponent extends IndicatorViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long autoPlayTime = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };

    /** With indicatorClickable false, a tapped tab does not change the page. */
    public BannerComponent(Indicator indicator, ViewPager viewPager, boolean indicatorClickable) {
        super(indicator, viewPager);
        if (!indicatorClickable) {
            indicator.setOnItemSelectListener(null);
        }
    }

    public void setAutoPlayTime(long autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, autoPlayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }
}
