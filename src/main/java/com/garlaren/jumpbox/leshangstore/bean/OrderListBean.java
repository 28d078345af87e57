/*
 * Holds a list of OrderBean rows whose String fields are the same set as OrderDetailBean.InfoBean,
 * plus an isCheck flag.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class OrderListBean {

    public List<OrderBean> list;

    public static class OrderBean {

        /**
         * isCheck is the only boolean and the only field with an initializer; it is false on every
         * new OrderBean.
         */
        public boolean isCheck = false;
        public String oid;
        public String uid;
        public String aid;
        public String tid;
        public String name;
        public String thumb;
        public String attribute_name;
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
        public String price;
        public String price_act;
        public String company;
        public String courier;
        public String addr_id;
        public String ctime;
        public String balance;
        public String oid_name;
        public String var_name;
        public String var;
    }
}
