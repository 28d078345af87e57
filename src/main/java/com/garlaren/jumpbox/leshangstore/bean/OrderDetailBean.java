/*
 * Holds one order's detail response in two parts: info with the product, amounts, referral fields,
 * status, prices, payment and courier data, and addr with the delivery address. All values are
 * Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class OrderDetailBean {

    public InfoBean info;
    public AddrBean addr;

    public static class InfoBean {

        public String name;
        public String uid;
        public String oid;
        public String aid;
        public String tid;
        public String coin;
        public String bean;
        public String num;
        public String money;
        public String score;
        public String referee;
        public String referee_first;
        public String first;
        public String share_first;
        public String status;
        public String pay_time;
        public String price;
        public String price_act;
        public String company;
        public String courier;
        public String thumb;
        public String addr_id;
        public String ctime;
        public String balance;
        public String oid_name;
        public String var_name;
        public String var;
        public String attribute_name;
    }

    /**
     * AddrBean has the same fields as ReceiveListBean.ReceiveBean but is a separate,
     * non-Serializable type, so passing one as the other needs a field-by-field copy.
     */
    public static class AddrBean {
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
