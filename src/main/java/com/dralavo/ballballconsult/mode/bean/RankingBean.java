/*
 * Models the standings response as data holding a list of lists: the outer list is the groups and
 * each inner list is the RankBean rows of one group. All row fields are strings read through
 * getters only.
 */
package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 积分排名: a league's standings, one inner list per group.
 */
public class RankingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The groups of the standings.
     */
    public static class DataBean {

        /**
         * With two groups, rank.get(1).get(0) is the first row of the second group; a league with
         * a single table gives one inner list, so don't assume a second one exists.
         */
        private List<List<RankBean>> rank;

        public List<List<RankBean>> getRank() {
            return rank;
        }

        /**
         * One team's row: place, record, averages and win rate (a number, shown with %).
         */
        public static class RankBean {

            private String standing;

            private String name;

            private String win;

            private String lost;

            private String avg_score;

            private String avg_lostscore;

            private String windif;

            /**
             * win_rate is a string, so parse it before comparing rates; as text, "9.5" sorts after
             * "10.0".
             */
            private String win_rate;

            public String getStanding() {
                return standing;
            }

            public String getName() {
                return name;
            }

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public String getAvg_lostscore() {
                return avg_lostscore;
            }

            public String getWindif() {
                return windif;
            }

            public String getWin_rate() {
                return win_rate;
            }
        }
    }
}
