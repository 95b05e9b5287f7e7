/*
 * Lists the getAway_datadetail() rows of a TeamSituationBean.DataBean in a vertical,
 * load-more-enabled RecyclerView using one WarTeamBCell. It follows the same refresh path as the
 * getHome_datadetail() adapter. The cell is emptied, paging is reset, the list is loaded, total
 * size is set from the list length and current size from the cell, and success is reported.
 * getItem returns AwayDatadetailBean rows from the cell, and clicks go through it.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;
import com.dralavo.ballballconsult.view.cell.WarTeamBCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 客队近期战绩
 */
public class WarTeamBAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<TeamSituationBean.DataBean> {
    private WarTeamBCell mWarTeamBCell;

    public WarTeamBAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mWarTeamBCell = new WarTeamBCell();
        addCell(mWarTeamBCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(TeamSituationBean.DataBean source) {
        // The clear-then-reset order keeps earlier rows out of the new page. With a null source
        // the cell gets null, neither size is set, and notifySuccess still runs.
        mWarTeamBCell.updateSource(null);
        initPage();
        prepare();
        mWarTeamBCell.updateSource(source != null ? source.getAway_datadetail() : null);
        if (source != null) {
            setTotalSize(source.getAway_datadetail().size());
            setCurrentSize(mWarTeamBCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        // The cell is handed null before the base class handles the failure.
        mWarTeamBCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mWarTeamBCell.setOnItemClickListener(onItemClickListener);
    }

    public TeamSituationBean.DataBean.AwayDatadetailBean getItem(int position) {
        return mWarTeamBCell.getItem(position);
    }

    @Override
    public void updateMore(TeamSituationBean.DataBean moreSource) {
        // The cell is left untouched; the current size is read again from its count.
        prepare();
        setCurrentSize(mWarTeamBCell.getCount());
        notifySuccess();
    }

}
