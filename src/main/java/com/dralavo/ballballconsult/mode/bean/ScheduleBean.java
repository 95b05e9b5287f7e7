/*
 * Models a league schedule response in which data wraps another data: the outer DataBeanX holds
 * the list of rounds, and each inner list holds that round's DataBean fixtures.
 */
package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 赛程: a league's fixtures, one inner list per round.
 */
public class ScheduleBean extends BaseBean {

    /**
     * The field is named data at both levels, so getData().getData().get(0) is the first round and
     * getData().getData().get(0).get(0) is that round's first fixture.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * The rounds of the schedule.
     */
    public static class DataBeanX {

        private List<List<DataBean>> data;

        public List<List<DataBean>> getData() {
            return data;
        }

        /**
         * One fixture; fid opens its match detail.
         */
        public static class DataBean {

            private String fid;

            /**
             * vsdate stays a raw string; no date parsing happens in this class.
             */
            private String vsdate;

            private String hname;

            private String aname;

            private String hscore;

            private String ascore;

            public String getFid() {
                return fid;
            }

            public String getVsdate() {
                return vsdate;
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
        }
    }
}
