/*
 * Holds a list of ReceiveBean address records: id, uid, lid, contact name and phone, area, city
 * and province with their names, street address, type and creation time.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and ReceiveBean implement Serializable, so the whole list or one entry can
 * travel as a Serializable extra in an Android Intent or Bundle.
 */
public class ReceiveListBean implements Serializable {

    public List<ReceiveBean> list;

    public static class ReceiveBean implements Serializable {

        public String id;
        public String uid;
        public String lid;
        public String name;
        public String phone;
        public String area;
        public String city;
        public String province;
        public String addr;
        public String type;
        public String ctime;
        public String provinceName;
        public String cityName;
        public String areaName;
    }
}
