package com.dralavo.ballballconsult.mode.bean;

import java.util.List;

/**
 * 启动页数据: the start-page adverts for the requested ad type.
 */
public class InitializationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One advert: its picture and the page it opens.
     */
    public static class DataBean {

        private String img;

        private String url;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
