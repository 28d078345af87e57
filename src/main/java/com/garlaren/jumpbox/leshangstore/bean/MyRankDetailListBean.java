/*
 * Holds a list of detail rows shaped like order records: ids, coin, bean, money and score amounts,
 * referral fields, pay, send, get and back times, courier data, status and balance.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class MyRankDetailListBean {

    public List<MyRankDetailBean> list;

    /**
     * This nested MyRankDetailBean is a different type from the one in MyRankBeanDetailListBean,
     * despite the same simple name, so import the outer class explicitly.
     */
    public static class MyRankDetailBean {
        public String uid;
        public String username;
        public String aid;
        public String avatar;
        public String oid;
        public String tid;
        /**
         * Amounts such as coin, bean, money and balance are Strings, so callers must parse them
         * before any arithmetic.
         */
        public String coin;
        public String bean;
        public String money;
        public String score;
        public String referee;
        public String first;
        public String referee_first;
        public String share_first;
        public String pay_time;
        public String send_time;
        public String get_time;
        public String back_time;
        public String status;
        public String company;
        public String courier;
        public String num;
        public String addr_id;
        public String ctime;
        public String balance;
    }
}
