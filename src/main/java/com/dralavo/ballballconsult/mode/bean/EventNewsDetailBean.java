/*
 * Wraps the response for one news item's detail: BaseBean's flag and message plus a single data
 * object of seven string fields, exposed only by getters and null unless filled reflectively.
 */
package com.dralavo.ballballconsult.mode.bean;

/**
 * 赛事新闻详情: one news item with its author.
 */
public class EventNewsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The news item as the detail screen shows it.
     */
    public static class DataBean {

        private String headimg;

        private String username;

        private String createtime;

        private String city;

        private String title;

        /**
         * level is a string, so comparing or sorting by it needs parsing first; as strings "10"
         * sorts before "9".
         */
        private String level;

        private String groupname;

        public String getHeadimg() {
            return headimg;
        }

        public String getUsername() {
            return username;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getCity() {
            return city;
        }

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public String getGroupname() {
            return groupname;
        }
    }
}
