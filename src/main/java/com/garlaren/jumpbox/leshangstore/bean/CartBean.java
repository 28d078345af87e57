/*
 * Holds one cart line. Every field except isCheck is a String, so prices and counts need parsing
 * before any arithmetic.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class CartBean
{
    /**
     * Selection state; it is false for each new instance until a caller sets it.
     */
    public boolean isCheck = false;
    public String  cid;
    public String  uid;
    public String  aid;
    public String  tid;
    public String  price_act;
    public String  bean;
    public String  attribute_name;
    public String  name;
    public String  thumb;
    public String  price;
    public String  var_name;
    public String  collected;
    public String  ctime;
    public String  referee;
    public String  var;
    // 当前商品的数量
    public String  num;
}
