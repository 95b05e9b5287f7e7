/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to a POST on a relative
 * page path, sends its arguments as URL query parameters and returns an RxJava Observable of the
 * matching bean type. No request body is sent. A Retrofit instance configured with a base URL, a
 * converter for the beans and a call adapter for io.reactivex.Observable turns this interface into
 * a client. Each request runs only when its Observable is subscribed.
 */
package com.dralavo.ballballconsult.mode;

import com.dralavo.ballballconsult.mode.bean.BasketBallBean;
import com.dralavo.ballballconsult.mode.bean.BasketBallDetailBean;
import com.dralavo.ballballconsult.mode.bean.BasketBallScoreBean;
import com.dralavo.ballballconsult.mode.bean.EventNewsBean;
import com.dralavo.ballballconsult.mode.bean.EventNewsDetailBean;
import com.dralavo.ballballconsult.mode.bean.FootballBean;
import com.dralavo.ballballconsult.mode.bean.HomeFollowBean;
import com.dralavo.ballballconsult.mode.bean.HomePageBean;
import com.dralavo.ballballconsult.mode.bean.InitializationBean;
import com.dralavo.ballballconsult.mode.bean.LeagueMatchBean;
import com.dralavo.ballballconsult.mode.bean.RankingBean;
import com.dralavo.ballballconsult.mode.bean.ScheduleBean;
import com.dralavo.ballballconsult.mode.bean.TeamSituationBean;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints group into: startup data, keyed by adtype, channel, versionCode and package; news list
 * and detail by id; season detail, schedule and ranking by sid; basketball and football lists by
 * an int t; and match detail and score by fid. The follow list and league list take no parameters.
 * A null String argument makes Retrofit omit that query parameter, while int arguments are always
 * sent.
 */
public  interface HomeCreateService {

    /**
     * 获取启动页数据列表
     * @param type 类型
     * @param channel 渠道
     * @param versionCode 版本号
     * @param pageName 包名
     * @return
     */
    @POST("adsense.html")
    Observable<InitializationBean> getInitializationList(
            @Query("adtype") int type,
            @Query("channel") String channel,
            @Query("versionCode") int versionCode,
            @Query("package") String pageName
    );

    /**
     * 获取关注列表
     * @return
     */
    @POST("jingcai-getHomeGuanZhuList.html")
    Observable<HomeFollowBean> getFollowList();


    /**
     * 获取赛事新闻列表
     * @param sid id
     * @return
     */
    @POST("jingcai-getNewsDjDataList.html")
    Observable<EventNewsBean> getEventNewsList(
            @Query("id") String sid
    );

    /**
     * 赛事新闻详情
     * @param sid id
     * @return
     */
    @POST("jingcai-getNewsDjDataInfo.html")
    Observable<EventNewsDetailBean> getEventNewsInfo(
            @Query("id") String sid
    );


    /**
     * 获取首页详细信息
     * @param sid 联赛id
     * @return
     */
    @POST("jingcai-getlqSeasonDetailInfo.html")
    Observable<HomePageBean> getHomePageDetail(
            @Query("sid") String sid
    );

    /**
     * 获取赛程
     * @param sid
     * @return
     */
    @POST("jingcai-getlqSeasonDetailList.html")
    Observable<ScheduleBean> getScheduleList(
          @Query("sid") String sid
    );

    /**
     *获取积分排名
     * @param sid
     * @return
     */
    @POST("jingcai-getlqSeasonDetailRanking.html")
    Observable<RankingBean> getRankingList(
            @Query("sid") String sid
    );


    /**
     * 获取篮球列表数据
     * @return
     */
    @POST("jingcai-getlqDataList.html")
    Observable<BasketBallBean> getBasketBallList(
            @Query("t") int t
    );

    /**
     * 篮球赛事详情数据
     * @return
     */
    @POST("jingcai-getlqDetaileContentList.html")
    Observable<BasketBallDetailBean> getBasketBallDetail(
            @Query("fid") String fid
    );

    /**
     * 获取篮球赛事信息
     * @param fid
     * @return
     */
    @POST("jingcai-getlqDetaileContentInfo.html")
    Observable<BasketBallScoreBean> getBasketBallScore(
            @Query("fid") String fid
    );

    /**
     * 获取足球列表
     * @param t
     * @return
     */
    @POST("jingcai-getzqDataList.html")
    Observable<FootballBean> getFootballList(
            @Query("t") int t
    );

    /**
     * 获取足球赛事详情
     * @param fid
     * @return
     */
    @POST("jingcai-getDetaileContentInfo.html?")
    Observable<TeamSituationBean> getTeamSituation(
            @Query("fid") String fid
    );

    /**
     * 获取联赛列表
     * @return
     */
    @POST("jingcai-getleagueDataList.html")
    Observable<LeagueMatchBean> getLeagueMatchList(

    );


}
