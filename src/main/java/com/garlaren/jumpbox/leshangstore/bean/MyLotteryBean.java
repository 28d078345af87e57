package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Wraps a list of LotteryBean records, each holding id, uid, ctime and score as strings.
 */
public class MyLotteryBean
{


    /**
     * id : 1
     * uid : 8
     * ctime : 1474880150
     * score : 100
     */

    public List<LotteryBean> list;

    public static class LotteryBean
    {
        public String id;
        public String uid;
        public String ctime;
        public String score;
    }
}
