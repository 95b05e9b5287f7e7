/*
 * Shows one basketball match list, chosen by a position argument, and opens
 * BasketBallDetailActivity for a tapped row. onViewCreated reads that argument and wires a
 * BasketBallAdapter with this fragment as its listeners, then asks it to refresh. onPageRefresh,
 * also reached through onRefresh, fetches the list for that position on the io scheduler and
 * passes the result or the failure to the adapter on the main thread.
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
import com.dralavo.ballballconsult.mode.bean.BasketBallBean;
import com.dralavo.ballballconsult.net.HttpHandler;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.net.message.FailureMessage;
import com.dralavo.ballballconsult.view.RefreshLayout;
import com.dralavo.ballballconsult.view.activity.BasketBallDetailActivity;
import com.dralavo.ballballconsult.view.adapter.BasketBallAdapter;
import com.dralavo.ballballconsult.view.recylcerview.MyItemDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnLoadMoreListener;
import com.dralavo.ballballconsult.view.recylcerview.OnPageRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BasketBallItemFragment extends BaseFragment implements OnPageRefreshListener, OnLoadMoreListener, RefreshLayout.OnRefreshListener, BasketBallAdapter.OnItemClickListener {

    /**
     * Argument key that BasketBallFragment's MyAdapter fills with the tab number, counted from 1.
     */
    public static final String INTENT_INT_POSITION = "intent_int_position";
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private BasketBallAdapter mAdapter;
    /**
     * Copied from the arguments in onViewCreated and sent with each list request. It is separate
     * from the row-index parameter of onAdapterItemClick.
     */
    private int position;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_basketball_item;
    }


    @Override
    protected void bindView() {
        mRefreshLayout = (RefreshLayout) findViewById(R.id.mRefreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments, as MyAdapter does. A Bundle that lacks the
        // key makes getInt return 0.
        Bundle args = getArguments();
        position = args.getInt(INTENT_INT_POSITION);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置分隔线
        MyItemDecoration mItemDecoration = new MyItemDecoration(getActivity(), mLayoutManager.getOrientation());
        // The decoration was built from the manager's orientation, so it follows
        // setOrientation(VERTICAL).
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(mItemDecoration);

        // This fragment serves as the adapter's click, load-more and page-refresh listener, and
        // the adapter reaches onPageRefresh through that listener.
        mAdapter = new BasketBallAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        //设置mAdapter
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this);
        mAdapter.setOnPageRefreshListener(this);
        mAdapter.setOnItemClickListener(this);
        //设置mRefreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        // The RefreshLayout is disabled right after its listener is set; the first load is started
        // through the adapter on the next line.
        mRefreshLayout.setEnabled(false);
        mAdapter.notifyRefresh();//主动下拉刷新
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public void onPageRefresh() {
        // The stored tab number is sent with the request; for example, the second tab sends 2.
        HttpHandler.create(HomeCreateService.class).getBasketBallList(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TaskObserver<BasketBallBean>() {

                    @Override
                    public void onSuccess(BasketBallBean value) {
                        //更新数据并通知
                        mAdapter.updateSource(value.getData());
                        // The list is re-enabled in both callbacks, whichever way the request
                        // ends.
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
                        // Kept in the disposables collection from BaseFragment, so the request can
                        // be disposed with the fragment's others.
                        disposables.add(d);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A RefreshLayout refresh reuses the adapter's page-refresh request.
        onPageRefresh();
    }

    @Override
    public void onAdapterItemClick(int position) {
        Intent intent = new Intent(getActivity(), BasketBallDetailActivity.class);
        // Here position is the tapped row, not the field. That row's fid is sent as the id extra.
        intent.putExtra("id", mAdapter.getItem(position).getFid());
        startActivity(intent);
    }
}
