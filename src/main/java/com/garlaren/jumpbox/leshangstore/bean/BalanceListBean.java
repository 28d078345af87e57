/*
 * Holds the balance record list that WalletAdapter shows, one row per entry, after its header.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class BalanceListBean
{


    /**
     * coin : 999999
     * list : [{"id":"6","uid":"11","info":"管理人员手工调整：+999999","coin":"999999","ctime":"1474535253"},{"id":"5","uid":"11","info":"管理人员手工调整：+999999","coin":"999999","ctime":"1474533612"},{"id":"4","uid":"11","info":"管理人员手工调整：+999999","coin":"999999","ctime":"1474533405"},{"id":"3","uid":"11","info":"管理人员手工调整：+10000","coin":"10000","ctime":"1474533172"},{"id":"2","uid":"11","info":"管理人员手工调整：+10000","coin":"10000","ctime":"1474503005"},{"id":"1","uid":"11","info":"管理人员手工调整：+5000","coin":"5000","ctime":"1474502995"}]
     */

    public List<BalanceBean> list;

    /**
     * Every field is a String. WalletAdapter parses coin with Integer.parseInt and ctime with
     * Long.parseLong as seconds, so both must be plain integer text, such as -500 or 1474535253.
     */
    public static class BalanceBean
    {
        /**
         * id : 6
         * uid : 11
         * info : 管理人员手工调整：+999999
         * coin : 999999
         * ctime : 1474535253
         */

        public String id;
        public String uid;
        public String info;
        public String coin;
        public String ctime;


    }
}
