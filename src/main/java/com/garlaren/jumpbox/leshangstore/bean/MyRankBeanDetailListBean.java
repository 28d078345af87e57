/*
 * Holds a list of MyRankDetailBean rows plus a separate me entry of the same row type; every
 * value, including bean and coin, is a String.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class MyRankBeanDetailListBean {

    public List<MyRankDetailBean> list;

    public MyRankDetailBean me;

    public static class MyRankDetailBean {

        public String username;
        public String aid;
        public String uid;
        public String avatar;
        public String bean;
        public String coin;
    }
}
