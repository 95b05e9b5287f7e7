package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 篮球赛事详情: tips, past results, group table and win-loss records of one basketball match.
 */
public class BasketBallDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The match detail. historystat is the home team's record over historys, homestat the home
     * team's over homes, awaystat the away team's over aways.
     */
    public static class DataBean {

        private String hname;

        private String aname;

        private List<String> tidian;

        private List<HistorysBean> historys;

        private List<HomesBean> homes;

        private List<AwaysBean> aways;

        private List<RanksBean> ranks;

        private StatBean historystat;

        private StatBean homestat;

        private StatBean awaystat;

        public String getHname() {
            return hname;
        }

        public String getAname() {
            return aname;
        }

        public List<String> getTidian() {
            return tidian;
        }

        public List<HistorysBean> getHistorys() {
            return historys;
        }

        public List<HomesBean> getHomes() {
            return homes;
        }

        public List<AwaysBean> getAways() {
            return aways;
        }

        public List<RanksBean> getRanks() {
            return ranks;
        }

        public StatBean getHistorystat() {
            return historystat;
        }

        public StatBean getHomestat() {
            return homestat;
        }

        public StatBean getAwaystat() {
            return awaystat;
        }

        /**
         * One past match: date, league, teams, scores and the result (胜/负/平) for the team the
         * list is about.
         */
        public static class GameBean {

            private String matchdate;

            private String lname;

            private String hname;

            private String aname;

            private String hscore;

            private String ascore;

            private String spf_result;

            public String getMatchdate() {
                return matchdate;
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

            public String getSpf_result() {
                return spf_result;
            }
        }

        /**
         * A past meeting of the two teams.
         */
        public static class HistorysBean extends GameBean {
        }

        /**
         * A recent match of the home team.
         */
        public static class HomesBean extends GameBean {
        }

        /**
         * A recent match of the away team.
         */
        public static class AwaysBean extends GameBean {
        }

        /**
         * One row of the group table.
         */
        public static class RanksBean {

            private String name;

            private String win;

            private String lost;

            private String innum;

            private String lostnum;

            private String jsnum;

            private String winrate;

            public String getName() {
                return name;
            }

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }

            public String getInnum() {
                return innum;
            }

            public String getLostnum() {
                return lostnum;
            }

            public String getJsnum() {
                return jsnum;
            }

            public String getWinrate() {
                return winrate;
            }
        }

        /**
         * A win-loss record with points scored and conceded.
         */
        public static class StatBean {

            private String win;

            private String lost;

            private String innum;

            private String lostnum;

            public String getWin() {
                return win;
            }

            public String getLost() {
                return lost;
            }

            public String getInnum() {
                return innum;
            }

            public String getLostnum() {
                return lostnum;
            }
        }
    }
}
