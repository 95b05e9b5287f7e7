/*
 * Stand-in for the shizhefei indicator library's IndicatorViewPager (com.shizhefei.view.indicator),
 * which no registry serves: written from the app's own calls.
 */
package com.shizhefei.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds an indicator to a pager: a tapped tab selects its page, a selected page selects its tab.
 */
public class IndicatorViewPager {

    protected final Indicator indicator;
    protected final ViewPager viewPager;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        indicator.setOnItemSelectListener(position -> viewPager.setCurrentItem(position, false));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentItem(position);
            }
        });
    }

    /** Gives the tabs to the indicator and the pages to the pager. */
    public void setAdapter(IndicatorPagerAdapter adapter) {
        indicator.setAdapter(adapter);
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /** Tabs for the indicator plus the pager's adapter. */
    public interface IndicatorPagerAdapter extends Indicator.IndicatorAdapter {
        PagerAdapter getPagerAdapter();
    }

    /** Pages are fragments from getFragmentForPage, kept by a FragmentPagerAdapter. */
    public abstract static class IndicatorFragmentPagerAdapter implements IndicatorPagerAdapter {

        private final FragmentPagerAdapter pagerAdapter;

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            pagerAdapter = new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return getFragmentForPage(position);
                }

                @Override
                public int getCount() {
                    return IndicatorFragmentPagerAdapter.this.getCount();
                }

                @Override
                public int getItemPosition(Object object) {
                    return IndicatorFragmentPagerAdapter.this.getItemPosition(object);
                }
            };
        }

        public abstract Fragment getFragmentForPage(int position);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }

    /** Pages are views from getViewForPage, added to the pager while alive. */
    public abstract static class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {

        private final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = getViewForPage(position, null, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        @Override
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }
    }
}
