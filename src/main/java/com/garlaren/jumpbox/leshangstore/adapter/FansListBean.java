/*
 * Holds a fan list as plain public fields: a flat list and a nested list of lists of the same
 * FansBean entries, with every entry field kept as a String and all classes Serializable.
 */
package com.garlaren.jumpbox.leshangstore.adapter;

import java.io.Serializable;
import java.util.List;

/**
 * 粉丝列表Bean
 */

public class FansListBean implements Serializable {

    public List<FansBean> list;

    public List<List<FansBean>> alist;

    public static class FansBean implements Serializable {
        public String stime;
        public String ctime;
        public String title;
        public String aid;
        public String id;

        public String uid;

        public String fans_id;

        public String avatar;
        public String username;
        public String buy;
    }
}
