package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 赛事新闻列表: one row per news item.
 */
public class EventNewsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One news row; id is what the detail screen asks for.
     */
    public static class DataBean {

        private String id;

        private String title;

        private String tag;

        private String createtime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
