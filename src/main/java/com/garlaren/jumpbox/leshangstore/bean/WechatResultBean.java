/*
 * Holds the nested p object of a WeChat order result; the fields are private with only getters and
 * no setters or constructor, so they can only be filled from outside by reflection, as JSON
 * parsing does.
 */
package com.garlaren.jumpbox.leshangstore.bean;

/**
 * 微信下单结果:p 中是调起微信支付所需的商户号、预支付单号和随机串
 */
public class WechatResultBean
{
    private PBean p;

    public PBean getP()
    {
        return p;
    }

    public static class PBean
    {
        private String mch_id;
        private String prepayid;
        private String nonce_str;

        public String getMch_id()
        {
            return mch_id;
        }

        public String getPrepayid()
        {
            return prepayid;
        }

        public String getNonce_str()
        {
            return nonce_str;
        }
    }
}
