/*
 * Shows schedule entries as RecyclerView rows, each inflated from list_item_schedule and showing a
 * time, two team names and a score. updateSource hands in the list and updateMore appends to it in
 * place. getCount, onBindViewHolder and getItem all read that one field, so the row count follows
 * whatever the list holds. A row tap is passed to the listener from setOnItemClickListener as that
 * row's position.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.ScheduleBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.ScheduleAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class ScheduleCell extends RecyclerViewCell<ScheduleCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<ScheduleBean.DataBeanX.DataBean>> {
    private Context context;
    /**
     * Holds the caller's list object itself, not a copy. It stays null until updateSource runs,
     * and getItem and updateMore need it to be non-null.
     */
    private List<ScheduleBean.DataBeanX.DataBean> list;
    private ScheduleAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return new MessageHolder(layoutInflater.inflate(R.layout.list_item_schedule, viewGroup, false));
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(ScheduleAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder messageHolder, final int position) {
        // Binding is skipped while no list has been supplied.
        if (list != null) {
            messageHolder.bindModel(list.get(position));
            // A new click listener is attached on every bind and replaces the one from the row's
            // earlier use. It reports the position captured at bind time, and does nothing while
            // no listener is registered.
            messageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAdapterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void updateSource(List<ScheduleBean.DataBeanX.DataBean> list) {
        this.list = list;
    }

    @Override
    public void updateMore(List<ScheduleBean.DataBeanX.DataBean> moreSource) {
        if (SafeObjects.listSize(moreSource) != 0) {
            // Appends into the same list object passed to updateSource, so the caller's list grows
            // as well.
            list.addAll(moreSource);
        }
    }

    public ScheduleBean.DataBeanX.DataBean getItem(int position) {
        return list.get(position);
    }

    class MessageHolder extends ViewHolderModel<ScheduleBean.DataBeanX.DataBean> {
        private TextView tvTime, tvTeamA, tvTeamB, tvScore;
        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // The four views are looked up once per holder, and bindModel reuses these fields on
            // each rebind.
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvTeamA = (TextView) findViewById(R.id.tv_team_A);
            tvTeamB = (TextView) findViewById(R.id.tv_team_B);
            tvScore = (TextView) findViewById(R.id.tv_score);
        }

        @Override
        public void bindModel(ScheduleBean.DataBeanX.DataBean bean) {
            tvTime.setText(bean.getVsdate());
            tvTeamA.setText(bean.getAname());
            tvTeamB.setText(bean.getHname());
            // Joins getAscore and getHscore with " - ", so values 2 and 1 give "2 - 1". tvTeamA
            // shows getAname, so the first number lines up with that team.
            tvScore.setText(bean.getAscore() + " - " + bean.getHscore());
        }
    }
}
