/*
 * Lists the getHome_datadetail() rows of a TeamSituationBean.DataBean in a vertical RecyclerView
 * with load-more on, through one WarTeamACell. updateSource empties the cell, resets paging, and
 * fills the cell with that list. It then sets total size from the list length and current size
 * from the cell's count before reporting success. The cell also serves getItem and receives the
 * click listener, and notifyFailure gives it null ahead of the base failure handling.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;
import com.dralavo.ballballconsult.view.cell.WarTeamACell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 主队近期战绩
 */
public class WarTeamAAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<TeamSituationBean.DataBean> {
    private WarTeamACell mWarTeamACell;

    public WarTeamAAdapter(Context context) {
        super(context);

        openLoadMore();

        setLayoutManager(new LinearLayoutManager(context));
        mWarTeamACell = new WarTeamACell();
        addCell(mWarTeamACell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(TeamSituationBean.DataBean source) {
        // The cell is cleared before initPage and prepare so each refresh starts clean. A null
        // source leaves the cell with null, skips both sizes and still calls notifySuccess; a list
        // of 10 rows sets total size to 10.
        mWarTeamACell.updateSource(null);
        initPage();
        prepare();
        mWarTeamACell.updateSource(source != null ? source.getHome_datadetail() : null);
        if (source != null) {
            setTotalSize(source.getHome_datadetail().size());
            setCurrentSize(mWarTeamACell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mWarTeamACell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mWarTeamACell.setOnItemClickListener(onItemClickListener);
    }

    public TeamSituationBean.DataBean.HomeDatadetailBean getItem(int position) {
        return mWarTeamACell.getItem(position);
    }

    @Override
    public void updateMore(TeamSituationBean.DataBean moreSource) {
        // Only the current size is refreshed from the cell's count; the cell's rows stay as
        // loaded.
        prepare();
        setCurrentSize(mWarTeamACell.getCount());
        notifySuccess();
    }

}
