/*
 * Supplies the rows of a RecyclerView list of league entries
 * (LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean), inflating list_item_league_match rows.
 * Each row's MessageHolder shows the entry's name and loads its image with Glide. updateSource
 * sets the backing list by reference, updateMore appends to it, and the list size is the row
 * count. Taps on a bound row report the position to a MainStreamAdapter.OnItemClickListener when
 * one is set.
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
import com.dralavo.ballballconsult.view.adapter.MainStreamAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.bumptech.glide.Glide;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class MainStreamCell extends RecyclerViewCell<MainStreamCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean>> {
    private MainStreamAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Shared with the caller, since updateSource stores the reference it receives. updateMore then
     * grows that same object.
     */
    private List<LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_league_match, parent, false));
    }

    public void setOnItemClickListener(MainStreamAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        // Nothing is bound before a list is set. Each bind installs a new click handler that
        // captures this bind's position.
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
    public void updateSource(List<LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean> moreSource) {
        // Relies on updateSource having set a non-null list that supports addAll. Batches of size
        // zero change nothing.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean> {
        private Context context;
        private ImageView ivTeamLogo;
        private TextView tvTeamName;

        public MessageHolder(View itemView) {
            super(itemView);
            // Kept for Glide.with in bindModel, which ties the image load to the row view's
            // context.
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // bindModel writes to both views, so these lookups must have run before it.
            ivTeamLogo = (ImageView) findViewById(R.id.iv_team_logo);
            tvTeamName = (TextView) findViewById(R.id.tv_team_name);
        }

        @Override
        public void bindModel(LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean bean) {
            tvTeamName.setText(bean.getLname());
            // Each bind starts a fresh Glide request from getImg into this row's ImageView.
            Glide.with(context).load(bean.getImg()).into(ivTeamLogo);
        }
    }

    /**
     * Position must be in 0..getCount()-1 of the shared list.
     */
    public LeagueMatchBean.DataBean.LeaguesBean.MainStreamBean getItem(int position) {
        return list.get(position);
    }

}
