/*
 * Shows the list of a FootballBean.DataBean through one FootballCell, in a vertical list with
 * load-more and spaced dividers. updateSource clears the cell, resets paging and refills it, and
 * notifyFailure clears it before the base handling. Row clicks and getItem are delegated to the
 * cell.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.FootballBean;
import com.dralavo.ballballconsult.view.cell.FootballCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 足球列表: the football matches of one tab.
 */
public class FootballAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<FootballBean.DataBean> {
    private FootballCell mFootballCell;

    public FootballAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mFootballCell = new FootballCell();
        addCell(mFootballCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(FootballBean.DataBean source) {
        // The old rows are removed before initPage and prepare, so no stale match survives a
        // refresh, whatever source is.
        mFootballCell.updateSource(null);
        initPage();
        prepare();
        // A null source leaves the cell empty and skips the sizes, but notifySuccess still runs,
        // so it appears as an empty, loaded list.
        mFootballCell.updateSource(source != null ? source.getList() : null);
        if (source != null) {
            // getList() must be non-null when source is set. 12 matches give a total of 12, and
            // the current size is whatever count the cell reports.
            setTotalSize(source.getList().size());
            setCurrentSize(mFootballCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mFootballCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mFootballCell.setOnItemClickListener(onItemClickListener);
    }

    public FootballBean.DataBean.ListBean getItem(int position) {
        return mFootballCell.getItem(position);
    }

    @Override
    public void updateMore(FootballBean.DataBean moreSource) {
        // moreSource is not read. This re-runs prepare, re-reads the cell's count as the current
        // size and reports success.
        prepare();
        setCurrentSize(mFootballCell.getCount());
        notifySuccess();
    }
}
