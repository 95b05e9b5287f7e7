/*
 * Shows news items as rows with a title, a source tag and a creation time. The owner supplies the
 * list through updateSource, appends pages through updateMore and reads entries with getItem,
 * while getCount reports that list's size. Each bound row forwards clicks, with its position, to
 * the listener set through setOnItemClickListener, and the row's source view is shown or removed
 * for each item.
 */
package com.dralavo.ballballconsult.view.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralavo.ballballconsult.R;
import com.dralavo.ballballconsult.mode.bean.EventNewsBean;
import com.dralavo.ballballconsult.util.SafeObjects;
import com.dralavo.ballballconsult.view.adapter.EventNewsAdapter;
import com.dralavo.ballballconsult.view.recylcerview.SimpleMoreDataSourceUpdater;
import com.dralavo.ballballconsult.view.recylcerview.ViewHolderModel;
import com.luyinbros.combineview.v2.RecyclerViewCell;

import java.util.List;

public class EventNewsCell extends RecyclerViewCell<EventNewsCell.MessageHolder>  implements SimpleMoreDataSourceUpdater<List<EventNewsBean.DataBean>> {
    /**
     * This is the caller's list object, extended in place by updateMore and read by counting,
     * binding and getItem.
     */
    private List<EventNewsBean.DataBean> list;

    @Override
    protected MessageHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The news row layout is inflated with attachToRoot false, so the parent adds the row
        // itself.
        return new MessageHolder(inflater.inflate(R.layout.list_item_event_news, parent, false));
    }


    /**
     * Read on each click, so a listener set after binding still receives clicks from rows already
     * bound.
     */
    private EventNewsAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(final EventNewsAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return SafeObjects.listSize(list);
    }

    @Override
    protected void onBindViewHolder(EventNewsCell.MessageHolder holder, final int position) {
        if (list != null) {
            // When no list is set, binding and the click handler are both skipped.
            holder.bindModel(list.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the position captured at bind time, for example 4 for the fifth
                        // row.
                        mOnItemClickListener.onAdapterItemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void updateSource(List<EventNewsBean.DataBean> source) {
        list = source;
    }

    @Override
    public void updateMore(List<EventNewsBean.DataBean> moreSource) {
        // An empty or missing page changes nothing. A non-empty page needs a list from
        // updateSource to append into.
        if(SafeObjects.listSize(moreSource)!=0){
            list.addAll(moreSource);
        }
    }

    public EventNewsBean.DataBean getItem(int position) {
        // position must lie in the range 0 to getCount() - 1.
        return list.get(position);
    }

    /**
     * bindView finds the three text views once, and bindModel fills them for each news item.
     */
    class MessageHolder extends ViewHolderModel<EventNewsBean.DataBean> {
        private TextView tvTitle;
        private TextView tvSource;
        private TextView tvTime;
        private Context context;

        public MessageHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
        }
        @Override
        protected void bindView() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvSource = (TextView) findViewById(R.id.tv_source);
            tvTime = (TextView) findViewById(R.id.tv_time);
        }
        @Override
        public void bindModel(EventNewsBean.DataBean bean) {
            // The title is written on every bind, so a recycled row never keeps an old one. getTag
            // must return a non-null string, because equals is called on it.
            tvTitle.setText(bean.getTitle());
            // An empty tag hides the source view. GONE also frees its space, so the title and time
            // close up in the row. A tag shows it again on a recycled row.
            if (!bean.getTag().equals("")){
                tvSource.setText(bean.getTag());
                tvSource.setVisibility(View.VISIBLE);
            }else {
                tvSource.setVisibility(View.GONE);
            }
            // The creation time is shown exactly as getCreatetime returns it, with no formatting
            // here.
            tvTime.setText(bean.getCreatetime());
        }
    }
}
