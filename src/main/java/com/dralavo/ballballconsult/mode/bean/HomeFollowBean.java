package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 关注列表: the followed matches.
 */
public class HomeFollowBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One followed match: its id and the two teams.
     */
    public static class DataBean {

        private String fid;

        private String hname;

        private String aname;

        public String getFid() {
            return fid;
        }

        public String getHname() {
            return hname;
        }

        public String getAname() {
            return aname;
        }
    }
}
