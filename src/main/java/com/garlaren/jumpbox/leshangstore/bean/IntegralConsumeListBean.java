package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Wraps a list of score records, each made of five string fields.
 */
public class IntegralConsumeListBean
{



    public List<IntegralConsumeBean> list;

    public static class IntegralConsumeBean
    {

        public String id;
        public String uid;
        public String info;
        public String score;
        public String ctime;
    }
}
