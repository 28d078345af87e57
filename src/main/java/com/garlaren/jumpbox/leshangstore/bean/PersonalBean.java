/*
 * Holds one info record with a user's uid, type, cert, name, phone, email, address, suport value
 * and creation time, all as Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class PersonalBean {

    public InfoBean info;

    public static class InfoBean {
        public String uid;
        public String type;
        public String cert;
        public String name;
        public String phone;
        public String email;
        public String addr;
        public String suport;
        public String ctime;
    }
}
