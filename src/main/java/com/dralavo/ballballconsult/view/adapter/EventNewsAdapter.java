/*
 * Shows the data rows of an EventNewsBean through one EventNewsCell, in a vertical list with
 * load-more and spaced dividers. Unlike the match adapters it takes the whole bean, not a
 * DataBean. Refreshes and failures empty the cell first, and clicks and getItem go to it.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.EventNewsBean;
import com.dralavo.ballballconsult.view.cell.EventNewsCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 赛事新闻: the event news rows.
 */
public class EventNewsAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<EventNewsBean> {
    private EventNewsCell mEventNewsCell;

    public EventNewsAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mEventNewsCell = new EventNewsCell();
        addCell(mEventNewsCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(EventNewsBean source) {
        // Clearing before initPage and prepare means a refresh starts from zero rows, even when
        // source is null.
        mEventNewsCell.updateSource(null);
        initPage();
        prepare();
        // A null source shows no rows and sets no sizes, but still ends in notifySuccess.
        mEventNewsCell.updateSource(source != null ? source.getData() : null);
        if (source != null) {
            // getData() must be non-null when source is set. For example, 15 news items give a
            // total of 15, and the current size is the cell's count afterwards.
            setTotalSize(source.getData().size());
            setCurrentSize(mEventNewsCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mEventNewsCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mEventNewsCell.setOnItemClickListener(onItemClickListener);
    }

    public EventNewsBean.DataBean getItem(int position) {
        return mEventNewsCell.getItem(position);
    }

    @Override
    public void updateMore(EventNewsBean moreSource) {
        // moreSource is ignored. Only prepare, a re-read of the cell's count and a success notice
        // run.
        prepare();
        setCurrentSize(mEventNewsCell.getCount());
        notifySuccess();
    }
}
