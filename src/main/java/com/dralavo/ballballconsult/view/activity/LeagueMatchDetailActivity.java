/*
 * Match detail screen built from a single request. bindView fills the view fields, then
 * onViewCreated gives each of the three RecyclerViews its adapter and asks HomeCreateService for
 * the team situation of the "id" extra. The request runs on an io thread and its answer comes back
 * on the main thread. The same response data is handed to all three adapters. A refused bean and a
 * transport or parsing error both reach onFailure through TaskObserver, and each of the three
 * lists is told of the failure.
 */
package com.dralavo.ballballconsult.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseActivity;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.adapter.HistorySituationAdapter;
import com.dralavo.ballballconsult.view.adapter.WarTeamAAdapter;
import com.dralavo.ballballconsult.view.adapter.WarTeamBAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Detail screen for one football match, requested by the match's fid in the "id" extra: the home
 * team's and the away team's recent results and their head-to-head record.
 */
public class LeagueMatchDetailActivity extends BaseActivity {
    private ImageView ivHeaderLeft;//返回按钮
    private TextView tvHeaderTitle;//标题
    private RecyclerView mHomeRecyclerView;//主队近期战绩
    private RecyclerView mAwayRecyclerView;//客队近期战绩
    private RecyclerView mHistoryRecyclerView;//历史交锋
    /**
     * The three adapters are kept as fields because the observer callbacks, which run later, feed
     * them.
     */
    private WarTeamAAdapter aAdapter;
    private WarTeamBAdapter bAdapter;
    private HistorySituationAdapter mAdapter;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_league_match_detail;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        tvHeaderTitle.setText("比赛详情");
        ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The lists move with the outer scroll view.
        aAdapter = new WarTeamAAdapter(this);
        mHomeRecyclerView.setAdapter(aAdapter);
        mHomeRecyclerView.setNestedScrollingEnabled(false);

        bAdapter = new WarTeamBAdapter(this);
        mAwayRecyclerView.setAdapter(bAdapter);
        mAwayRecyclerView.setNestedScrollingEnabled(false);

        mAdapter = new HistorySituationAdapter(this);
        mHistoryRecyclerView.setAdapter(mAdapter);
        mHistoryRecyclerView.setNestedScrollingEnabled(false);

        // HttpHandler builds a new Retrofit for this call, reading the api.host property at this
        // moment. A missing "id" extra is passed on as null.
        HttpHandler.create(HomeCreateService.class).getTeamSituation(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<TeamSituationBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to disposables, which is held by the base
                        // activity.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(TeamSituationBean value) {
                        // Only a bean that TaskObserver saw as successful arrives here. All three
                        // adapters receive the same getData() value, so each must take its own
                        // part from it.
                        aAdapter.updateSource(value.getData());
                        bAdapter.updateSource(value.getData());
                        mAdapter.updateSource(value.getData());
                    }

                    @Override
                    public void onFailure(FailureMessage e) {
                        // The FailureMessage is not read: a network error and a server refusal
                        // look the same on this screen.
                        aAdapter.notifyFailure();
                        bAdapter.notifyFailure();
                        mAdapter.notifyFailure();
                    }
                });
    }

    @Override
    protected void bindView() {
        ivHeaderLeft = (ImageView) findViewById(R.id.iv_header_left);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        mHomeRecyclerView = (RecyclerView) findViewById(R.id.mHomeRecyclerView);
        mAwayRecyclerView = (RecyclerView) findViewById(R.id.mAwayRecyclerView);
        mHistoryRecyclerView = (RecyclerView) findViewById(R.id.mHistoryRecyclerView);
    }
}
