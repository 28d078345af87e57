package com.garlaren.jumpbox.leshangstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole order, including nested users and items, can pass through an Intent.
 * Every nested class must stay Serializable too.
 */
public class CreateOrderBean implements Serializable
{
    /**
     * Order total as a double; a rounding difference can show in money values.
     */
    public double money;

    /**
     * uid : 1
     * name : 测试1
     * province : 1
     * city : 1
     * area : 1
     * addr : 999号
     * id : 3
     * ctime : 1475326558
     * type : 1
     * lid : 13
     * areaName : 宝山区
     * cityName : 上海市
     * provinceName : 上海市
     */

    public List<UserBean> user;
    /**
     * aid : 1
     * tid : 2
     * var : 1
     * price : 8.00
     * var_name : 颜色
     * num : 1
     * oid_name : 2016-10-01-623504
     * ctime : 1475313683
     * oid : 40
     * uid : 1
     * referee : 0
     * status : 1
     * attribute_name : 白色
     * name : 小米3
     * money : 8
     * price_act : 8.00
     * bean : 7
     * coin : 0
     */

    public List<ListBean> list;

    public static class UserBean implements Serializable
    {
        public String uid;
        public String name;
        public String province;
        public String city;
        public String area;
        public String addr;
        public String phone;
        public String id;
        public String ctime;
        public String type;
        public String lid;
        public String areaName;
        public String cityName;
        public String provinceName;
    }

    public static class ListBean implements Serializable
    {
        public String aid;
        public String tid;
        public String var;
        public String price;
        public String var_name;
        public String num;
        public String thumb;
        public String oid_name;
        /**
         * Here ctime is a long, unlike the string ctime fields elsewhere.
         */
        public long ctime;
        public String oid;
        public String uid;
        public String referee;
        public int status;
        public String attribute_name;
        public String name;
        /**
         * money and coin are numeric here, while price and price_act remain strings.
         */
        public double money;
        public String price_act;
        public int bean;
        public double coin;
    }
}
