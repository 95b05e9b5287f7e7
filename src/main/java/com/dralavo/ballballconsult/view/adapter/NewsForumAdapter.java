/*
 * Feeds a NewsForumBean's getData() list into one NewsForumCell, shown as a vertical RecyclerView
 * list with load-more on. updateSource empties the cell, resets paging, and loads the list. It
 * then sets total size to the list length and current size to the cell's count before calling
 * notifySuccess. Click listeners and getItem reach the rows through the cell. notifyFailure gives
 * the cell null before the base class handles the failure.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.NewsForumBean;
import com.dralavo.ballballconsult.view.cell.NewsForumCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 列表适配器
 */
public class NewsForumAdapter extends QHRecyclerViewAdapter implements SimpleMoreDataSourceUpdater<NewsForumBean> {
    private NewsForumCell mNewsForumCell;

    public NewsForumAdapter(Context context) {
        super(context);

        openLoadMore();

        setLayoutManager(new LinearLayoutManager(context));
        mNewsForumCell = new NewsForumCell();
        addCell(mNewsForumCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(NewsForumBean source) {
        // Because the cell is cleared first, a null source ends with the cell holding null and
        // neither size updated, while success is still reported. A list of 20 entries sets total
        // size to 20.
        mNewsForumCell.updateSource(null);
        initPage();
        prepare();
       mNewsForumCell.updateSource(source!=null ? source.getData() :null);
        if (source != null) {
            setTotalSize(source.getData().size());
            setCurrentSize(mNewsForumCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mNewsForumCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mNewsForumCell.setOnItemClickListener(onItemClickListener);
    }

    public NewsForumBean.DataBean getItem(int position) {
        return mNewsForumCell.getItem(position);
    }

    @Override
    public void updateMore(NewsForumBean moreSource) {
        // Load-more leaves the cell's rows as they are and takes the current size again from the
        // cell's count.
        prepare();
        setCurrentSize(mNewsForumCell.getCount());
        notifySuccess();
    }
}
