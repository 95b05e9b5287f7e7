/*
 * Shows a league's getMainStreamBeans() entries as a vertical RecyclerView list with load-more
 * turned on, with one MainStreamCell holding every row. A LeaguesBean passed to updateSource is
 * unpacked into the cell. Current size is then set from the cell's count and total size from the
 * list length, and success is reported. Clicks, item lookup and failure clearing all go straight
 * to the cell, and updateMore only re-reads the cell's count as the current size.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.view.cell.MainStreamCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

public class MainStreamAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<LeagueMatchBean.DataBean.LeaguesBean> {
    private MainStreamCell mLeagueMatchCell;

    public MainStreamAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mLeagueMatchCell = new MainStreamCell();
        addCell(mLeagueMatchCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(LeagueMatchBean.DataBean.LeaguesBean source) {
        // Clearing the cell and resetting paging come first, so old rows never mix with the new
        // list. A null source leaves the cell holding null and skips both size setters, yet
        // notifySuccess is still called; the failure path is reached only through notifyFailure.
        mLeagueMatchCell.updateSource(null);
        initPage();
        prepare();
        mLeagueMatchCell.updateSource(source != null ? source.getMainStreamBeans() : null);
        if (source != null) {
            setCurrentSize(mLeagueMatchCell.getCount());
            setTotalSize(source.getMainStreamBeans().size());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mLeagueMatchCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mLeagueMatchCell.setOnItemClickListener(onItemClickListener);
    }

    public LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean getItem(int position) {
        return mLeagueMatchCell.getItem(position);
    }

    @Override
    public void updateMore(LeagueMatchBean.DataBean.LeaguesBean moreSource) {
        // The cell's data is left unchanged by this call, and the current size is taken from
        // whatever the cell already holds.
        prepare();
        setCurrentSize(mLeagueMatchCell.getCount());
        notifySuccess();
    }
}
