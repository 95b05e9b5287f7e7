/*
 * Holds a parsed basketball match-list response: BaseBean's message and success flag plus one data
 * object whose list carries the match rows, each a flat set of string fields read only through
 * getters.
 */
package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 篮球列表: the basketball matches in one state (live, finished or scheduled).
 */
public class BasketBallBean extends BaseBean {

    /**
     * No constructor or setter assigns this field, so it stays null unless it is filled
     * reflectively; check it before reading the list.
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
         * Null unless filled the same way, and it can be empty, so a screen should handle both
         * before showing rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One match row with its first three quarter scores; values are "" when there are none.
         */
        public static class ListBean {

            private String fid;

            private String lname;

            private String hname;

            private String aname;

            /**
             * Scores are strings: before a match has a score they are "", and Integer.parseInt on
             * "" throws NumberFormatException, so check for empty first.
             */
            private String hscore;

            private String ascore;

            /**
             * Only the numbered fields 1 to 3 exist for each side, so a period beyond the third
             * has no field here and cannot be read from this bean.
             */
            private String hscore1;

            private String hscore2;

            private String hscore3;

            private String ascore1;

            private String ascore2;

            private String ascore3;

            /**
             * ftime is kept as the raw string; no time parsing or formatting happens in this
             * class.
             */
            private String ftime;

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

            public String getHscore1() {
                return hscore1;
            }

            public String getHscore2() {
                return hscore2;
            }

            public String getHscore3() {
                return hscore3;
            }

            public String getAscore1() {
                return ascore1;
            }

            public String getAscore2() {
                return ascore2;
            }

            public String getAscore3() {
                return ascore3;
            }

            public String getFtime() {
                return ftime;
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
