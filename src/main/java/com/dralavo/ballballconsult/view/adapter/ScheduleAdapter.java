/*
 * Presents schedule rows in a vertical RecyclerView list with load-more enabled, using one
 * ScheduleCell. updateSource clears the cell and runs initPage and prepare. It then gives the cell
 * element 0 of the DataBeanX's getData() list, sets total size from that list's length and current
 * size from the cell, and calls notifySuccess. getItem returns DataBean rows held by the cell, and
 * clicks are wired to the cell.
 */
package com.dralavo.ballballconsult.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.dralavo.ballballconsult.mode.bean.ScheduleBean;
import com.dralavo.ballballconsult.view.cell.ScheduleCell;
import com.dralavo.ballballconsult.view.decoration.SpaceDividerDecoration;
import com.dralavo.ballballconsult.view.recylcerview.OnAdapterItemClickListener;
import com.dralavo.ballballconsult.view.recylcerview.QHRecyclerViewAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;

/**
 * 赛程
 */
public class ScheduleAdapter extends QHRecyclerViewAdapter implements
        SimpleMoreDataSourceUpdater<ScheduleBean.DataBeanX> {
    private ScheduleCell mScheduleCell;

    public ScheduleAdapter(Context context) {
        super(context);

        openLoadMore();

        setLayoutManager(new LinearLayoutManager(context));
        mScheduleCell = new ScheduleCell();
        addCell(mScheduleCell);
        addItemDecoration(new SpaceDividerDecoration(false));
    }
    public interface OnItemClickListener extends OnAdapterItemClickListener{

    }
    @Override
    public void updateSource(ScheduleBean.DataBeanX source) {
        mScheduleCell.updateSource(null);
        initPage();
        prepare();
        // When source is present, total size counts every element of getData() while the cell is
        // built from element 0 alone. A null source skips both size setters but still reports
        // success.
        mScheduleCell.updateSource(source!=null ? source.getData().get(0) :null);
        if (source != null) {
            setTotalSize(source.getData().size());
            setCurrentSize(mScheduleCell.getCount());
        }
        notifySuccess();
    }

    @Override
    public void notifyFailure() {
        mScheduleCell.updateSource(null);
        super.notifyFailure();
    }

    public void setOnItemClickListener(ScheduleAdapter.OnItemClickListener onItemClickListener) {
        mScheduleCell.setOnItemClickListener(onItemClickListener);
    }

    public ScheduleBean.DataBeanX.DataBean getItem(int position) {
        return mScheduleCell.getItem(position);
    }

    @Override
    public void updateMore(ScheduleBean.DataBeanX moreSource) {
        // Load-more does not change the cell's data; it only sets the current size again from the
        // cell's count.
        prepare();
        setCurrentSize(mScheduleCell.getCount());
        notifySuccess();
    }
}
