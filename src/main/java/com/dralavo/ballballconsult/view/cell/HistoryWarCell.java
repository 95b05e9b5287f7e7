/*
 * Supplies the rows of a RecyclerView list of BasketBallDetailBean.DataBean.HistorysBean records,
 * reusing the list_item_history_situation row layout and its view ids. Each row's MessageHolder
 * shows the match date, league name, result label and a score line. updateSource sets the list by
 * reference, updateMore appends to it in place, and its size is the row count. A tap on a bound
 * row sends that row's position to a HistoryWarAdapter.OnItemClickListener if one is set.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.HistoryWarAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class HistoryWarCell extends RecyclerViewCell<HistoryWarCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<BasketBallDetailBean.DataBean.HistorysBean>> {
    private HistoryWarAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Held by reference from updateSource, so updateMore's appends also land in the caller's list.
     */
    private List<BasketBallDetailBean.DataBean.HistorysBean> list;
    private Context context;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_history_situation, parent, false));
    }

    public void setOnItemClickListener(HistoryWarAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        // Rows stay unbound until a list has been set. The click handler records the bind-time
        // position and is replaced each time the holder is rebound.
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
    public void updateSource(List<BasketBallDetailBean.DataBean.HistorysBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<BasketBallDetailBean.DataBean.HistorysBean> moreSource) {
        // A non-null, growable list must already have been set by updateSource. A batch with size
        // zero is ignored.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<BasketBallDetailBean.DataBean.HistorysBean> {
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
            // These ids come from list_item_history_situation, the layout this cell shares.
            // bindModel relies on the lookups having run first.
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvMatch = (TextView) findViewById(R.id.tv_match);
            tvFruitRacing = (TextView) findViewById(R.id.tv_fruit_racing);
            tvLeagueMatch = (TextView) findViewById(R.id.tv_league_match);
        }

        @Override
        public void bindModel(BasketBallDetailBean.DataBean.HistorysBean bean) {
            tvTime.setText(bean.getMatchdate());
            tvLeagueMatch.setText(bean.getLname());
            // getSpf_result is matched against three fixed strings, each setting its own
            // hex-parsed background on tvFruitRacing. It must be non-null because equals is called
            // on it.
            if (bean.getSpf_result().equals("胜")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#CD661D"));
            } else if (bean.getSpf_result().equals("负")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#009ACD"));
            } else if (bean.getSpf_result().equals("平")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#00CD00"));
            }
            // The label shows the raw getSpf_result text regardless of which branch matched.
            tvFruitRacing.setText(bean.getSpf_result());
            // The order is Aname, Ascore, a dash, Hscore, then Hname, with no spaces, e.g. "X",
            // 98, 102, "Y" give "X98-102Y".
            tvMatch.setText(bean.getAname() + bean.getAscore() + "-" + bean.getHscore() + bean.getHname());
        }
    }

    /**
     * Position must lie in 0..getCount()-1 of the shared list.
     */
    public BasketBallDetailBean.DataBean.HistorysBean getItem(int position) {
        return list.get(position);
    }
}
