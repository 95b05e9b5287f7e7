/*
 * Holds the API host, page URLs on that host, and three ten-entry arrays: news image drawables,
 * user avatar drawables, and times offset back from the current time.
 */
package com.dralavo.ballballconsult.util;

import com.dralavo.ballballconsult.R;

public class Consant {
    public static  final String  URL_HOST ="http://api.demo-host.example/";
    public static  final String  GET_USER_PHONE_DATA ="http://api.demo-host.example/index.html";
    public static  final String  GET_USER_PHONE_DATA2 ="http://api.demo-host.example/index-android2.html";
    public static  final String  GET_USER_PHONE_DATA3="http://api.demo-host.example/index-android3.html";
    public static  final String  GET_USER_PHONE_DATA4="http://api.demo-host.example/index-android4.html";

    /**
     * img, userImg and time all have ten entries, so any index 0..9 is valid in each.
     */
    public static final int[] img = new int[]{
            R.drawable.ic_news_1,
            R.drawable.ic_news_2,
            R.drawable.ic_news_3,
            R.drawable.ic_news_4,
            R.drawable.ic_news_5,
            R.drawable.ic_news_6,
            R.drawable.ic_news_7,
            R.drawable.ic_news_8,
            R.drawable.ic_news_9,
            R.drawable.ic_news_10};
    public static final  int[] userImg = new int[]{
            R.drawable.ic_user_img_1,
            R.drawable.ic_user_img_2,
            R.drawable.ic_user_img_3,
            R.drawable.ic_user_img_4,
            R.drawable.ic_user_img_5,
            R.drawable.ic_user_img_6,
            R.drawable.ic_user_img_7,
            R.drawable.ic_user_img_8,
            R.drawable.ic_user_img_9,
            R.drawable.ic_user_img_10};
    /**
     * Filled once, when the class initializes, so the entries do not move as the app keeps
     * running. Each entry calls the current-time method separately and subtracts a growing offset,
     * from 1000*60*60*2 = 7,200,000 up to 336,690,000. The product is computed in int, which holds
     * that value without overflow.
     */
    public static final  long[] time = new long[]{
            TimeUtils.getCurrentTimeInLong()-1000*60*60*2,
            TimeUtils.getCurrentTimeInLong()-31460000L,
            TimeUtils.getCurrentTimeInLong()-54168000L,
            TimeUtils.getCurrentTimeInLong()-73800000L,
            TimeUtils.getCurrentTimeInLong()-103292000L,
            TimeUtils.getCurrentTimeInLong()-152750000L,
            TimeUtils.getCurrentTimeInLong()-215649000L,
            TimeUtils.getCurrentTimeInLong()-269621000L,
            TimeUtils.getCurrentTimeInLong()-311616000L,
            TimeUtils.getCurrentTimeInLong()-336690000L};
}
