/*
 * One page of the football pager. It lists matches from getFootballList for the page number found
 * in its arguments, and opens LeagueMatchDetailActivity for a tapped match. onViewCreated reads
 * that number, builds the vertical RecyclerView and FootballAdapter, and calls notifyRefresh.
 * onPageRefresh makes the request on an io thread and updates the adapter on the main thread.
 */
package com.dralavo.ballballconsult.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.FootballBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.RefreshLayout;
import com.dralavo.ballballconsult.view.activity.LeagueMatchDetailActivity;
import com.dralavo.ballballconsult.view.adapter.FootballAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FootBallItemFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener,
    RefreshLayout.OnRefreshListener, FootballAdapter.OnItemClickListener {

  /**
   * Bundle key for the page number; FootballFragment stores the tab index plus one under it, so
   * tabs 0, 1 and 2 become pages 1, 2 and 3.
   */
  public static final String INTENT_INT_POSITION = "intent_int_position";

  private RefreshLayout  mRefreshLayout;
  private RecyclerView   mRecyclerView;
  private FootballAdapter mAdapter;
  /**
   * Page number from the arguments, passed unchanged to getFootballList on every refresh.
   */
  private int position;

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_football_item;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments must be non-null here or this line throws; a Bundle without the key makes
    // getInt return 0.
    position = getArguments().getInt(INTENT_INT_POSITION);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), manager.getOrientation());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(itemDecoration);
    mAdapter = new FootballAdapter(getActivity());
    mAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this);
    mAdapter.setOnPageRefreshListener(this);
    mAdapter.setOnItemClickListener(this);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setEnabled(false);
    // The adapter already has this fragment as its page-refresh listener, so a refresh callback
    // from it runs onPageRefresh with the position read above.
    mAdapter.notifyRefresh();
  }

  @Override protected void bindView() {
    mRefreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);
    mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

  }

  @Override public void onLoadMore() {

  }

  @Override public void onPageRefresh() {
    HttpHandler.create(HomeCreateService.class)
        .getFootballList(position)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaskObserver<FootballBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Keeps the subscription in the inherited disposables, beside the fragment's other
            // subscriptions.
            disposables.add(d);
          }

          @Override public void onSuccess(FootballBean value) {
            // The response's data list replaces the adapter's contents; on failure the adapter is
            // put into its failure state instead, and the RecyclerView is enabled in both
            // branches.
            mAdapter.updateSource(value.getData());
            mRecyclerView.setEnabled(true);
          }

          @Override public void onFailure(FailureMessage e) {
            mRecyclerView.setEnabled(true);
            mAdapter.notifyFailure();
          }
        });
  }

  @Override public void onRefresh() {

  }

  /**
   * The parameter shadows the position field, so here it is the tapped row index, not the page
   * number; only that row's fid travels, under the "id" extra.
   */
  @Override public void onAdapterItemClick(int position) {
    Intent intent = new Intent(getActivity(), LeagueMatchDetailActivity.class);
    intent.putExtra("id", mAdapter.getItem(position).getFid());
    startActivity(intent);
  }
}
