/*
 * Wraps a profile payload's info object in InfoBean.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.io.Serializable;

public class BBTResultBean
{


    /**
     * info : {"sex":"女","type":"2","work":"2-5年","profession":"户外拓展","province":"5","city":"280","area":"2746","provinceName":"贵州","cityName":"安顺","areaName":"平坝县"}
     */

    public InfoBean info;

    /**
     * Only InfoBean is Serializable, so it can be passed on its own while the wrapper cannot.
     */
    public static class InfoBean implements Serializable
    {

        /**
         * sex : 女
         * type : 2
         * work : 2-5年
         * profession : 户外拓展
         * province : 5
         * city : 280
         * area : 2746
         * provinceName : 贵州
         * cityName : 安顺
         * areaName : 平坝县
         */


        public String name;
        public String sex;
        public String birth;
        public String location;
        public String phone;
        public String type;
        public String work;
        public String profession;
        /**
         * province, city and area hold numeric ids, while provinceName, cityName and areaName hold
         * the matching place names.
         */
        public int province;
        public int city;
        public int area;
        public String provinceName;
        public String cityName;
        public String areaName;


    }
}
