/*
 * Models a league home page response as one data object holding three independent groups, info,
 * oddsstat and seasonstat, each its own static class of string fields with getters only. Each
 * group is null unless filled reflectively, so code reading one group should not assume the others
 * are present.
 */
package com.dralavo.ballballconsult.mode.bean;

/**
 * 联赛首页: a league's name and stage, its odds counts and its season leaders.
 */
public class HomePageBean extends BaseBean {

    /**
     * No constructor or setter assigns data, so it is null unless filled reflectively.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The three parts of the league page.
     */
    public static class DataBean {

        /**
         * info, oddsstat and seasonstat can each be null on their own, so check each one before
         * use.
         */
        private InfoBean info;

        private OddsstatBean oddsstat;

        private SeasonstatBean seasonstat;

        public InfoBean getInfo() {
            return info;
        }

        public OddsstatBean getOddsstat() {
            return oddsstat;
        }

        public SeasonstatBean getSeasonstat() {
            return seasonstat;
        }

        /**
         * League names, current stage and logo.
         */
        public static class InfoBean {

            /**
             * lname and lenname are two separate fields; neither is derived from the other here.
             */
            private String lname;

            private String lenname;

            private String stagename;

            private String img;

            public String getLname() {
                return lname;
            }

            public String getLenname() {
                return lenname;
            }

            public String getStagename() {
                return stagename;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * Matches played, home wins and away wins.
         */
        public static class OddsstatBean {

            /**
             * total, win and lost are strings, so a rate needs parsing first: total "30" and win
             * "12" give 12 / 30 = 40%, and a total of "0" must be guarded against division by
             * zero.
             */
            private String total;

            private String win;

            private String lost;

            public String getTotal() {
                return total;
            }

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }
        }

        /**
         * Season leaders: each team name with its average.
         */
        public static class SeasonstatBean {

            /**
             * Fields come in name and score pairs sharing a prefix, e.g. avg_min_name goes with
             * avg_min_score, so add, remove or read both halves of a pair together.
             */
            private String avg_min_name;

            private String avg_min_score;

            private String avg_max_name;

            private String avg_max_score;

            /**
             * The diff pairs follow the same rule: avg_max_diff_name belongs with
             * avg_max_diff_score.
             */
            private String avg_max_diff_name;

            private String avg_max_diff_score;

            private String avg_min_diff_name;

            private String avg_min_diff_score;

            /**
             * The lost pairs follow it too: avg_max_lost_name belongs with avg_max_lost_score.
             */
            private String avg_max_lost_name;

            private String avg_max_lost_score;

            private String avg_min_lost_name;

            private String avg_min_lost_score;

            public String getAvg_min_name() {
                return avg_min_name;
            }

            public String getAvg_min_score() {
                return avg_min_score;
            }

            public String getAvg_max_name() {
                return avg_max_name;
            }

            public String getAvg_max_score() {
                return avg_max_score;
            }

            public String getAvg_max_diff_name() {
                return avg_max_diff_name;
            }

            public String getAvg_max_diff_score() {
                return avg_max_diff_score;
            }

            public String getAvg_min_diff_name() {
                return avg_min_diff_name;
            }

            public String getAvg_min_diff_score() {
                return avg_min_diff_score;
            }

            public String getAvg_max_lost_name() {
                return avg_max_lost_name;
            }

            public String getAvg_max_lost_score() {
                return avg_max_lost_score;
            }

            public String getAvg_min_lost_name() {
                return avg_min_lost_name;
            }

            public String getAvg_min_lost_score() {
                return avg_min_lost_score;
            }
        }
    }
}
