/*
 * Has no fields and an empty public constructor, so an instance carries no data beyond its type.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class OrderChangeEvent {

    public OrderChangeEvent() {
    }
}
