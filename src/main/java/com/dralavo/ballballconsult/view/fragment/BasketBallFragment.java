/*
 * Hosts three tabs over a ViewPager, and each page is a BasketBallItemFragment. onViewCreated
 * styles the indicator's scroll bar and tab text, then joins indicator and pager in an
 * IndicatorViewPager. Its MyAdapter builds one tab view and one page per entry of names. Each page
 * receives its tab number, counted from 1, as an argument that picks the list it loads.
 */
package com.dralavo.ballballconsult.view.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.util.DisplayUtil;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class BasketBallFragment extends BaseFragment {

    //标题栏
    private String[] names = {"即时", "完场", "赛程"};
    /**
     * Assigned in onViewCreated and used by MyAdapter.getViewForTab to inflate tab views.
     */
    private LayoutInflater inflate;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Nothing in this class assigns index, so it keeps Java's default of 0.
     */
    private int index;
    private ViewPager mViewPager;
    private Indicator mFixedIndicatorView;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_basketball;
    }

    @Override
    protected void bindView() {
        mViewPager = (ViewPager) findViewById(R.id.bViewPager);
        mFixedIndicatorView = (Indicator) findViewById(R.id.bFixedIndicatorView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = getResources();
        // With index at 0 this installs a red ColorBar of size 5. Case 1 would place a size-0 bar
        // at CENTENT_BACKGROUND, and case 2 a size-5 bar at TOP.
        switch (index) {
            case 0:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 5));
                break;
            case 1:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 0, ScrollBar.Gravity.CENTENT_BACKGROUND));
                break;
            case 2:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 5, ScrollBar.Gravity.TOP));
                break;
        }
        float unSelectSize = 16;
        // Selected text is 1.2 times the unselected size: 16 × 1.2 = 19.2.
        float selectSize = unSelectSize * 1.2f;

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // A limit of 3 on each side is more than the two neighbours any of the three pages can
        // have, so every created page stays alive.
        mViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        // inflate is set before setAdapter because getViewForTab uses it whenever tab views are
        // built.
        inflate = LayoutInflater.from(getActivity());
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // A new tab view is inflated only when none is offered for reuse. The cast below
            // requires item_tab_top's root to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside names; for positions 0 to 2 it leaves the value
            // unchanged.
            textView.setText(names[position % names.length]);
            int padding = DisplayUtil.dipToPix(getContext(), 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            BasketBallItemFragment itemFragment = new BasketBallItemFragment();
            Bundle args = new Bundle();
            // Pager positions start at 0, but position + 1 is stored, so tabs 0, 1 and 2 send 1, 2
            // and 3 to getBasketBallList.
            args.putInt(BasketBallItemFragment.INTENT_INT_POSITION, position + 1);
            itemFragment.setArguments(args);
            return itemFragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the ViewPager that no existing page keeps its position, so pages
            // are rebuilt when the adapter reports a change.
            return PagerAdapter.POSITION_NONE;
        }
    }

}
