/*
 * Lists league entries as rows, each showing the league name and a logo that Glide loads from the
 * entry's image address. updateSource sets the list, updateMore appends further pages to it, and
 * getItem reads entries back, while getCount reports that list's size to the cell framework. Each
 * bound row forwards clicks, with its position, to the listener set through
 * setOnItemClickListener.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.CupMatchAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.bumptech.glide.Glide;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class CupMatchCell extends RecyclerViewCell<CupMatchCell.MessageHolder>  implements SimpleMoreDataSourceUpdater<List<LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean>> {
    /**
     * Refers to the caller's list itself rather than a copy. updateMore adds to this object, and
     * getCount, binding and getItem read from it.
     */
    private List<LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflates the league row layout shared with the other league cells, with attachToRoot
        // false so the parent adds the row.
        return new MessageHolder(inflater.inflate(R.layout.list_item_league_match, parent, false));
    }


    /**
     * Read on each click rather than at bind time, so a listener set after binding still receives
     * clicks.
     */
    private CupMatchAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final CupMatchAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(CupMatchCell.MessageHolder holder, final int position) {
        // When no list is set, binding does nothing and the row keeps its previous contents.
        if (list != null) {
            holder.bindModel(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Sends the position captured when the row was bound, for example 5 for
                        // the sixth row.
                        mOnItemClickListener.onAdapterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void updateSource(List<LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean> source) {
        list = source;
    }

    @Override
    public void updateMore(List<LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean> moreSource) {
        // Does nothing for an empty or missing page. A non-empty page is appended to the list from
        // updateSource, which must already be set.
        if(SafeObjects.listSize(moreSource)!=0){
            list.addAll(moreSource);
        }
    }

    public LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean getItem(int position) {
        // Accepts positions from 0 to getCount() - 1 only.
        return list.get(position);
    }

    class MessageHolder extends ViewHolderModel<LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean> {
        private TextView tvTeamName;
        private ImageView ivTeamLogo;
        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }
        /**
         * Looks up the views that bindModel writes, so it must run before bindModel is called.
         */
        @Override
        protected void bindView() {
            ivTeamLogo = (ImageView) findViewById(R.id.iv_team_logo);
            tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        }
        @Override
        public void bindModel(LeagueMatchBean.DataBean.LeaguesBean.CupMatchBean bean) {
             tvTeamName.setText(bean.getLname());
            // Glide attaches the load to ivTeamLogo, so binding a recycled row replaces any
            // request still pending for the earlier entry.
            Glide.with(context).load(bean.getImg()).into(ivTeamLogo);
        }
    }
}
