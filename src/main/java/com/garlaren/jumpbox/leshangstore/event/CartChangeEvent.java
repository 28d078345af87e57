package com.garlaren.jumpbox.leshangstore.event;

/*
购物车中商品发生变化的消息事件
 */
public class CartChangeEvent {
}
