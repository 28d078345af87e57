/*
 * Holds a fans count string with two lists: reward_rule entries, and reward_gotton entries that
 * also carry uid and ctime.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class FansLotteryListBean
{


    /**
     * fans_num : 5
     * reward_rule : [{"num":"1","id":"1","score":"6"}]
     * reward_gotton : [{"uid":"1","num":"1","id":"2","score":"6","ctime":"1477368652"}]
     */

    public String fans_num;
    /**
     * num : 1
     * id : 1
     * score : 6
     */

    public List<RewardRuleBean>    reward_rule;
    /**
     * uid : 1
     * num : 1
     * id : 2
     * score : 6
     * ctime : 1477368652
     */

    public List<RewardGottonBean> reward_gotton;

    /**
     * All values are strings, so a score such as 6 must be parsed before it is summed or compared.
     */
    public static class RewardRuleBean
    {
        public String num;
        public String id;
        public String score;
    }

    /**
     * This is its own type, separate from FansLotteryDetailBean.RewardGottonBean, although the
     * fields match.
     */
    public static class RewardGottonBean
    {
        public String uid;
        public String num;
        public String id;
        public String score;
        public String ctime;
    }
}
