/*
 * Shows the league match list in a vertical RecyclerView and opens LeagueLibraryActivity for a
 * tapped row. Once the view exists, onViewCreated wires an AmericaAdapter with this fragment as
 * its click, load-more and page-refresh listener, then asks it to refresh. onPageRefresh is also
 * reached from the RefreshLayout through onRefresh. It fetches the list through HttpHandler off
 * the main thread and hands either the data or the failure back to the adapter on the main thread.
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
import com.dralavo.ballballconsult.view.adapter.AmericaAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AmericaFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener, RefreshLayout.OnRefreshListener, AmericaAdapter.OnItemClickListener {

    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows, which onAdapterItemClick reads back by position.
     */
    private AmericaAdapter mAdapter;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_league_match_item;
    }

    @Override
    protected void bindView() {
        // bindView only fills these two fields. onViewCreated dereferences them, so both ids must
        // exist in fragment_league_match_item.
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置分隔线
        MyItemDecoration mItemDecoration = new MyItemDecoration(getActivity(), mLayoutManager.getOrientation());
        // The decoration built above reads the manager's orientation, so setOrientation(VERTICAL)
        // has to come first for the dividers to match the list.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(mItemDecoration);

        // This fragment is registered as the adapter's click, load-more and page-refresh listener.
        // The page-refresh link is how the adapter gets back to onPageRefresh.
        mAdapter = new AmericaAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        //设置mAdapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnPageRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        //设置mRefreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        // The RefreshLayout is disabled right after it gets its listener, and the first load is
        // started through the adapter on the next line.
        mRefreshLayout.setEnabled(false);
        mAdapter.notifyRefresh();//主动下拉刷新
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPageRefresh() {
        // The request runs on the io scheduler and its result arrives on the main thread, because
        // both callbacks touch the adapter and the RecyclerView.
        HttpHandler.create(HomeCreateService.class).getLeagueMatchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<LeagueMatchBean>() {

                    @Override
                    public void onSuccess(LeagueMatchBean value) {
                        //更新数据并通知
                        mAdapter.updateSource(value.getData());
                        // The list is re-enabled in both callbacks, so it ends up enabled
                        // whichever way the request finishes.
                        mRecyclerView.setEnabled(true);
                    }

                    @Override
                    public void onFailure(FailureMessage e) {
                        //网络失败
                        mRecyclerView.setEnabled(true);
                        //通知加载失败
                        mAdapter.notifyFailure();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription's Disposable goes into the disposables collection
                        // inherited from BaseFragment, where it can be disposed along with the
                        // fragment's other requests.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and adapter refresh share one path, since both end in onPageRefresh.
        onPageRefresh();
    }

    @Override
    public void onAdapterItemClick(int position) {
        Intent intent = new Intent(getContext(), LeagueLibraryActivity.class);
        // position indexes the adapter's rows. That row's lid, lname and sid are sent to
        // LeagueLibraryActivity as the id, name and sid extras.
        intent.putExtra("id", mAdapter.getItem(position).getLid());
        intent.putExtra("name", mAdapter.getItem(position).getLname());
        intent.putExtra("sid", mAdapter.getItem(position).getSid());
        startActivity(intent);
    }
}
