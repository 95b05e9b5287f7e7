/*
 * Carries one basketball match's score header: BaseBean's flag and message plus a data object of
 * five string fields, read only through getters and null unless filled reflectively.
 */
package com.dralavo.ballballconsult.mode.bean;

/**
 * 篮球赛事信息: the score header of one basketball match.
 */
public class BasketBallScoreBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Teams, score and start time.
     */
    public static class DataBean {

        private String hname;

        private String aname;

        private String hscore;

        private String ascore;

        /**
         * vsdate stays a raw string; any date parsing or formatting is done by the code that reads
         * it.
         */
        private String vsdate;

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

        public String getVsdate() {
            return vsdate;
        }
    }
}
