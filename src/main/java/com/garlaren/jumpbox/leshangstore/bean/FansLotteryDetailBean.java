/*
 * Holds fans_num with the reward_rule and reward_gotton lists. Its shape is the same as
 * FansLotteryListBean, but it has its own nested types.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class FansLotteryDetailBean
{
    /**
     * num : 1
     * id : 1
     * score : 6
     */

    public List<RewardRuleBean>  reward_rule;
    public String                fans_num;
    /**
     * uid : 1
     * num : 1
     * id : 2
     * score : 6
     * ctime : 1477368652
     */

    public List<RewardGottonBean> reward_gotton;

    /**
     * These nested classes are distinct from the identically named ones in FansLotteryListBean, so
     * instances cannot be assigned between the two.
     */
    public static class RewardRuleBean
    {
        public String num;
        public String id;
        public String score;
    }

    public static class RewardGottonBean
    {
        public String uid;
        public String num;
        public String id;
        public String score;
        public String ctime;
    }
}
