package com.garlaren.jumpbox.leshangstore.bean;

import java.io.Serializable;

/**
 * Holds the mine page payload: a CountBean of counters and a MyInfoBean profile. The outer class
 * and both nested classes implement Serializable, so the whole object serializes in one piece.
 */
public class MineDataBean implements Serializable
{


    /**
     * message : 0
     * pay_1 : 0
     * pay_2 : 0
     * fans : 0
     * pay_3 : 0
     * pay_4 : 0
     */

    public CountBean count;
    /**
     * uid : 1
     * username : 123456
     * sex : 2
     * birth : 1970-01-01
     * type : 2
     * ctime : 1473473303
     * coin : 0
     * qq :
     * wb :
     * wx : 10000
     * score : 10
     * referee : 8
     * push : 1
     * coin_all : 0
     */

    public MyInfoBean myInfo;

    /**
     * Every counter, message and fans included, is a String such as 0, so it must be parsed before
     * arithmetic.
     */
    public static class CountBean implements Serializable
    {
        public String message;
        public String pay_1;
        public String pay_2;
        public String fans;
        public String pay_3;
        public String pay_4;
    }

    /**
     * phone and avatar are not in the sample. coin and coin_all are separate values, and both are
     * strings.
     */
    public static class MyInfoBean implements Serializable
    {
        public String uid;
        public String username;
        public String sex;
        public String birth;
        public String phone;
        public String type;
        public String avatar;
        public String ctime;
        public String coin;
        public String qq;
        public String wb;
        public String wx;
        public String score;
        public String referee;
        public String push;
        public String coin_all;
    }
}
