/*
 * Shows the match schedule for one sid read from the fragment's arguments and opens a match detail
 * screen when an item is tapped. onViewCreated builds a vertical list with dividers on a
 * ScheduleAdapter, registers this fragment for the adapter's callbacks, turns off the pull gesture
 * and calls notifyRefresh. onPageRefresh, also reached from onRefresh, requests the schedule on an
 * io thread and delivers either the data or the failure to the adapter on the main thread.
 * bindView must run before onViewCreated, because it fills both view fields.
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
import com.dralavo.ballballconsult.mode.bean.ScheduleBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.RefreshLayout;
import com.dralavo.ballballconsult.view.activity.BasketBallDetailActivity;
import com.dralavo.ballballconsult.view.adapter.ScheduleAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ScheduleFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener, RefreshLayout.OnRefreshListener, ScheduleAdapter.OnItemClickListener {
    private  RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ScheduleAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_schedule;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), manager.getOrientation());

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(itemDecoration);


        mAdapter = new ScheduleAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnPageRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // Only the gesture is disabled; onRefresh stays registered and, like the adapter's page
        // refresh, calls onPageRefresh.
        mRefreshLayout.setEnabled(false);
        // Runs after the adapter is attached and every listener is set.
        mAdapter.notifyRefresh();
    }

    @Override
    protected void bindView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPageRefresh() {
        // getArguments() must not be null and should carry a "sid" string; a missing key passes
        // null to getScheduleList.
        HttpHandler.create(HomeCreateService.class).getScheduleList(getArguments().getString("sid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<ScheduleBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Joins the disposables container inherited from BaseFragment.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ScheduleBean value) {
                        // The adapter receives the response's data as is, with no unwrapping.
                        mAdapter.updateSource(value.getData());
                        mRecyclerView.setEnabled(true);
                    }

                    @Override
                    public void onFailure(FailureMessage e) {
                        // Re-enabling happens in both branches, so the list is usable after a
                        // failure too.
                        mRecyclerView.setEnabled(true);
                        mAdapter.notifyFailure();
                    }
                });
    }

    @Override
    public void onAdapterItemClick(int position) {
        Intent intent=new Intent(getActivity(), BasketBallDetailActivity.class);
        // Only the item's fid is passed, under the key id, to BasketBallDetailActivity; position
        // must be a valid index into the adapter's items.
        intent.putExtra("id",mAdapter.getItem(position).getFid());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        onPageRefresh();
    }
}
