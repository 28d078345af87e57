/*
 * Holds a score string and a list of IntegralBean product entries, all of whose fields are
 * Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class IntegralListBean
{


    /**
     * This top-level score is separate from each entry's own score field.
     */
    public String score;
    public List<IntegralBean> list;

    /**
     * Declares the same 24 fields as HomeBean.RecommendListBean, in alphabetical order. It is a
     * separate type, so values must be copied field by field between the two.
     */
    public static class IntegralBean
    {
        public String  bean;
        public String  brand;
        public String  coin;
        public String  ctime;
        public String  del;
        public String  img;
        public String  img_list;
        public String  lid;
        public String  limits;
        public String  mid;
        public String  name;
        public String  price;
        public String  price_act;
        public String  recommend;
        public String  remark;
        public String  sale;
        public String  score;
        public String  status;
        public String  stock;
        public String  thumb;
        public String  tid;
        public String  title;
        public String  var;
        public String  var_name;

    }
}
