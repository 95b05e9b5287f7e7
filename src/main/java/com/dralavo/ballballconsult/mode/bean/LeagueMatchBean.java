/*
 * Models the league list response as data → leagues → five region lists. Each list is typed to an
 * empty subclass of LeagueBean, so every region shares lid, lname, sid and img, and code can treat
 * any region's entries as LeagueBean, e.g. one adapter taking a List<? extends LeagueBean> can
 * show any of the five lists.
 */
package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 联赛列表: the leagues grouped by region.
 */
public class LeagueMatchBean extends BaseBean {

    /**
     * No constructor or setter assigns data, so it is null unless filled reflectively.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Holds the regions.
     */
    public static class DataBean {

        private LeaguesBean leagues;

        public LeaguesBean getLeagues() {
            return leagues;
        }

        /**
         * One list of leagues per region.
         */
        public static class LeaguesBean {

            /**
             * The five lists are separate fields, and any of them can be null on its own; a league
             * found in two lists appears twice when they are shown together.
             */
            private List<MainStreamBean> mainStreamBeans;

            private List<EuropeBean> europeBeans;

            private List<AsiaBean> asiaBeans;

            private List<AmericaBean> americaBeans;

            private List<CupMatchBean> cupMatchBeans;

            public List<MainStreamBean> getMainStreamBeans() {
                return mainStreamBeans;
            }

            public List<EuropeBean> getEuropeBeans() {
                return europeBeans;
            }

            public List<AsiaBean> getAsiaBeans() {
                return asiaBeans;
            }

            public List<AmericaBean> getAmericaBeans() {
                return americaBeans;
            }

            public List<CupMatchBean> getCupMatchBeans() {
                return cupMatchBeans;
            }

            /**
             * One league: its id, name, season id (sid) and logo.
             */
            public static class LeagueBean {

                /**
                 * lid and sid are strings, so compare them with equals rather than ==.
                 */
                private String lid;

                private String lname;

                private String sid;

                private String img;

                public String getLid() {
                    return lid;
                }

                public String getLname() {
                    return lname;
                }

                public String getSid() {
                    return sid;
                }

                public String getImg() {
                    return img;
                }
            }

            /**
             * A main stream league.
             */
            public static class MainStreamBean extends LeagueBean {
            }

            /**
             * A European league.
             */
            public static class EuropeBean extends LeagueBean {
            }

            /**
             * An Asian league.
             */
            public static class AsiaBean extends LeagueBean {
            }

            /**
             * An American league.
             */
            public static class AmericaBean extends LeagueBean {
            }

            /**
             * A cup.
             */
            public static class CupMatchBean extends LeagueBean {
            }
        }
    }
}
