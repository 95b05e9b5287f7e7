package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 足球赛事详情: a football match's home team results, away team results and head-to-head.
 */
public class TeamSituationBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The three result lists.
     */
    public static class DataBean {

        private List<HomeDatadetailBean> home_datadetail;

        private List<AwayDatadetailBean> away_datadetail;

        private List<FuckDatadetailBean> fuck_datadetail;

        public List<HomeDatadetailBean> getHome_datadetail() {
            return home_datadetail;
        }

        public List<AwayDatadetailBean> getAway_datadetail() {
            return away_datadetail;
        }

        public List<FuckDatadetailBean> getFuck_datadetail() {
            return fuck_datadetail;
        }

        /**
         * One past match: date, league, result (胜/负/平), home team, score and away team.
         */
        public static class ResultBean {

            private String date;

            private String league;

            private String result;

            private String home;

            private String score;

            private String away;

            public String getDate() {
                return date;
            }

            public String getLeague() {
                return league;
            }

            public String getResult() {
                return result;
            }

            public String getHome() {
                return home;
            }

            public String getScore() {
                return score;
            }

            public String getAway() {
                return away;
            }
        }

        /**
         * A recent result of the home team.
         */
        public static class HomeDatadetailBean extends ResultBean {
        }

        /**
         * A recent result of the away team.
         */
        public static class AwayDatadetailBean extends ResultBean {
        }

        /**
         * A past meeting of the two teams.
         */
        public static class FuckDatadetailBean extends ResultBean {
        }
    }
}
