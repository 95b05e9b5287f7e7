/*
 * Holds a parsed football match-list response with the same data → list → row nesting as the
 * basketball list, but with stime for the time and without numbered per-period scores. Every row
 * field is a string read only through a getter.
 */
package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 足球列表: the football matches in one state (live, finished or scheduled).
 */
public class FootballBean extends BaseBean {

    /**
     * Nothing in this class assigns data, so it is null unless filled reflectively; check it
     * before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The match list.
     */
    public static class DataBean {

        /**
         * May be null or empty when there are no matches, and a screen should handle both.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One match row; scores and standings are "" when there are none.
         */
        public static class ListBean {

            private String fid;

            private String lname;

            private String hname;

            private String aname;

            /**
             * Because hscore and ascore can be "", converting them with Integer.parseInt needs an
             * empty check first, or it throws NumberFormatException.
             */
            private String hscore;

            private String ascore;

            private String stime;

            private String hstanding;

            private String astanding;

            public String getFid() {
                return fid;
            }

            public String getLname() {
                return lname;
            }

            public String getHname() {
                return hname;
            }

            public String getAname() {
                return aname;
            }

            public String getHscore() {
                return hscore;
            }

            public String getAscore() {
                return ascore;
            }

            public String getStime() {
                return stime;
            }

            public String getHstanding() {
                return hstanding;
            }

            public String getAstanding() {
                return astanding;
            }
        }
    }
}
