/*
 * Holds a product detail response: an int collected value and an info block. InfoBean repeats
 * ProductBean's fields except aid and adds attribute_name, so the two types are not
 * interchangeable.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class ProductDetailBean {

    /**
     * collected is an int rather than a boolean, so it is 0 when never assigned.
     */
    public int collected;
    public InfoBean info;

    public static class InfoBean {

        public String attribute_name;
        public String name;
        public String tid;
        public String title;
        public String price;
        public String price_act;
        public String var;
        public String var_name;
        public String img;
        public String limits;
        public String thumb;
        public String score;
        public String bean;
        public String coin;
        public String brand;
        public String img_list;
        public String remark;
        public String sale;
        public String stock;
        public String status;
        public String recommend;
        public String mid;
        public String lid;
        public String ctime;
        public String del;
    }
}
