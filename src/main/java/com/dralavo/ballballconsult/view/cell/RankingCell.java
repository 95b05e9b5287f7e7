/*
 * Supplies the rows of a RecyclerView standings table of RankingBean.DataBean.RankBean entries,
 * inflating list_item_ranking rows. Each entry's MessageHolder writes its standing, name, record,
 * scoring figures, difference and win rate into eight text views. updateSource sets the list by
 * reference, updateMore appends to it, and the list size gives the row count. A tap on a bound row
 * sends its position to a RankingAdapter.OnItemClickListener if one is set.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.RankingBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.RankingAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class RankingCell extends RecyclerViewCell<RankingCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<RankingBean.DataBean.RankBean>> {
    private RankingAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Same object the caller gave to updateSource, so appends made in updateMore also reach the
     * caller.
     */
    private List<RankingBean.DataBean.RankBean> list;
    private Context context;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_ranking, parent, false));
    }

    public void setOnItemClickListener(RankingAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        // Binding waits until a list exists. The click handler captures the position of this bind
        // and is swapped out on each rebind.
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
    public void updateSource(List<RankingBean.DataBean.RankBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<RankingBean.DataBean.RankBean> moreSource) {
        // Needs a non-null list from updateSource that supports addAll. Zero-size batches are
        // ignored.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<RankingBean.DataBean.RankBean> {
        private Context context;
        private TextView tvEmpty;
        private TextView tvHaveTo;
        private TextView tvLose;
        private TextView tvNegative;
        private TextView tvRanking;
        private TextView tvRatio;
        private TextView tvTeamName;
        private TextView tvWin;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // All eight views are written by bindModel, so these lookups must have run before it.
            tvRatio = (TextView) findViewById(R.id.tv_ratio);
            tvEmpty = (TextView) findViewById(R.id.tv_empty);
            tvLose = (TextView) findViewById(R.id.tv_lose);
            tvHaveTo = (TextView) findViewById(R.id.tv_have_to);
            tvNegative = (TextView) findViewById(R.id.tv_negative);
            tvWin = (TextView) findViewById(R.id.tv_win);
            tvTeamName = (TextView) findViewById(R.id.tv_team_name);
            tvRanking = (TextView) findViewById(R.id.tv_ranking);
        }

        @Override
        public void bindModel(RankingBean.DataBean.RankBean bean) {
            // The view names do not match the values placed in them. tvNegative gets getLost,
            // tvHaveTo gets getAvg_score, tvLose gets getAvg_lostscore and tvEmpty gets getWindif.
            // Change the layout pairing with this mapping in mind.
            tvRanking.setText(bean.getStanding());
            tvTeamName.setText(bean.getName());
            tvWin.setText(bean.getWin());
            tvNegative.setText(bean.getLost());
            tvHaveTo.setText(bean.getAvg_score());
            tvLose.setText(bean.getAvg_lostscore());
            tvEmpty.setText(bean.getWindif());
            // A percent sign is appended to the rate as given, e.g. "62.5" shows as "62.5%".
            tvRatio.setText(bean.getWin_rate() + "%");

        }
    }

    /**
     * Position must be within 0..getCount()-1 of the shared list.
     */
    public RankingBean.DataBean.RankBean getItem(int position) {
        return list.get(position);
    }
}
