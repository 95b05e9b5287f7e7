/*
 * Hosts three tabbed pages of football matches, with a top indicator bound to a ViewPager through
 * IndicatorViewPager. Each page is a FootBallItemFragment. onViewCreated styles the indicator's
 * scroll bar and text transition, then creates the IndicatorViewPager and gives it MyAdapter,
 * which builds a text tab and a fresh child fragment for each position. Tab titles and page count
 * both come from names, so each title in that array adds one page.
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

//足球
public class FootballFragment extends BaseFragment {
    private Indicator             mFixedIndicatorView;
    private ViewPager             mViewpager;
    private IndicatorViewPager indicatorViewPager;
    private       LayoutInflater inflate;
    /**
     * Tab titles; their number is the page count that getCount returns.
     */
    private String[]      names = {"即时", "完场", "赛程"};
    /**
     * Chooses the scroll bar style in onViewCreated; this class never assigns it, so it keeps its
     * default of 0 and the first case applies.
     */
    private int index;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_football;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = getResources();
        // Case 0 gives a red ColorBar of size 5 at default gravity, case 1 one of size 0 with
        // CENTENT_BACKGROUND gravity, and case 2 one of size 5 with TOP gravity. Any other value
        // leaves the scroll bar unset.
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
        // Selected tabs are drawn 1.2 times larger, 19.2 against 16, and take the tab_top_text_2
        // color while the others use tab_top_text_1.
        float selectSize = unSelectSize * 1.2f;

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));

        // With only three pages, a limit of 3 keeps every page alive rather than recreating pages
        // while swiping.
        mViewpager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewpager);
        // inflate is assigned before setAdapter because getViewForTab reads it when the tabs are
        // built.
        inflate = LayoutInflater.from(getActivity());

        // The child fragment manager nests the page fragments under this fragment rather than
        // under the activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

    }

    @Override
    protected void bindView() {
        mViewpager = (ViewPager) findViewById(R.id.mViewPager);
        mFixedIndicatorView = (Indicator) findViewById(R.id.mFixedIndicatorView);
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
            // item_tab_top is inflated only when no view is recycled, and its root must be a
            // TextView because of the cast below.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside names; with three titles and positions 0 to 2, it
            // is simply the position.
            textView.setText(names[position % names.length]);
            // 10 dp is converted to pixels for the screen density and used as left and right
            // padding.
            int padding = DisplayUtil.dipToPix(getContext(), 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call makes a new fragment and stores position + 1, so the first tab asks
            // FootBallItemFragment for page 1.
            FootBallItemFragment itemFragment = new FootBallItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(FootBallItemFragment.INTENT_INT_POSITION, position + 1);
            itemFragment.setArguments(bundle);
            return itemFragment;
        }

        /**
         * POSITION_NONE makes the ViewPager treat every page as removed on each data-set change
         * and rebuild it.
         */
        @Override
        public int getItemPosition(Object object) {
            // 这是ViewPager适配器的特点,有两个值 POSITION_NONE，POSITION_UNCHANGED，默认就是POSITION_UNCHANGED,
            // 表示数据没变化不用更新.notifyDataChange的时候重新调用getViewForPage
            return PagerAdapter.POSITION_NONE;
        }


    }
}
