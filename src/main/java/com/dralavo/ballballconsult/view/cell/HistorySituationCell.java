/*
 * Supplies the rows of a RecyclerView list of TeamSituationBean.DataBean.FuckDatadetailBean
 * records, inflating list_item_history_situation rows. Each row's MessageHolder shows a record's
 * date, league, result label and a combined match line. updateSource sets the cell's list by
 * reference, updateMore extends it in place, and its size becomes the row count. Taps on a bound
 * row pass its position to a HistorySituationAdapter.OnItemClickListener when one is set.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.HistorySituationAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class HistorySituationCell extends RecyclerViewCell<HistorySituationCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<TeamSituationBean.DataBean.FuckDatadetailBean>> {
    private HistorySituationAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Same object the caller passed to updateSource; nothing is copied, so appends by updateMore
     * also reach the caller's list.
     */
    private List<TeamSituationBean.DataBean.FuckDatadetailBean> list;
    private Context context;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_history_situation, parent, false));
    }

    public void setOnItemClickListener(HistorySituationAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        // Binding is skipped until a list exists. The tap handler keeps the position from this
        // bind and is replaced on each rebind.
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
    public void updateSource(List<TeamSituationBean.DataBean.FuckDatadetailBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<TeamSituationBean.DataBean.FuckDatadetailBean> moreSource) {
        // Requires that updateSource already set a non-null list that supports addAll. Batches of
        // size zero leave it untouched.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<TeamSituationBean.DataBean.FuckDatadetailBean> {
        private Context context;
        private TextView tvFruitRacing;
        private TextView tvLeagueMatch;
        private TextView tvMatch;
        private TextView tvTime;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // bindModel uses these four views, so the lookups must come first.
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvMatch = (TextView) findViewById(R.id.tv_match);
            tvFruitRacing = (TextView) findViewById(R.id.tv_fruit_racing);
            tvLeagueMatch = (TextView) findViewById(R.id.tv_league_match);
        }

        @Override
        public void bindModel(TeamSituationBean.DataBean.FuckDatadetailBean bean) {
            tvTime.setText(bean.getDate());
            tvLeagueMatch.setText(bean.getLeague());
            // getResult is compared with three fixed strings, each giving tvFruitRacing its own
            // background parsed from a hex color string. getResult must not be null, because
            // equals is called on it.
            if (bean.getResult().equals("胜")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#CD661D"));
            } else if (bean.getResult().equals("负")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#009ACD"));
            } else if (bean.getResult().equals("平")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#00CD00"));
            }
            // The raw result string is shown as the label, whichever branch ran.
            tvFruitRacing.setText(bean.getResult());
            // getHome, getScore and getAway are concatenated with no separator, so any spacing
            // comes from the strings themselves, e.g. "A", "2:1", "B" give "A2:1B".
            tvMatch.setText(bean.getHome() + bean.getScore() + bean.getAway());
        }
    }

    /**
     * Position must lie in 0..getCount()-1 of the shared list.
     */
    public TeamSituationBean.DataBean.FuckDatadetailBean getItem(int position) {
        return list.get(position);
    }
}
