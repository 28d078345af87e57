/*
 * Holds one product's fields, all as Strings, including two prices, stock, sale, status and del;
 * img_list is a single String, so any several images it names must be parsed out by the caller.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class ProductBean {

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
    public String aid;
    public String mid;
    public String lid;
    public String ctime;
    public String del;
}
