package com.garlaren.jumpbox.leshangstore.bean;

/**
 * 支付宝下单结果:order_info 是交给支付宝 SDK 的订单串
 */
public class AlipayResultBean
{
    public String order_info;
}
