/*
 * Shows the getAways() entries of a BasketBallDetailBean.DataBean in a vertical RecyclerView list
 * with load-more on, through one WarTeamOneCell. updateSource first gives the cell null and runs
 * initPage and prepare. It then loads getAways() into the cell, sets total size to that list's
 * length and current size to the cell's count, and reports success. getItem returns AwaysBean rows
 * from the cell, and click handling and failure clearing delegate to it.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.view.cell.WarTeamOneCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 客队交战表现
 */
public class WarTeamOneAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<BasketBallDetailBean.DataBean> {
    private WarTeamOneCell mWarTeamOneCell;

    public WarTeamOneAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mWarTeamOneCell = new WarTeamOneCell();
        addCell(mWarTeamOneCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(BasketBallDetailBean.DataBean source) {
        // A null source leaves the cell holding null and skips both size setters, while
        // notifySuccess is still called. For example, getAways() with 8 entries sets total size to
        // 8.
        mWarTeamOneCell.updateSource(null);
        initPage();
        prepare();
        mWarTeamOneCell.updateSource(source != null ? source.getAways() : null);
        if (source != null) {
            setTotalSize(source.getAways().size());
            setCurrentSize(mWarTeamOneCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mWarTeamOneCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mWarTeamOneCell.setOnItemClickListener(onItemClickListener);
    }

    public BasketBallDetailBean.DataBean.AwaysBean getItem(int position) {
        return mWarTeamOneCell.getItem(position);
    }

    @Override
    public void updateMore(BasketBallDetailBean.DataBean moreSource) {
        // Load-more leaves the cell's data alone and only updates the current size from the cell's
        // count.
        prepare();
        setCurrentSize(mWarTeamOneCell.getCount());
        notifySuccess();
    }

}
