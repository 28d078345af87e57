/*
 * Wraps a list of ListBean records, each made of six string fields.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class CurrentLotteryBean
{


    /**
     * id : 1
     * uid : 11
     * ctime : 1475658605
     * score : 2
     * draw_round_id : 54
     * did : 1
     */

    public List<ListBean> list;

    /**
     * All values, score and ctime included, are strings, so numeric use needs parsing.
     */
    public static class ListBean
    {
        public String id;
        public String uid;
        public String ctime;
        public String score;
        public String draw_round_id;
        public String did;
    }
}
