/*
 * Hosts the main screen: a bottom tab bar with four pages (discovery, football, basketball,
 * league) shown in a pager that cannot be swiped, so pages change only when a tab is tapped. The
 * intent's "type" and "url" extras decide whether a center button is added to the tab bar. Tapping
 * that button opens GameActivity with the url. Leaving by back takes two presses within two
 * seconds. bindView supplies the pager and tab bar, which onViewCreated then configures.
 */
package com.dralavo.ballballconsult.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.view.fragment.BasketBallFragment;
import com.dralavo.ballballconsult.view.fragment.FootballFragment;
import com.dralavo.ballballconsult.view.fragment.HomeFragment;
import com.dralavo.ballballconsult.view.fragment.LeagueFragment;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;

public class HomeActivity extends BaseActivity {

    /**
     * Page positions used by MyAdapter.getFragmentForPage. They must match the order of its
     * tabNames and tabIcons arrays.
     */
    private static final int INDEX_ZERO = 0; //发现页的角标
    private static final int INDEX_ONE = 1; //足球页的角标
    private static final int INDEX_TWO = 2; //篮球页的角标
    private static final int INDEX_THREE = 3; //联赛页的角标

    private SViewPager mSViewPager; //页面容器
    private FixedIndicatorView mFixedIndicatorView; //底部的tab标签栏
    private IndicatorViewPager indicatorViewPager; //tab的适配器 用于关联tab标签 和对应的页面
    /**
     * Read from the intent's "type" extra and 0 when absent. Only the value 2, together with a
     * non-empty url, enables the center button.
     */
    private int type; //跳转类型
    private String url; //跳转地址

    private View centerView; //中间的按钮视图
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It is 0 until the
     * first press.
     */
    private long mExitTime; //退出时间

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

        //接收外部传来的type和url 方便跳转页面
        type = getIntent().getIntExtra("type", 0);
        url = getIntent().getStringExtra("url");

        //设置标签选中与未选中的文字颜色
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#14b13c"), Color.GRAY));

        //type为2且url非空时添加中间按钮
        if (type == 2 && !TextUtils.isEmpty(url)) {
            // Inflated with the tab bar as parent only for layout parameters and not attached
            // (false). setCenterView is what places it.
            centerView = getLayoutInflater().inflate(R.layout.tab_main_center, mFixedIndicatorView, false);
            mFixedIndicatorView.setCenterView(centerView);
            // onClickListener is a field that is initialized when the activity object is
            // constructed. It is already non-null here, even though it is declared further down.
            centerView.setOnClickListener(onClickListener);
        }

        indicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mSViewPager);

        //设置适配器，禁止滑动（只能通过点击标签切换），缓存4页
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mSViewPager.setCanScroll(false);
        // A limit of 4 covers every other page from any tab, so the pager keeps all four pages
        // instead of releasing the ones away from the current tab.
        mSViewPager.setOffscreenPageLimit(4);
    }


    /**
     * Shared click handler. The identity check makes it act only for centerView, which stays null
     * unless the type-2 branch ran.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == centerView) { //只处理中间按钮的点击
                Intent intent = new Intent(HomeActivity.this, GameActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    };


    /*
    * pager适配器：显示了那几个tab按钮，
    * */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        /**
         * Parallel arrays: position i uses tabNames[i] and tabIcons[i], and getCount returns
         * tabNames.length (4), so both arrays must keep the same length.
         */
        private String[] tabNames = {"发现","足球","篮球","联赛"};
        private int[] tabIcons = {R.drawable.selector_home, R.drawable.selector_football, R.drawable.selector_basketball, R.drawable.selector_league};

        private LayoutInflater inflater;
        private HomeFragment homeFragment;
        private FootballFragment mFootBallFragment;
        private BasketBallFragment mBasketBallFragment;
        private LeagueFragment mLeagueFragment;

        /**
         * Creates all four fragments once, so getFragmentForPage returns the same instances on
         * every call instead of new ones.
         */
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
            homeFragment = new HomeFragment();
            mFootBallFragment = new FootballFragment();
            mBasketBallFragment = new BasketBallFragment();
            mLeagueFragment = new LeagueFragment();

        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        /*
        * TextView tvTab = (TextView) convertView 这个视图就是标签（Tab）展示的视图
        * */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when one is given. The cast below needs item_tab_top's
            // root to be a TextView.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_tab_top, container, false);
            }
            TextView tvTab = (TextView) convertView;
            tvTab.setText(tabNames[position]);
            // Puts the icon in the top compound-drawable slot, above the label.
            tvTab.setCompoundDrawablesWithIntrinsicBounds(0, tabIcons[position], 0, 0);
            return tvTab;
        }


        //返回每个标签对应的Fragment
        @Override
        public Fragment getFragmentForPage(int position) {
            // Position 0 returns directly, and positions 1 to 3 go through baseFragment. Any
            // position outside 0 to 3 matches no case and returns null.
            BaseFragment baseFragment = null;
            switch (position){
                case INDEX_ZERO:
                    return homeFragment;
                case INDEX_ONE:
                     baseFragment = mFootBallFragment;
                    break;
                case INDEX_TWO:
                     baseFragment = mBasketBallFragment;
                    break;
                case INDEX_THREE:
                     baseFragment = mLeagueFragment;

                    break;
            }
            return baseFragment;
        }
    }
    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press always shows the toast and records the time.
        // For example, a press at 10,000 ms records that time. A press at 11,500 ms differs by
        // 1,500, which is not over 2000, so the activity exits. A press at 12,500 ms instead
        // differs by 2,500 and shows the toast again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            showToast(R.string.msg_app_exit);
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void bindView() {
        mSViewPager = (SViewPager) findViewById(R.id.mSViewPager);
        mFixedIndicatorView = (FixedIndicatorView) findViewById(R.id.mFixedIndicatorView);
    }
}
