/*
 * Shows a list of leagues fetched from the server and opens a league's library screen when one is
 * tapped. onViewCreated wires the RecyclerView, adapter and listeners, disables pull-to-refresh,
 * then asks the adapter to refresh. onPageRefresh, also reached from onRefresh, loads the league
 * list off the main thread and either fills the adapter or reports the failure to it. bindView
 * supplies both views and must run before onViewCreated uses them.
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
import com.dralavo.ballballconsult.view.adapter.MainStreamAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MainStreamFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener, RefreshLayout.OnRefreshListener,MainStreamAdapter.OnItemClickListener {

    private MainStreamAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_league_match_item;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider follows the layout manager's orientation, so it draws between vertical rows.
        MyItemDecoration itemDecoration = new MyItemDecoration(getActivity(), manager.getOrientation());

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(itemDecoration);


        mAdapter = new MainStreamAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnPageRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        // The listener stays registered, but setEnabled(false) keeps the user from starting a
        // pull-to-refresh; loading starts from notifyRefresh instead.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnabled(false);
        // Called last, after every listener is attached, so any callback the adapter makes on
        // refresh finds this fragment registered.
        mAdapter.notifyRefresh();
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void onPageRefresh() {
        // The request runs on the io scheduler and results arrive on the main thread, because the
        // callbacks touch the adapter and views.
        HttpHandler.create(HomeCreateService.class).getLeagueMatchList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<LeagueMatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected in the disposables container inherited from BaseFragment,
                        // together with this fragment's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(LeagueMatchBean value) {
                        // Only the leagues list nested inside the response's data reaches the
                        // adapter.
                        mAdapter.updateSource(value.getData().getLeagues());
                        mRecyclerView.setEnabled(true);
                    }

                    @Override
                    public void onFailure(FailureMessage e) {
                        // Both outcomes re-enable the list, so a failed load does not leave it
                        // disabled.
                        mRecyclerView.setEnabled(true);
                        mAdapter.notifyFailure();
                    }
                });
    }

    @Override
    protected void bindView() {
        mRefreshLayout =(RefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    public void onRefresh() {
        onPageRefresh();
    }

    @Override
    public void onAdapterItemClick(int position) {
        Intent intent=new Intent(getContext(), LeagueLibraryActivity.class);
        // The extras come from the clicked item: its lid, name and sid go under the keys id, name
        // and sid for LeagueLibraryActivity.
        intent.putExtra("id",mAdapter.getItem(position).getLid());
        intent.putExtra("name",mAdapter.getItem(position).getLname());
        intent.putExtra("sid",mAdapter.getItem(position).getSid());
        startActivity(intent);

    }
}
