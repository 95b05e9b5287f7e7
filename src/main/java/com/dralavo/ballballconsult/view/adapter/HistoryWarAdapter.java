/*
 * Lists the entries from a BasketBallDetailBean.DataBean's getHistorys() in a vertical,
 * load-more-enabled RecyclerView, using a single HistoryWarCell for the rows. updateSource pushes
 * that list into the cell, records total and current sizes, and then reports success. The cell
 * holds the rows, so click wiring and getItem both delegate to it. updateMore hands no new rows to
 * the cell; it only reads the cell's count again as the current size.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.view.cell.HistoryWarCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 历史交战
 */
public class HistoryWarAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<BasketBallDetailBean.DataBean> {
    private HistoryWarCell mHistoryWarCell;

    public HistoryWarAdapter(Context context) {
        super(context);
        openLoadMore();
        setLayoutManager(new LinearLayoutManager(context));
        mHistoryWarCell = new HistoryWarCell();
        addCell(mHistoryWarCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }

    public interface OnItemClickListener extends OnAdapterItemClickListener {
    }

    @Override
    public void updateSource(BasketBallDetailBean.DataBean source) {
        // The cell is handed null before initPage and prepare, so each refresh starts from an
        // empty cell. With a null source the cell keeps null, both size setters are skipped, and
        // notifySuccess still runs.
        mHistoryWarCell.updateSource(null);
        initPage();
        prepare();
        mHistoryWarCell.updateSource(source!=null ? source.getHistorys() :null);
        if (source != null) {
            setTotalSize(source.getHistorys().size());
            setCurrentSize(mHistoryWarCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        // The cell is given null before the base class handles the failure, so rows from an
        // earlier load are not left behind.
        mHistoryWarCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mHistoryWarCell.setOnItemClickListener(onItemClickListener);
    }

    public BasketBallDetailBean.DataBean.HistorysBean getItem(int position) {
        return mHistoryWarCell.getItem(position);
    }

    @Override
    public void updateMore(BasketBallDetailBean.DataBean moreSource) {
        prepare();
        setCurrentSize(mHistoryWarCell.getCount());
        notifySuccess();
    }
}
