/*
 * Holds a list of ServiceNoticeBean rows, each an order-like record with ids, amounts, referral
 * fields, status, pay, send, get and back times, prices, courier data and variant, all as Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class ServiceNoticeListBean {

    public List<ServiceNoticeBean> list;

    public static class ServiceNoticeBean {

        public String oid;
        public String name;
        public String uid;
        public String tid;
        public String aid;
        public String coin;
        public String bean;
        public String num;
        public String money;
        public String score;
        public String referee;
        public String referee_first;
        public String first;
        public String share_first;
        public String status;
        public String pay_time;
        /**
         * Unlike OrderListBean.OrderBean, this row has send_time, get_time and back_time but no
         * var_name.
         */
        public String send_time;
        public String get_time;
        public String back_time;
        public String price;
        public String price_act;
        public String company;
        public String courier;
        public String thumb;
        public String addr_id;
        public String ctime;
        public String balance;
        public String oid_name;
        public String var;
        public String attribute_name;
    }
}
