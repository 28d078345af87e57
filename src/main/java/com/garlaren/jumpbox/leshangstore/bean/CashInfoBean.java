/*
 * Wraps a single cash record in InfoBean, with every value, money and status included, kept as a
 * String.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class CashInfoBean
{


    /**
     * info : {"id":"1","uid":"11","money":"1222","bankaccount":"000000000000000000","bankname":"海德公园1号支行","name":"张三","status":"0","ctime":"1474503012"}
     */

    public InfoBean info;

    public static class InfoBean
    {
        /**
         * id : 1
         * uid : 11
         * money : 1222
         * bankaccount : 000000000000000000
         * bankname : 海德公园1号支行
         * name : 张三
         * status : 0
         * ctime : 1474503012
         */

        public String id;
        public String uid;
        public String money;
        public String bankaccount;
        public String bankname;
        public String name;
        /**
         * status and ctime are text, so numeric checks on them must parse first.
         */
        public String status;
        public String ctime;


    }
}
