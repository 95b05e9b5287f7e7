/*
 * Hosts five league-category pages in a ViewPager that is joined to a tab Indicator through
 * IndicatorViewPager. bindView looks up both views. onViewCreated then styles the indicator, sets
 * the tab text transition and attaches MyAdapter, which supplies a TextView tab and a fixed child
 * fragment for each position. Tab labels come from names and pages come from getFragmentForPage,
 * so both must list the categories in the same order, 0 to 4.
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

public class LeagueFragment extends BaseFragment {
    public static final int INDEX_ZERO = 0;
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_THREE = 3;
    public static final int INDEX_FOUR = 4;

    /**
     * Chooses the scroll-bar style in onViewCreated; nothing in this class assigns it, so it keeps
     * its default 0 and the INDEX_ZERO style applies.
     */
    private int index;
    private ViewPager mViewPager;
    private Indicator mFixedIndicatorView;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    /**
     * Tab labels; getCount returns this length, so adding an entry adds a page and needs a
     * matching case in getFragmentForPage.
     */
    private String[] names = {"主流", "欧洲", "亚洲", "美洲", "杯赛"};

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_league;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources res = getResources();
        // Values 3 and 4 fall to default and leave the indicator without a scroll bar set here.
        switch (index) {
            case INDEX_ZERO:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 5));
                break;
            case INDEX_ONE:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 0, ScrollBar.Gravity.CENTENT_BACKGROUND));
                break;
            case INDEX_TWO:
                mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 5, ScrollBar.Gravity.TOP));
                break;
            default:
                break;
        }


        // Tab text grows from 16 to 16 * 1.2 = 19.2 when selected; OnTransitionTextListener moves
        // size and color between the two pairs as the selection changes.
        float unSelectSize = 16;
        float selectSize = unSelectSize * 1.2f;

        int selectColor = res.getColor(R.color.tab_top_text_2);
        int unSelectColor = res.getColor(R.color.tab_top_text_1);
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // Keeps three pages on each side of the current one alive; with five pages, all of them
        // stay created from the middle page 2, while from page 0 page 4 can be destroyed.
        mViewPager.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        // inflate must be set before setAdapter, because the adapter's getViewForTab uses it to
        // build tabs.
        inflate = LayoutInflater.from(getActivity());
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        indicatorViewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

    }

    @Override
    protected void bindView() {
        mViewPager = (ViewPager) findViewById(R.id.mvViewPager);
        mFixedIndicatorView = (Indicator) findViewById(R.id.mFixedIndicatorView);
    }


    /**
     * Creates the five page fragments once and hands back the same instances on every
     * getFragmentForPage call.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private MainStreamFragment mMainFragment;
        private EuropeFragment mEuropeFragment;
        private AsiaFragment mAsiaFragment;
        private AmericaFragment mAmericaFragment;
        private CupMatchFragment mCupMatchFragment;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            mMainFragment=new MainStreamFragment();
            mEuropeFragment=new EuropeFragment();
            mAsiaFragment=new AsiaFragment();
            mAmericaFragment=new AmericaFragment();
            mCupMatchFragment=new CupMatchFragment();
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a tab view when the indicator passes one in; the cast below requires the root
            // of item_tab_top to be a TextView.
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index in range, e.g. position 6 shows names[1].
            textView.setText(names[position % names.length]);
            // Converts 10 dp to pixels for the current screen density and applies it as left and
            // right padding only.
            int padding = DisplayUtil.dipToPix(getContext(), 10);
            textView.setPadding(padding, 0, padding, 0);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Positions outside 0 to 4 return null.
            BaseFragment fragment = null;
            switch (position) {
                case INDEX_ZERO:
                    fragment = mMainFragment;
                    break;
                case INDEX_ONE:
                    fragment = mEuropeFragment;
                    break;
                case INDEX_TWO:
                    fragment = mAsiaFragment;
                    break;
                case INDEX_THREE:
                    fragment = mAmericaFragment;
                    break;
                case INDEX_FOUR:
                    fragment = mCupMatchFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed whenever the data set is
            // notified, so pages are rebuilt rather than kept in place.
            return PagerAdapter.POSITION_NONE;
        }

    }
}
