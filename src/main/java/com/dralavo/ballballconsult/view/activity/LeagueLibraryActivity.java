/*
 * Shows one league's schedule and ranking as two tabs over a swipeable pager. The intent's "sid"
 * extra is passed to each page fragment in its arguments, and the "name" extra becomes the header
 * title. bindView must have set the header and pager views before onViewCreated styles the tab
 * indicator and attaches the adapter.
 */
package com.dralavo.ballballconsult.view.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.view.fragment.RankingFragment;
import com.dralavo.ballballconsult.view.fragment.ScheduleFragment;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

public class LeagueLibraryActivity extends BaseActivity {
    private ImageView ivHeaderLeft;//返回按钮
    private TextView tvHeaderTitle;//标题
    private ViewPager mViewPager;
    private Indicator mFixedIndicatorView;//跟tablayout一样的控件,可以自定义代替tablayout
    /**
     * Tab labels. Their count sets the number of pages and the pager's offscreen limit.
     */
    private String[] names = {"赛程", "排行"};


    /**
     * INDEX_ONE is the schedule page at position 0 and INDEX_TWO the ranking page at position 1.
     * INDEX_THREE (2) has no page, because getCount returns 2.
     */
    public static final int INDEX_ONE = 0; //赛程页的角标
    public static final int INDEX_TWO = 1; //排行页的角标
    public static final int INDEX_THREE = 2;
    private IndicatorViewPager indicatorViewPager; //tab的适配器 用于关联tab标签 和对应的页面
    private LayoutInflater inflate;

    private String id;
    private String sid;
    /**
     * Chooses the scroll-bar style in onViewCreated. It is not assigned in this class, so it stays
     * at its default of 0.
     */
    private int index;



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_league_library;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        setOnFinishClickListener();
        Resources resources = getResources();
        id = getIntent().getStringExtra("id");
        sid = getIntent().getStringExtra("sid");
        //设置主标题
        tvHeaderTitle.setText(getIntent().getStringExtra("name"));
        //根据index设置滑动条样式
        switch (index){
            case INDEX_ONE:
                mFixedIndicatorView.setScrollBar(new ColorBar(this, Color.RED, 5));//设置显示bar
                break;
            case INDEX_TWO:
                mFixedIndicatorView.setScrollBar(new ColorBar(this, Color.RED, 0, ScrollBar.Gravity.CENTENT_BACKGROUND));
                break;
            case INDEX_THREE:
                break;
        }


        // Unselected labels use size 16 and the selected label 16 × 1.2 = 19.2, so switching tabs
        // enlarges the newly selected label.
        float unSelectSize = 16;
        float selectSize = unSelectSize * 1.2f;

        //设置选中与未选中的颜色
        int selectColor = resources.getColor(R.color.tab_top_text_3);
        int unSelectColor = resources.getColor(R.color.tab_top_text_3);
        //设置选中与未选中的文字颜色和大小
        mFixedIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor).setSize(selectSize, unSelectSize));
        // names.length is 2, so the page that is off screen is kept rather than released.
        mViewPager.setOffscreenPageLimit(names.length);
        indicatorViewPager = new IndicatorViewPager(mFixedIndicatorView, mViewPager);
        //适配器
        inflate = LayoutInflater.from(getApplicationContext());
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));



    }
    /**
     * Makes the header's back arrow close this screen with finish(). onViewCreated calls it after
     * bindView has set ivHeaderLeft.
     */
    private void setOnFinishClickListener() {
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void bindView() {
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_header_left);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mFixedIndicatorView = (Indicator) findViewById(R.id.mFixedIndicatorView);
    }


    /*
 * pager适配器：显示了那几个tab按钮，
 * */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        //复用或创建标签视图
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.item_tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            // The modulo keeps the index inside names even if a position exceeds the label count.
            textView.setText(names[position % names.length]);
            return convertView;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        //返回每个标签对应的Fragment，并传入sid
        @Override
        public Fragment getFragmentForPage(int position) {
            // Each call builds a new fragment and passes sid to it under the key "sid". sid is
            // null if the intent lacked that extra. Positions other than 0 and 1 match no case and
            // return null.
            BaseFragment baseFragment = null;
            switch (position){
                case INDEX_ONE:
                    ScheduleFragment scheduleFragment = new ScheduleFragment();
                    baseFragment = scheduleFragment;
                    Bundle bundle = new Bundle();
                    bundle.putString("sid",sid);
                    scheduleFragment.setArguments(bundle);
                    break;

                case INDEX_TWO:
                    RankingFragment rankingFragment = new RankingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("sid",sid);
                    rankingFragment.setArguments(bundle2);
                     baseFragment = rankingFragment;
                    break;
            }
            return baseFragment;
        }
    }
}
