/*
 * Shows one event news item. The "id" extra from the intent is sent through the HomeCreateService
 * request, and the reply fills the author avatar, name, time, city, title, level and group views.
 * bindView looks up every view, and onViewCreated then sets the header, wires the back arrow and
 * starts the request, so bindView must run before onViewCreated. The request's subscription is
 * kept in the inherited disposables collection.
 */
package com.dralavo.ballballconsult.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.EventNewsDetailBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EventNewsDetailActivity extends BaseActivity {
    private TextView tvHeaderTitle;//主标题
    private TextView tvTime;//时间
    private TextView tvCity;//城市
    private TextView tvGrade;//等级
    private TextView tvTitle;//大标题
    private TextView tvLandlord;
    private TextView tvUseName;//使用者的名字
    private TextView tvComeFrom;//来自哪里
    private ImageView ivHeaderLeft;//返回按钮
    private ImageView ivUseLogo;//使用者的logo

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_event_news_detail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        tvHeaderTitle.setText("新闻详情");
        //设置点击返回
        setOnBackClickListener();
        //网络加载图片获得ImageLoader对象
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        //接收上一个界面传过来的id
        String id = getIntent().getStringExtra("id");
        HttpHandler.create(HomeCreateService.class)
                .getEventNewsInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<EventNewsDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the inherited disposables collection,
                        // which this class only adds to.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EventNewsDetailBean value) {
                        // Glide loads the avatar URL asynchronously and ties the request to this
                        // activity's lifecycle through with(this). The text fields below are set
                        // directly from the same data object.
                        Glide.with(EventNewsDetailActivity.this).load(value.getData().getHeadimg())
                                .into(ivUseLogo);
                        tvUseName.setText(value.getData().getUsername());
                        tvTime.setText(value.getData().getCreatetime());
                        tvCity.setText(value.getData().getCity());
                        tvTitle.setText(value.getData().getTitle());
                        tvGrade.setText(value.getData().getLevel());
                        tvComeFrom.setText(value.getData().getGroupname());
                    }

                    // On failure nothing is set, so the views keep their layout defaults, and a
                    // toast says the request failed.
                    @Override
                    public void onFailure(FailureMessage e) {
                        showToast(R.string.error_remote);
                    }
                });
    }

    /**
     * Makes the header's left arrow end this activity. It is called from onViewCreated, after
     * bindView has set ivHeaderLeft.
     */
    private void setOnBackClickListener() {
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Looks up each view by id in activity_event_news_detail. Each cast needs that id to be a
     * TextView or an ImageView in the layout.
     */
    @Override
    protected void bindView() {
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLandlord = (TextView) findViewById(R.id.tv_landlord);
        ivUseLogo = (ImageView) findViewById(R.id.iv_use_logo);
        tvUseName = (TextView) findViewById(R.id.tv_use_name);
        tvComeFrom = (TextView) findViewById(R.id.tv_come_from);
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_header_left);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
    }
}
