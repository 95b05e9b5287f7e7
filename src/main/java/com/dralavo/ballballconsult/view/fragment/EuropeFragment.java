/*
 * Shows a vertical list of leagues fetched over the network and opens LeagueLibraryActivity for a
 * tapped row. onViewCreated sets up the RecyclerView, an EuropeAdapter and the RefreshLayout with
 * this fragment as their listener, then calls notifyRefresh on the adapter. onPageRefresh, which
 * onRefresh also calls, requests getLeagueMatchList on an io thread and handles the result on the
 * main thread. There it either replaces the adapter's data or puts the adapter into its failure
 * state.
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
import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.RefreshLayout;
import com.dralavo.ballballconsult.view.activity.LeagueLibraryActivity;
import com.dralavo.ballballconsult.view.adapter.EuropeAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EuropeFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener,
    RefreshLayout.OnRefreshListener, EuropeAdapter.OnItemClickListener {

  private RefreshLayout  mRefreshLayout;
  private RecyclerView   mRecyclerView;
  private EuropeAdapter mAdapter;

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_league_match_item;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), manager.getOrientation());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(itemDecoration);
    // The adapter gets this fragment as its load-more and page-refresh listener before
    // notifyRefresh runs at the end, so any such callback it raises reaches onLoadMore or
    // onPageRefresh.
    mAdapter = new EuropeAdapter(getActivity());
    mAdapter.setOnItemClickListener(this);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnLoadMoreListener(this);
    mAdapter.setOnPageRefreshListener(this);
    mAdapter.setOnItemClickListener(this);
    mRefreshLayout.setOnRefreshListener(this);
    // Pull-to-refresh starts switched off, and nothing in this class turns it back on, so
    // onRefresh only fires if other code enables the layout.
    mRefreshLayout.setEnabled(false);
    mAdapter.notifyRefresh();
  }

  /**
   * Both views are looked up here and used at once in onViewCreated, so this must have run before
   * it or those calls throw NullPointerException.
   */
  @Override protected void bindView() {
    mRefreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);
    mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
  }


  @Override public void onLoadMore() {

  }

  @Override public void onPageRefresh() {
    HttpHandler.create(HomeCreateService.class)
        .getLeagueMatchList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TaskObserver<LeagueMatchBean>() {
          @Override
          public void onSubscribe(Disposable d) {
            // Keeps the subscription in the inherited disposables, beside the fragment's other
            // subscriptions.
            disposables.add(d);
          }

          @Override public void onSuccess(LeagueMatchBean value) {
            // Runs on the main thread because of observeOn above, and replaces the adapter's
            // contents with the response's data list in one call.
            mAdapter.updateSource(value.getData());
            mRecyclerView.setEnabled(true);
          }

          @Override public void onFailure(FailureMessage e) {
            // Both outcomes enable the RecyclerView, so it ends up enabled whether or not the
            // request succeeds.
            mRecyclerView.setEnabled(true);
            mAdapter.notifyFailure();
          }
        });
  }

  @Override public void onRefresh() {
    onPageRefresh();
  }


  @Override public void onAdapterItemClick(int position) {
    Intent intent = new Intent(getContext(), LeagueLibraryActivity.class);
    // The row at position is read three times, and its lid, lname and sid go out as the "id",
    // "name" and "sid" extras, which the receiving activity must read under the same keys.
    intent.putExtra("id", mAdapter.getItem(position).getLid());
    intent.putExtra("name", mAdapter.getItem(position).getLname());
    intent.putExtra("sid", mAdapter.getItem(position).getSid());
    startActivity(intent);
  }
}
