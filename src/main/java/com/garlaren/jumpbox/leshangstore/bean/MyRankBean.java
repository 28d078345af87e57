/*
 * Holds a ranking response: a status code, url, description and a DataBean with the user's uid,
 * avatar, overall coin and bean totals, and several nested board entries, most carrying a numeric
 * rank and coin plus a time String.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class MyRankBean {

    public int code;
    public String url;
    public DataBean data;
    public String desc;

    public static class DataBean {
        public String uid;
        public String avatar;
        public GouBean gou;
        public XiangBean xiang;
        public BangBean bang;
        public XiangXBean xiang_x;
        public BangXBean bang_x;
        public double allCoin;
        public double allBean;
        public BeanBean bean;

        public static class GouBean {
            public int rank;
            public double coin;
            public String time;
        }

        public static class XiangBean {
            public int rank;
            public double coin;
            public String time;
        }

        public static class BangBean {
            public int rank;
            public double coin;
            public String time;
        }

        /**
         * XiangXBean and BangXBean carry only a coin value, with no rank or time, unlike GouBean,
         * XiangBean and BangBean.
         */
        public static class XiangXBean {
            public double coin;
        }

        public static class BangXBean {
            public double coin;
        }

        public static class BeanBean {
            public int rank;
            public double coin;
            /**
             * In this entry bean is a String while rank and coin are numeric.
             */
            public String bean;
        }
    }
}
