/*
 * Builds the home screen from local resources: an auto-playing banner of three drawables above a
 * list of news items read from a raw JSON file. BannerComponent pairs the ViewPager and
 * FixedIndicatorView with the anonymous adapter, and onStart and onStop start and stop its auto
 * play. Gson parses the news list into newBean. That field is kept so a tap can pass the chosen
 * item, plus the Consant images at the same position, to NewsForumDetailActivity.
 */
package com.dralavo.ballballconsult.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.mode.bean.NewsForumBean;
import com.dralavo.ballballconsult.util.Consant;
import com.dralavo.ballballconsult.util.Helper;
import com.dralavo.ballballconsult.view.activity.NewsForumDetailActivity;
import com.dralavo.ballballconsult.view.adapter.NewsForumAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shizhefei.view.indicator.BannerComponent;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class HomeFragment extends BaseFragment implements NewsForumAdapter.OnItemClickListener {

    private ViewPager             mViewPager;
    private FixedIndicatorView    mFixedIndicatorView;
    private BannerComponent       bannerComponent;
    private RecyclerView          mRecyclerView;
    private NewsForumAdapter mAdapter;
    /**
     * Parsed news data set by initView; onAdapterItemClick indexes its data list by the tapped row
     * position.
     */
    private NewsForumBean newBean;

    /**
     * Banner drawables; their count sets the banner page count, and page position shows
     * images[position].
     */
    private int[] images = {R.drawable.ic_banner_1, R.drawable.ic_banner_2, R.drawable.ic_banner_3};

    private IndicatorViewPager.IndicatorViewPagerAdapter adapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {


        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tabs are empty Views, so the indicator shows only its scroll bar and no text for
            // each banner page.
            if (convertView == null) {
                convertView = new View(container.getContext());
            }
            return convertView;
        }


        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            // Reused views skip creation but still get the image for the new position.
            if (convertView == null) {
                convertView = new ImageView(getActivity());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ImageView imageView = (ImageView) convertView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(images[position]);

            return convertView;
        }

        @Override
        public int getCount() {
            return images.length;
        }
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The red ColorBar uses CENTENT_BACKGROUND gravity with size 0 and is set before the
        // BannerComponent is built over the indicator.
        mFixedIndicatorView.setScrollBar(new ColorBar(getActivity(), Color.RED, 0, ScrollBar.Gravity.CENTENT_BACKGROUND));
        // With three banner pages, a limit of 3 keeps all of them in memory.
        mViewPager.setOffscreenPageLimit(3);
        bannerComponent = new BannerComponent(mFixedIndicatorView, mViewPager, false);
        bannerComponent.setAdapter(adapter);
        mRecyclerView.setFocusableInTouchMode(false);
        // Pages advance automatically at an interval of 2500 once startAutoPlay runs in onStart.
        bannerComponent.setAutoPlayTime(2500);
        mAdapter = new NewsForumAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // With nested scrolling off, the RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.notifyRefresh();

        // initView must run after mAdapter is created, because it calls updateSource on it.
        initView();

    }

    private void initView() {
        // Reads the raw newslist resource into a string and parses it with Gson; the whole bean,
        // not just its data list, goes to updateSource.
        String json = Helper.jsonString(getActivity(), R.raw.newslist);
        newBean = new Gson().fromJson(json, new TypeToken<NewsForumBean>() {
        }.getType());
        mAdapter.updateSource(newBean);
    }

    @Override
    protected void bindView() {
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mFixedIndicatorView = (FixedIndicatorView) findViewById(R.id.mFixedIndicatorView);
    }

    @Override
    public void onStart() {
        // bannerComponent is created in onViewCreated, which the fragment lifecycle runs before
        // onStart, so it is set by the time auto play starts.
        super.onStart();
        // 开始自动播放
        bannerComponent.startAutoPlay();
    }

    @Override
    public void onStop() {
        // Pairs with onStart, so the banner stops advancing while the fragment is stopped.
        super.onStop();
        // 停止自动播放
        bannerComponent.stopAutoPlay();
    }


    /**
     * position indexes newBean's data and the Consant.userImg and Consant.img arrays alike. Those
     * arrays must be at least as long as the list, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onAdapterItemClick(int position) {
        Intent intent = new Intent(getActivity(), NewsForumDetailActivity.class);
        Bundle mBundle = new Bundle();
        // The tapped item goes in as a Serializable under "newsBean", and the Consant.userImg and
        // Consant.img ints for the same position go under "userImg" and "img".
        mBundle.putSerializable("newsBean", newBean.getData().get(position));
        mBundle.putInt("userImg", Consant.userImg[position]);
        mBundle.putInt("img", Consant.img[position]);
        intent.putExtras(mBundle);
        startActivity(intent);
    }
}
