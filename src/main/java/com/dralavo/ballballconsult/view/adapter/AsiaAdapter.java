/*
 * Shows the Asian leagues of a LeagueMatchBean.DataBean through one AsiaCell, in a vertical list
 * with load-more and spaced dividers. Each refresh or failure empties the cell first. Clicks and
 * getItem pass straight to the cell, and the base adapter receives the total and current sizes.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.cell.AsiaCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 亚洲: the Asian leagues.
 */
public class AsiaAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<LeagueMatchBean.DataBean> {
    private AsiaCell mAsiaCell;

    public AsiaAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mAsiaCell = new AsiaCell();
        addCell(mAsiaCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(LeagueMatchBean.DataBean source) {
        // Clearing before initPage and prepare means no old rows survive a refresh, whatever
        // source holds.
        mAsiaCell.updateSource(null);
        initPage();
        prepare();
        // On a null source the cell stays empty, no sizes are set, and notifySuccess is still
        // called.
        mAsiaCell.updateSource(source != null ? source.getLeagues().getAsiaBeans() : null);
        if (source != null) {
            // A non-null source must have non-null getLeagues() and getAsiaBeans(). For example, 5
            // Asian leagues set the total to 5 and the current size to the cell's count.
            setTotalSize(source.getLeagues().getAsiaBeans().size());
            setCurrentSize(mAsiaCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mAsiaCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mAsiaCell.setOnItemClickListener(onItemClickListener);
    }

    public LeagueMatchBean.DataBean.LeaguesBean.AsiaBean getItem(int position) {
        return mAsiaCell.getItem(position);
    }

    @Override
    public void updateMore(LeagueMatchBean.DataBean moreSource) {
        // The incoming moreSource is ignored. Only prepare, a fresh read of the cell's count and a
        // success notice happen.
        prepare();
        setCurrentSize(mAsiaCell.getCount());
        notifySuccess();
    }
}
