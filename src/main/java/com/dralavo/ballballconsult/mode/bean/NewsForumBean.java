package com.dralavo.ballballconsult.mode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The bundled news list (res/raw/newslist), read with Gson from {"data":[...]}.
 */
public class NewsForumBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One news item; Serializable so it can travel in an Intent.
     */
    public static class DataBean implements Serializable {

        private String username;

        private String title;

        private String content;

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
