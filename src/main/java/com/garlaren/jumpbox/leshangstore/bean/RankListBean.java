/*
 * Holds a ranking page: a title, a list of RankBean rows, a separate MeBean entry, and double
 * totals for coin and bean.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class RankListBean {

    public MeBean me;
    /**
     * allCoin_ and allCoin are two distinct fields; the trailing underscore is part of the name.
     */
    public double allCoin_;
    public double allCoin;
    public double allBean;
    public String title;
    public List<RankBean> list;

    /**
     * MeBean and RankBean have the same seven fields but are separate types.
     */
    public static class MeBean {
        public int rank;
        public String uid;
        public double coin;
        public String bean;
        public String avatar;
        public String aid;
        public String time;
    }

    public static class RankBean {
        public String uid;
        public double coin;
        public String bean;
        public String aid;
        public String avatar;
        public int rank;
        public String time;
    }
}
