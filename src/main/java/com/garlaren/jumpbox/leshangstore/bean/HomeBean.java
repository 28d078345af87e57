/*
 * Holds the home screen payload: banners, current and next activities, navigation entries and
 * recommended products, each as a list of its own nested type. None of these classes implement
 * Serializable, unlike those in BBGNoticeListBean.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class HomeBean
{


    /**
     * value : 1
     * id : 1
     * type : 1
     */

    public List<BannerListBean> bannerList;
    /**
     * aid : 23
     * bid : 6
     * title : 限时活动
     * ctime : 1474942948
     * stime : 1474953300
     * etime : 1474956000
     * ktime : 0
     */

    public List<ActivityInfoBean> activityInfo;
    /**
     * aid : 21
     * bid : 7
     * title : 经典品牌
     * ctime : 1474942867
     * stime : 1474953300
     * etime : 1474956000
     * ktime : 0
     */

    public List<ActivityInfoBean> nextActivityInfo;
    /**
     * id : 1
     * name : 不可用
     * ctime : 1474877027
     * priority : 1
     */

    public List<NavListBean> navList;
    /**
     * tid : 1
     * status : 1
     * mid : 2
     * remark : 产品描述,测试1das
     * brand : 1
     * lid : 1
     * title : 测试1
     * name : 测试1belle
     * price : 100.00
     * stock : 99
     * sale : 1
     * limits : 0
     * coin : 100
     * score : 100
     * ctime : 1474902770
     * price_act : 50.04
     * del : 1
     * var : 1
     * var_name : 颜色
     * bean : 2
     */

    public List<RecommendListBean> recommendList;

    /**
     * pic and ctime are not in the sample shown above.
     */
    public static class BannerListBean
    {
        public String value;
        public String id;
        public String type;
        public String pic;

        public String ctime;
    }

    /**
     * This ActivityInfoBean is separate from the one in BBGNoticeListBean. It has message and
     * isCurrent, and lacks headerTitle, isLast and flag.
     */
    public static class ActivityInfoBean
    {
        /**
         * Starts as true for each new instance, and no key in the sample sets it.
         */
        public boolean isCurrent = true;

        public String aid;
        public String bid;
        public String title;
        public String ctime;
        public String stime;
        public String etime;
        public String act_poster;
        public String ktime;
        public String message;
        /**
         * time is a long, unlike the string timestamps beside it, and it is not in the sample.
         */
        public long time;
    }

    /**
     * All values, priority included, are strings, so ordering by priority needs parsing.
     */
    public static class NavListBean
    {
        public String id;
        public String name;
        public String thumb;
        public String ctime;
        public String priority;
    }

    /**
     * Every value, price and stock included, is a String. img, img_list, thumb and recommend are
     * not in the sample.
     */
    public static class RecommendListBean
    {
        public String tid;
        public String status;
        public String mid;
        public String remark;

        public String brand;
        public String lid;
        public String title;
        public String name;
        public String price;
        public String stock;
        public String sale;
        public String limits;
        public String img;
        public String img_list;

        public String coin;
        public String score;
        public String ctime;

        public String  price_act;
        public String  del;
        public String  var;
        public String  thumb;
        public String  var_name;
        public String  bean;

        public String  recommend;

    }
}
