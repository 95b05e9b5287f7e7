/*
 * Supplies the rows of a RecyclerView news list of NewsForumBean.DataBean items, inflating
 * list_item_news_forum rows. Each item's MessageHolder shows its username and title.
 * onBindViewHolder then fills the image and time from the Consant arrays by position rather than
 * from the item. updateSource sets the list by reference, updateMore appends to it, and the list
 * size is the row count. Taps report the row position to a NewsForumAdapter.OnItemClickListener
 * when one is set.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.NewsForumBean;
import com.dralavo.ballballconsult.util.Consant;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.util.TimeUtils;
import com.dralavo.ballballconsult.view.adapter.NewsForumAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class NewsForumCell extends RecyclerViewCell<NewsForumCell.MessageHolder> implements SimpleMoreDataSourceUpdater<List<NewsForumBean.DataBean>> {
    private NewsForumAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list object, not a copy, so updateMore's appends are also visible to the
     * caller.
     */
    private List<NewsForumBean.DataBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new MessageHolder(inflater.inflate(R.layout.list_item_news_forum, parent, false));
    }

    public void setOnItemClickListener(NewsForumAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(MessageHolder holder, final int position) {
        if (list != null) {
            holder.bindModel(list.get(position));
            // Image and time come from position % 10, so they repeat every ten rows, e.g. position
            // 23 uses index 3. Consant.img and Consant.time must each hold at least ten entries.
            // The outer class can reach the holder's private fields because MessageHolder is an
            // inner class.
            holder.ivNewsImage.setImageResource(Consant.img[position % 10]);
            // The time value is turned into display text by TimeUtils.getDateToString.
            holder.tvNewsTime.setText(TimeUtils.getDateToString(Consant.time[position % 10]));
            // The handler captures this bind's position and is replaced on the next bind of the
            // holder.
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
    public void updateSource(List<NewsForumBean.DataBean> source) {
        this.list = source;
    }

    @Override
    public void updateMore(List<NewsForumBean.DataBean> moreSource) {
        // updateSource must already have set a non-null list that accepts addAll. A zero-size
        // batch is skipped.
        if (SafeObjects.listSize(moreSource) != 0) {
            list.addAll(moreSource);
        }
    }

    class MessageHolder extends ViewHolderModel<NewsForumBean.DataBean> {
        private Context context;
        private ImageView ivNewsImage;
        private TextView tvNewsContent;
        private TextView tvNewsSource;
        private TextView tvNewsTime;
        private CardView mCardView;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }

        @Override
        protected void bindView() {
            // Both bindModel and onBindViewHolder write to these views, so the lookups must come
            // before either.
            tvNewsSource = (TextView) findViewById(R.id.tv_news_source);
            ivNewsImage = (ImageView) findViewById(R.id.iv_news_image);
            tvNewsContent = (TextView) findViewById(R.id.tv_news_content);
            tvNewsTime = (TextView) findViewById(R.id.tv_news_time);
            mCardView = (CardView) findViewById(R.id.mCardView);
        }

        @Override
        public void bindModel(NewsForumBean.DataBean bean) {
            // Only username and title come from the item. The image and time are set by
            // onBindViewHolder after this call.
            tvNewsSource.setText(bean.getUsername());
            tvNewsContent.setText(bean.getTitle());
        }
    }

    /**
     * Position must lie in 0..getCount()-1 of the shared list.
     */
    public NewsForumBean.DataBean getItem(int position) {
        return list.get(position);
    }
}
