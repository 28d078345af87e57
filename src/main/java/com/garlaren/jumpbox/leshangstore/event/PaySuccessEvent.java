/*
 * A marker type with no fields, so receivers can react only to its type.
 */
package com.garlaren.jumpbox.leshangstore.event;

public class PaySuccessEvent {
}
