/*
 * Shows the cups of a LeagueMatchBean.DataBean through one CupMatchCell, in a vertical list with
 * load-more and spaced dividers. A refresh and a failure both begin by emptying the cell. Clicks
 * and item lookups go to that cell, and the base adapter gets the paging sizes.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.cell.CupMatchCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 杯赛: the cups.
 */
public class CupMatchAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<LeagueMatchBean.DataBean> {
    private CupMatchCell mCupMatchCell;

    public CupMatchAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mCupMatchCell = new CupMatchCell();
        addCell(mCupMatchCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(LeagueMatchBean.DataBean source) {
        // Emptying the cell ahead of initPage and prepare keeps old cups from showing after any
        // refresh.
        mCupMatchCell.updateSource(null);
        initPage();
        prepare();
        // A null source leaves no rows and no sizes, but notifySuccess still runs, so it counts as
        // an empty success.
        mCupMatchCell.updateSource(source != null ? source.getLeagues().getCupMatchBeans() : null);
        if (source != null) {
            // When source is set, getLeagues() and getCupMatchBeans() must be non-null. For
            // example, 3 cups give a total of 3, and the current size is the cell's resulting
            // count.
            setTotalSize(source.getLeagues().getCupMatchBeans().size());
            setCurrentSize(mCupMatchCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mCupMatchCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mCupMatchCell.setOnItemClickListener(onItemClickListener);
    }

    public LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean getItem(int position) {
        return mCupMatchCell.getItem(position);
    }

    @Override
    public void updateMore(LeagueMatchBean.DataBean moreSource) {
        // moreSource is never read. This only re-runs prepare, refreshes the current size from the
        // cell and reports success.
        prepare();
        setCurrentSize(mCupMatchCell.getCount());
        notifySuccess();
    }
}
