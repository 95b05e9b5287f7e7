/*
 * Shows the list of a BasketBallBean.DataBean through one BasketBallCell, in a vertical list with
 * load-more and spaced dividers. updateSource resets paging and refills the cell, and
 * notifyFailure empties it before the base handling. Row clicks and getItem go to the cell.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.BasketBallBean;
import com.dralavo.ballballconsult.view.cell.BasketBallCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 篮球列表: the basketball matches of one tab.
 */
public class BasketBallAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<BasketBallBean.DataBean> {
    private BasketBallCell mBasketBallCell;

    public BasketBallAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mBasketBallCell = new BasketBallCell();
        addCell(mBasketBallCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(BasketBallBean.DataBean source) {
        // The old rows go before initPage and prepare, so even a null source leaves an empty list,
        // not stale matches.
        mBasketBallCell.updateSource(null);
        initPage();
        prepare();
        // A null source keeps the cell empty and skips the sizes, yet notifySuccess still runs, so
        // the list reads as loaded but empty.
        mBasketBallCell.updateSource(source != null ? source.getList() : null);
        if (source != null) {
            // A non-null source must have a non-null list. 20 matches give a total size of 20, and
            // the current size is the count the cell reports afterwards.
            setTotalSize(source.getList().size());
            setCurrentSize(mBasketBallCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mBasketBallCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mBasketBallCell.setOnItemClickListener(onItemClickListener);
    }

    public BasketBallBean.DataBean.ListBean getItem(int position) {
        return mBasketBallCell.getItem(position);
    }

    @Override
    public void updateMore(BasketBallBean.DataBean moreSource) {
        // moreSource is not used: no rows are appended, only the cell's count is re-read and
        // success reported.
        prepare();
        setCurrentSize(mBasketBallCell.getCount());
        notifySuccess();
    }
}
