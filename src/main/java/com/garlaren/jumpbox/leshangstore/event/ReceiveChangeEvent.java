package com.garlaren.jumpbox.leshangstore.event;

/*
收货地址变化
 */
public class ReceiveChangeEvent {
}
