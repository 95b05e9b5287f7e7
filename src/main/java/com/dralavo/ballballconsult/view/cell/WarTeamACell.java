/*
 * Shows the HomeDatadetailBean entries of a TeamSituationBean as RecyclerView rows, each inflated
 * from list_item_history_situation with a date, a league, a match line and a result badge.
 * updateSource supplies the list and updateMore grows it in place. getCount, onBindViewHolder and
 * getItem share that one field. A row tap reaches the listener set through setOnItemClickListener
 * as the row position. The holder colours the badge by comparing the result text with three fixed
 * strings.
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
import com.dralavo.ballballconsult.view.adapter.WarTeamAAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class WarTeamACell extends RecyclerViewCell<WarTeamACell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<TeamSituationBean.DataBean.HomeDatadetailBean>> {
    private Context context;
    /**
     * Keeps the caller's list reference as given. It is null until updateSource is called.
     */
    private List<TeamSituationBean.DataBean.HomeDatadetailBean> list;
    private WarTeamAAdapter.OnItemClickListener mOnItemClickListener;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return new MessageHolder(layoutInflater.inflate(R.layout.list_item_history_situation, viewGroup, false));
    }

    /**
     * 设置点击事件监听
     */
    public void setOnItemClickListener(WarTeamAAdapter.OnItemClickListener onItemClickListener) {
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
            // Each bind replaces the row's click listener. The position passed on is the one
            // captured when the row was bound.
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
    public void updateSource(List<TeamSituationBean.DataBean.HomeDatadetailBean> list) {
        this.list = list;
    }

    @Override
    public void updateMore(List<TeamSituationBean.DataBean.HomeDatadetailBean> moreSource) {
        // Only a page that SafeObjects.listSize reports as non-empty is appended. addAll then
        // needs updateSource to have stored a non-null list first.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    /**
     * Reads straight from the stored list, so position must lie between 0 and getCount() - 1.
     */
    public TeamSituationBean.DataBean.HomeDatadetailBean getItem(int position) {
        return list.get(position);
    }


    class MessageHolder extends ViewHolderModel<TeamSituationBean.DataBean.HomeDatadetailBean> {
        private TextView tvTime, tvMatch, tvFruitRacing, tvLeagueMatch;
        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // The same four view ids are shared by every history-style cell that inflates this
            // layout.
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvMatch = (TextView) findViewById(R.id.tv_match);
            tvFruitRacing = (TextView) findViewById(R.id.tv_fruit_racing);
            tvLeagueMatch = (TextView) findViewById(R.id.tv_league_match);
        }

        @Override
        public void bindModel(TeamSituationBean.DataBean.HomeDatadetailBean bean) {

            tvTime.setText(bean.getDate());
            tvLeagueMatch.setText(bean.getLeague());

            // Sets one of three fixed background colours when the result equals 胜, 负 or 平. Any
            // other value leaves the badge background as it was. getResult must not be null,
            // because equals is called on it.
            if (bean.getResult().equals("胜")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#CD661D"));
            } else if (bean.getResult().equals("负")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#009ACD"));
            } else if (bean.getResult().equals("平")) {
                tvFruitRacing.setBackgroundColor(Color.parseColor("#00CD00"));
            }

            tvFruitRacing.setText(bean.getResult());
            // Concatenates home, score and away with no separator, so "Lions", "2:1" and "Bears"
            // become "Lions2:1Bears".
            tvMatch.setText(bean.getHome() + bean.getScore() + bean.getAway());
        }
    }
}
