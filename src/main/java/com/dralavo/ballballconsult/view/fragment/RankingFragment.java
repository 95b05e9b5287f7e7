/*
 * Shows a ranking list for one sid taken from the fragment's arguments. onViewCreated binds a
 * vertical RecyclerView to a RankingAdapter, registers this fragment for page-refresh and
 * item-click callbacks, disables pull-to-refresh and calls notifyRefresh. onPageRefresh fetches
 * the ranking list and hands either the result or the failure to the adapter. bindView fills both
 * view fields and must run before onViewCreated.
 */
package com.dralavo.ballballconsult.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.BaseFragment;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.RankingBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.RefreshLayout;
import com.dralavo.ballballconsult.view.adapter.RankingAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RankingFragment extends BaseFragment implements OnPageRefreshListener,OnLoadMoreListener, RefreshLayout.OnRefreshListener,RankingAdapter.OnItemClickListener{
    private RecyclerView mRecyclerView;
    private RefreshLayout mRefreshLayout;
    private RankingAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), manager.getOrientation());

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(itemDecoration);


        mAdapter = new RankingAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnPageRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The pull gesture is off; the first load comes from notifyRefresh, which is called after
        // all listeners are attached.
        mRefreshLayout.setEnabled(false);
        mAdapter.notifyRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPageRefresh() {
        // Requires arguments holding a "sid" string: if getArguments() returns null this line
        // throws, and a missing key passes null to getRankingList.
        HttpHandler.create(HomeCreateService.class).getRankingList(getArguments().getString("sid"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<RankingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the disposables container inherited from BaseFragment, along
                        // with the fragment's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(RankingBean value) {
                        // The whole data payload goes to the adapter, whereas the league list
                        // unwraps a nested field.
                        mAdapter.updateSource(value.getData());
                        mRecyclerView.setEnabled(true);
                    }

                    @Override
                    public void onFailure(FailureMessage e) {
                        // The list is re-enabled on both success and failure before the adapter is
                        // told of the failure.
                        mRecyclerView.setEnabled(true);
                        mAdapter.notifyFailure();
                    }
                });
    }

    @Override
    public void onAdapterItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // A manual refresh reuses the same request path as the adapter's page refresh.
        onPageRefresh();
    }

    @Override
    protected void bindView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRefreshLayout =(RefreshLayout) findViewById(R.id.mRefreshLayout);
    }
}
