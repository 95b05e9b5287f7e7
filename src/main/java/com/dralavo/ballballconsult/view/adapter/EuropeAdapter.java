/*
 * Shows the European leagues of a LeagueMatchBean.DataBean through one EuropeCell, in a vertical
 * list with load-more and spaced dividers. The refresh and failure paths both empty the cell
 * first. Listeners and getItem pass to the cell, and the sizes go to the base adapter.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.cell.EuropeCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 欧洲: the European leagues.
 */
public class EuropeAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<LeagueMatchBean.DataBean> {
    private EuropeCell mEuropeCell;

    public EuropeAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mEuropeCell = new EuropeCell();
        addCell(mEuropeCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(LeagueMatchBean.DataBean source) {
        // The cell is cleared before initPage and prepare, so a refresh drops every earlier league
        // even on a null source.
        mEuropeCell.updateSource(null);
        initPage();
        prepare();
        // With a null source the cell stays empty and the sizes are left alone, yet notifySuccess
        // still runs.
        mEuropeCell.updateSource(source != null ? source.getLeagues().getEuropeBeans() : null);
        if (source != null) {
            // getLeagues() and getEuropeBeans() must be non-null for a non-null source. 10 leagues
            // set the total to 10, and the current size is the cell's count after loading.
            setTotalSize(source.getLeagues().getEuropeBeans().size());
            setCurrentSize(mEuropeCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mEuropeCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mEuropeCell.setOnItemClickListener(onItemClickListener);
    }

    public LeagueMatchBean.DataBean.LeaguesBean.EuropeBean getItem(int position) {
        return mEuropeCell.getItem(position);
    }

    @Override
    public void updateMore(LeagueMatchBean.DataBean moreSource) {
        // The argument is ignored. The method re-runs prepare, takes the cell's count as the
        // current size and signals success.
        prepare();
        setCurrentSize(mEuropeCell.getCount());
        notifySuccess();
    }
}
