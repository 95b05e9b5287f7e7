/*
 * Shows BasketBallDetailBean HomesBean entries as RecyclerView rows built from
 * list_item_history_situation, with a match date, a league name, a score line and a coloured
 * result badge. The list comes in through updateSource and is extended in place by updateMore.
 * getCount, onBindViewHolder and getItem all read that same field. Row taps go to the listener set
 * with setOnItemClickListener as the tapped row's position. Apart from the bean type, it binds
 * each row the same way as the AwaysBean cell.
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
import com.dralavo.ballballconsult.view.adapter.WarTeamTwoAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class WarTeamTwoCell extends RecyclerViewCell<WarTeamTwoCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<BasketBallDetailBean.DataBean.HomesBean>> {
    private Context context;
    /**
     * Keeps a reference to the caller's list rather than a copy. It is null until updateSource is
     * called.
     */
    private List<BasketBallDetailBean.DataBean.HomesBean> list;
    private WarTeamTwoAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return new MessageHolder(layoutInflater.inflate(R.layout.list_item_history_situation, viewGroup, false));
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(WarTeamTwoAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder messageHolder, final int position) {
        if (list != null) {
            messageHolder.bindModel(list.get(position));
            // Each bind sets a fresh listener, so the position passed on always matches the most
            // recent bind of this row. A tap with no listener registered is ignored.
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
    public void updateSource(List<BasketBallDetailBean.DataBean.HomesBean> list) {
        this.list = list;
    }

    @Override
    public void updateMore(List<BasketBallDetailBean.DataBean.HomesBean> moreSource) {
        // Skips empty pages. Otherwise addAll writes into the list from updateSource, which must
        // already be non-null.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    /**
     * Needs updateSource to have supplied a list and a position between 0 and getCount() - 1.
     */
    public BasketBallDetailBean.DataBean.HomesBean getItem(int position) {
        return list.get(position);
    }

    class MessageHolder extends ViewHolderModel<BasketBallDetailBean.DataBean.HomesBean> {
        private TextView tvTime, tvMatch, tvFruitRacing, tvLeagueMatch;
        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // Found once per holder so bindModel can update them without repeated lookups.
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvMatch = (TextView) findViewById(R.id.tv_match);
            tvFruitRacing = (TextView) findViewById(R.id.tv_fruit_racing);
            tvLeagueMatch = (TextView) findViewById(R.id.tv_league_match);
        }

        @Override
        public void bindModel(BasketBallDetailBean.DataBean.HomesBean bean) {
            tvTime.setText(bean.getMatchdate());
            tvLeagueMatch.setText(bean.getLname());

            // Compares getSpf_result with 胜, 负 and 平 and sets that value's fixed background
            // colour. Other values keep the existing background, and the result must be non-null
            // for equals to be called.
            if (bean.getSpf_result().equals("胜")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#CD661D"));
            } else if (bean.getSpf_result().equals("负")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#009ACD"));
            } else if (bean.getSpf_result().equals("平")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#00CD00"));
            }

            tvFruitRacing.setText(bean.getSpf_result());
            // Concatenates aname, ascore, "-", hscore and hname with no spaces. For "X", 88, 90
            // and "Y" the match line reads "X88-90Y".
            tvMatch.setText(bean.getAname() + bean.getAscore() + "-" + bean.getHscore() + bean.getHname());
        }
    }
}
