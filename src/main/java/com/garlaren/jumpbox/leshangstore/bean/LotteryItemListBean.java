package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Wraps a list of items, each holding did, num, name, thumb and score as strings.
 */
public class LotteryItemListBean
{

    public List<LotteryItemBean> list;

    public static class LotteryItemBean
    {


        public String did;
        public String num;
        public String name;
        public String thumb;
        public String score;
    }
}
