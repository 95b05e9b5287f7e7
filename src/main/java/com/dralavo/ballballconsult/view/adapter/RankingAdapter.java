/*
 * Shows ranking rows in a vertical RecyclerView list with load-more on, through one RankingCell.
 * updateSource gives the cell element 0 of the DataBean's getRank() list, sets total size to that
 * list's length and current size to the cell's count, and then reports success. getItem returns
 * RankBean rows from the cell, and click and failure handling delegate to the cell as well.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.RankingBean;
import com.dralavo.ballballconsult.view.cell.RankingCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

public class RankingAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<RankingBean.DataBean> {
    private RankingCell mRankingCell;
    private int position;


    public RankingAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mRankingCell = new RankingCell();
        addCell(mRankingCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(RankingBean.DataBean source) {
        mRankingCell.updateSource(null);
        initPage();
        prepare();
        // Element 0 is read only when source is non-null. For example, a getRank() list of three
        // elements sets total size to 3, while the cell receives just the first element and
        // current size follows whatever count the cell reports for it.
        mRankingCell.updateSource(source != null ? source.getRank().get(0) : null);
        if (source != null) {
            setTotalSize(source.getRank().size());
            setCurrentSize(mRankingCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mRankingCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mRankingCell.setOnItemClickListener(onItemClickListener);
    }

    public RankingBean.DataBean.RankBean getItem(int position) {
        return mRankingCell.getItem(position);
    }

    @Override
    public void updateMore(RankingBean.DataBean moreSource) {
        // The cell's data is not changed here; only the current size is refreshed from the cell's
        // count.
        prepare();
        setCurrentSize(mRankingCell.getCount());
        notifySuccess();
    }

}
