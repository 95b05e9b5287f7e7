/*
 * Shows the getHomes() entries of a BasketBallDetailBean.DataBean in a vertical RecyclerView list
 * with load-more enabled, using one WarTeamTwoCell. updateSource clears the cell, resets paging,
 * and loads getHomes() into it. It then records total size from the list length and current size
 * from the cell's count before reporting success. getItem returns HomesBean rows held by the cell,
 * and the click listener and failure clearing are also passed to the cell.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.view.cell.WarTeamTwoCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 主队交战表现
 */
public class WarTeamTwoAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<BasketBallDetailBean.DataBean> {
    private WarTeamTwoCell mWarTeamTwoCell;

    public WarTeamTwoAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mWarTeamTwoCell = new WarTeamTwoCell();
        addCell(mWarTeamTwoCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(BasketBallDetailBean.DataBean source) {
        // Clearing the cell before initPage and prepare means a refresh never shows rows from the
        // previous source. A null source skips both size setters but still reports success.
        mWarTeamTwoCell.updateSource(null);
        initPage();
        prepare();
        mWarTeamTwoCell.updateSource(source != null ? source.getHomes() : null);
        if (source != null) {
            setTotalSize(source.getHomes().size());
            setCurrentSize(mWarTeamTwoCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mWarTeamTwoCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mWarTeamTwoCell.setOnItemClickListener(onItemClickListener);
    }

    public BasketBallDetailBean.DataBean.HomesBean getItem(int position) {
        return mWarTeamTwoCell.getItem(position);
    }

    @Override
    public void updateMore(BasketBallDetailBean.DataBean moreSource) {
        // The cell keeps its rows; only the current size is taken again from the cell's count.
        prepare();
        setCurrentSize(mWarTeamTwoCell.getCount());
        notifySuccess();
    }

}
