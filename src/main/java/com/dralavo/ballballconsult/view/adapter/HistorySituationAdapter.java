/*
 * Feeds one list of detail entries into a paged list with a single cell. updateSource empties the
 * cell, resets the paging counters, loads the new entries and shows them. updateMore re-reads how
 * many rows the cell holds. notifyFailure empties the cell before showing the failure row.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;
import com.dralavo.ballballconsult.view.cell.HistorySituationCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 历史交战: the head-to-head results of a football match.
 */
public class HistorySituationAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<TeamSituationBean.DataBean> {
    private HistorySituationCell mHistorySituationCell;

    /**
     * The layout manager and decoration are only stored here. The base applies them on attach and
     * keeps any layout manager the list already has; the decoration leaves space below every row
     * but the last.
     */
    public HistorySituationAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mHistorySituationCell = new HistorySituationCell();
        // This is the only cell, so its rows get view type 0 and adapter positions equal cell
        // positions, which getItem relies on.
        addCell(mHistorySituationCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(TeamSituationBean.DataBean source) {
        mHistorySituationCell.updateSource(null);
        initPage();
        prepare();
        mHistorySituationCell.updateSource(source != null ? source.getFuck_datadetail() : null);
        if (source != null) {
            // The total counts every detail entry, and the current size is what the cell holds.
            // The end of the list asks for more only while current < total, so with 12 entries all
            // held, 12 < 12 fails and no request is made.
            setTotalSize(source.getFuck_datadetail().size());
            setCurrentSize(mHistorySituationCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mHistorySituationCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mHistorySituationCell.setOnItemClickListener(onItemClickListener);
    }

    public TeamSituationBean.DataBean.FuckDatadetailBean getItem(int position) {
        return mHistorySituationCell.getItem(position);
    }

    @Override
    public void updateMore(TeamSituationBean.DataBean moreSource) {
        prepare();
        setCurrentSize(mHistorySituationCell.getCount());
        notifySuccess();
    }
}
