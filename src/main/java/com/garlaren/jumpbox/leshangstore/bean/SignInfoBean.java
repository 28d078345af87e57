/*
 * Holds an info record and a list of rules, each pairing a day with a score; times, signed and day
 * are Strings, so counts must be parsed.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class SignInfoBean {

    public InfoBean info;
    public List<RuleBean> rule;

    public static class InfoBean {
        public String uid;
        public String times;
        public String signed;
        public String time;
    }

    public static class RuleBean {
        public String day;
        public String score;
    }
}
