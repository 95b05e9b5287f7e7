/*
 * Shows basketball matches as rows with the home and away team names, league name, time, total
 * score, bracketed standings and three part scores for each side. The owner sets the list with
 * updateSource, appends pages with updateMore and reads entries with getItem, and getCount gives
 * the framework that list's size. Every bind writes all thirteen views, putting empty text or
 * "---" where data is missing, so a recycled row keeps nothing from an earlier match. Clicking a
 * row reports its bound position to the listener set through setOnItemClickListener.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.BasketBallBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.BasketBallAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class BasketBallCell extends RecyclerViewCell<BasketBallCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<BasketBallBean.DataBean.ListBean>> {
    /**
     * This is the caller's list object, extended in place by updateMore and read by getCount,
     * onBindViewHolder and getItem.
     */
    private List<BasketBallBean.DataBean.ListBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The basketball row layout is inflated with attachToRoot false, so the parent adds the
        // row itself.
        return new MessageHolder(inflater.inflate(R.layout.list_item_basketball, parent, false));
    }

    /**
     * This field is read at click time, so a listener set or replaced after binding applies to
     * rows already bound.
     */
    private BasketBallAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final BasketBallAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(BasketBallCell.MessageHolder holder, final int position) {
        if (list != null) {
            // If no list has been set, nothing is written to the holder and no click handler is
            // attached.
            holder.bindModel(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the position as it was when the row was bound, for example 2 for
                        // the third row.
                        mOnItemClickListener.onAdapterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void updateSource(List<BasketBallBean.DataBean.ListBean> source) {
        list = source;
    }

    @Override
    public void updateMore(List<BasketBallBean.DataBean.ListBean> moreSource) {
        // A page that is missing or has size zero leaves the list unchanged. A non-empty page
        // needs a list already set by updateSource.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    public BasketBallBean.DataBean.ListBean getItem(int position) {
        // position must be in the range 0 to getCount() - 1.
        return list.get(position);
    }

     /**
      * bindView finds the thirteen text views once, and bindModel writes every one of them for
      * each match.
      */
     class MessageHolder extends ViewHolderModel<BasketBallBean.DataBean.ListBean> {
        private TextView tvHomeBranchA;
        private TextView tvHomeBranchB;
        private TextView tvHomeBranchC;
        private TextView tvMatchName;
        private TextView tvSecondbranchA;
        private TextView tvSecondbranchB;
        private TextView tvSecondbranchC;
        private TextView tvStandingA;
        private TextView tvStandingB;
        private TextView tvTeamA;
        private TextView tvTeamB;
        private TextView tvTeamScore;
        private TextView tvTime;

        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            tvSecondbranchA = (TextView) findViewById(R.id.tv_second_branch_a);
            tvSecondbranchB = (TextView) findViewById(R.id.tv_second_branch_b);
            tvSecondbranchC = (TextView) findViewById(R.id.tv_second_branch_c);
            tvHomeBranchA = (TextView) findViewById(R.id.tv_home_branch_a);
            tvHomeBranchB = (TextView) findViewById(R.id.tv_home_branch_b);
            tvHomeBranchC = (TextView) findViewById(R.id.tv_home_branch_c);
            tvMatchName = (TextView) findViewById(R.id.tv_match_name);
            tvStandingA = (TextView) findViewById(R.id.tv_standing_a);
            tvStandingB = (TextView) findViewById(R.id.tv_standing_b);
            tvTeamScore = (TextView) findViewById(R.id.tv_team_score);
            tvTeamA = (TextView) findViewById(R.id.tv_team_a);
            tvTeamB = (TextView) findViewById(R.id.tv_team_b);
            tvTime = (TextView) findViewById(R.id.tv_time);
        }

        @Override
        public void bindModel(BasketBallBean.DataBean.ListBean bean) {
            // The home score comes first, joined by " - ", so a home score of 98 and an away score
            // of 102 show as "98 - 102".
            tvTeamScore.setText(bean.getHscore() + " - " + bean.getAscore());
            tvTime.setText(bean.getFtime());
            // tvTeamA takes the home name and tvTeamB the away name, in the same order as the
            // score above.
            tvTeamA.setText(bean.getHname());
            tvTeamB.setText(bean.getAname());
            tvMatchName.setText(bean.getLname());
            // A standing is shown in brackets, so "5" becomes "[5]". An empty string clears the
            // view, so a recycled row keeps no standing of an earlier match.
            if (!bean.getAstanding().equals("")) {
                tvStandingB.setText("[" + bean.getAstanding() + "]");
            } else {
                tvStandingB.setText("");
            }

            // The home standing goes into tvStandingA, and the away standing above goes into
            // tvStandingB. Both getters must return non-null strings, because equals is called on
            // what they return.
            if (!bean.getHstanding().equals("")) {
                tvStandingA.setText("[" + bean.getHstanding() + "]");
            } else {
                tvStandingA.setText("");
            }

            // The three values are written only when all three are non-empty. If any one is empty,
            // tvHomeBranchB alone shows "---" and the other two are cleared.
            if (!bean.getHscore1().equals("") && !bean.getHscore2().equals("") && !bean.getHscore3().equals("")){
                tvHomeBranchA.setText(bean.getHscore1());
                tvHomeBranchB.setText(bean.getHscore2());
                tvHomeBranchC.setText(bean.getHscore3());
            }else {
                tvHomeBranchA.setText("");
                tvHomeBranchB.setText("---");
                tvHomeBranchC.setText("");
            }

            // The away parts follow the same all-or-nothing rule into the second-branch views,
            // with ascore1 going to A through ascore3 going to C. Writing C before A makes no
            // difference to what is shown.
            if (!bean.getAscore1().equals("") && !bean.getAscore2().equals("") && !bean.getAscore3().equals("")){
                tvSecondbranchC.setText(bean.getAscore3());
                tvSecondbranchB.setText(bean.getAscore2());
                tvSecondbranchA.setText(bean.getAscore1());
            }else {
                tvSecondbranchA.setText("");
                tvSecondbranchB.setText("---");
                tvSecondbranchC.setText("");
            }
        }
    }
}
