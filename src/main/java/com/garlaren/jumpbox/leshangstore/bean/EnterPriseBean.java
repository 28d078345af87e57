/*
 * Wraps one InfoBean of enterprise details, all held as String fields.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class EnterPriseBean
{


    /**
     * info : {"uid":"1","content":"27476276","suport":"http://www.sina.com.cn","type":"本土","ctime":"1473734635"}
     */

    public InfoBean info;

    public static class InfoBean
    {
        /**
         * uid : 1
         * content : 27476276
         * suport : http://www.sina.com.cn
         * type : 本土
         * ctime : 1473734635
         */

        public String uid;
        /**
         * company, name, phone, email, addr and site are not in the sample, so they keep Java's
         * null default unless a payload sets them.
         */
        public String company;
        public String content;
        public String name;
        public String phone;
        public String email;
        public String suport;
        public String addr;
        public String site;
        public String type;
        public String ctime;


    }
}
