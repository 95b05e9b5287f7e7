/*
 * Shows the American leagues of a LeagueMatchBean.DataBean through one AmericaCell, in a vertical
 * list with load-more on and spaced dividers. A refresh, a failure, click listeners and item
 * lookups all go to that single cell, while the base adapter is told the paging sizes.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.cell.AmericaCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 美洲: the American leagues.
 */
public class AmericaAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<LeagueMatchBean.DataBean> {
    private AmericaCell mAmericaCell;

    public AmericaAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mAmericaCell = new AmericaCell();
        addCell(mAmericaCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(LeagueMatchBean.DataBean source) {
        // The cell is emptied before initPage and prepare, so a refresh never keeps the previous
        // rows, even when source is null.
        mAmericaCell.updateSource(null);
        initPage();
        prepare();
        // A null source leaves the cell empty and skips the sizes, but notifySuccess still runs,
        // so it shows as an empty success rather than a failure.
        mAmericaCell.updateSource(source != null ? source.getLeagues().getAmericaBeans() : null);
        if (source != null) {
            // getLeagues() and its America list must be non-null here. With 8 leagues the total is
            // 8, and the current size is whatever count the cell then reports.
            setTotalSize(source.getLeagues().getAmericaBeans().size());
            setCurrentSize(mAmericaCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mAmericaCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mAmericaCell.setOnItemClickListener(onItemClickListener);
    }

    public LeagueMatchBean.DataBean.LeaguesBean.AmericaBean getItem(int position) {
        return mAmericaCell.getItem(position);
    }

    @Override
    public void updateMore(LeagueMatchBean.DataBean moreSource) {
        // moreSource is not read. The method re-runs prepare, re-reads the cell's count as the
        // current size and reports success.
        prepare();
        setCurrentSize(mAmericaCell.getCount());
        notifySuccess();
    }
}
