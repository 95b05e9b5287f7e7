/*
 * Supplies the rows of a RecyclerView list of football matches. The cell holds a list of
 * FootballBean.DataBean.ListBean, reports its size as the row count, and inflates
 * list_item_football rows. Each row's MessageHolder writes one match's score, time, team names,
 * league name and two standings into text views. updateSource replaces the backing list by
 * reference and updateMore appends to it, so updateSource must run first. Row taps are passed on
 * as positions to a FootballAdapter.OnItemClickListener set through setOnItemClickListener.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.FootballBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.FootballAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class FootballCell extends RecyclerViewCell<FootballCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<FootballBean.DataBean.ListBean>> {
    private FootballAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Kept by reference, not copied: the list given to updateSource is the same object updateMore
     * appends into, so a change made by the caller or by this cell shows on both sides.
     */
    private List<FootballBean.DataBean.ListBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_football, parent, false));
    }

    public void setOnItemClickListener(FootballAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        // No row is bound while no list has been set. The click handler captures the position at
        // bind time, and each later bind of the same holder installs a new handler in place of the
        // old one.
        if (list != null) {
            holder.bindModel(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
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
    public void updateSource(List<FootballBean.DataBean.ListBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<FootballBean.DataBean.ListBean> moreSource) {
        // Needs a non-null list from an earlier updateSource that accepts addAll. A batch whose
        // size is zero is skipped.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<FootballBean.DataBean.ListBean> {
        private Context context;
        private TextView tvMatchName;
        private TextView tvStandingA;
        private TextView tvStandingB;
        private TextView tvTeamScore;
        private TextView tvTeamA;
        private TextView tvTeamB;
        private TextView tvTime;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // bindModel writes into these fields, so these lookups must have run before it is
            // called. Each id must name a TextView in list_item_football.
            tvMatchName = (TextView) findViewById(R.id.tv_match_name);
            tvStandingA = (TextView) findViewById(R.id.tv_standing_a);
            tvStandingB = (TextView) findViewById(R.id.tv_standing_b);
            tvTeamScore = (TextView) findViewById(R.id.tv_team_score);
            tvTeamA = (TextView) findViewById(R.id.tv_team_a);
            tvTeamB = (TextView) findViewById(R.id.tv_team_b);
            tvTime = (TextView) findViewById(R.id.tv_time);
        }

        @Override
        public void bindModel(FootballBean.DataBean.ListBean bean) {
            // The two scores are joined with a spaced dash, e.g. 2 and 1 give "2 - 1".
            tvTeamScore.setText(bean.getHscore() + " - " + bean.getAscore());
            tvTime.setText(bean.getStime());
            tvTeamA.setText(bean.getHname());
            tvTeamB.setText(bean.getAname());
            tvMatchName.setText(bean.getLname());
            // An empty standing clears the view, so a recycled row keeps no earlier match's text.
            if (!bean.getAstanding().equals("")) {
                tvStandingB.setText(bean.getAstanding());
            } else {
                tvStandingB.setText("");
            }
            // Same rule for Hstanding into tvStandingA. Both standing getters must return
            // non-null, since equals is called on their results.
            if (!bean.getHstanding().equals("")) {
                tvStandingA.setText(bean.getHstanding());
            } else {
                tvStandingA.setText("");
            }

        }
    }

    /**
     * Reads straight from the shared list, so position must lie in 0..getCount()-1.
     */
    public FootballBean.DataBean.ListBean getItem(int position) {
        return list.get(position);
    }
}
