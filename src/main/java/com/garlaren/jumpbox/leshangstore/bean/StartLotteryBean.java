/*
 * Holds one info record with name, num, thumb, did and score, all as Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class StartLotteryBean {

    public InfoBean info;

    public static class InfoBean {
        public String name;
        public String num;
        public String thumb;
        public String did;
        public String score;
    }
}
