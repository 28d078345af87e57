package com.garlaren.jumpbox.leshangstore.event;

/*
收藏夹发生变化
(收藏/取消收藏)
 */
public class CollectChangeEvent {
}
