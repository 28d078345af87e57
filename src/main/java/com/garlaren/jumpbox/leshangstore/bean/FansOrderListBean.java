/*
 * Wraps a list of FansOrderBean order records. Every field is a String, so money, counts and
 * timestamps need parsing. company can be null, as the sample shows.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class FansOrderListBean
{

    /**
     * balance : 0
     * var : 1
     * price : 0
     * company : null
     * num : 1
     * name : 测试1belle
     * score : 0
     * ctime : 1477274439
     * oid : 163
     * money : 200
     * oid_name : 2016-10-24-163
     * referee_first : 12
     * share_first : 10
     * price_act : 2
     * bean : 153
     * coin : 2
     * uid : 8
     * status : 5
     * courier :
     * attribute_name :
     * tid : 151
     * first : 2
     * pay_time : 1477279030
     * referee : 4
     * aid : 1
     */

    public List<FansOrderBean> list;

    /**
     * thumb and addr_id are not in the sample; any field a payload omits keeps Java's null
     * default.
     */
    public static class FansOrderBean
    {
        public String balance;
        public String var;
        public String price;
        public String company;
        public String num;
        public String name;
        public String score;
        public String ctime;
        public String oid;
        public String money;
        public String oid_name;
        public String referee_first;
        public String share_first;
        public String price_act;
        public String bean;
        public String thumb;
        public String coin;
        public String uid;
        public String status;
        public String courier;
        public String attribute_name;
        public String tid;
        public String first;
        /**
         * pay_time is separate from ctime; the sample gives them different values.
         */
        public String pay_time;
        public String referee;
        public String aid;
        public String addr_id;
    }
}
