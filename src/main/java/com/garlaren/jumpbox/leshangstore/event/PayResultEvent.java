/*
 * Carries one int status, which stays 0 unless it is assigned after construction.
 */
package com.garlaren.jumpbox.leshangstore.event;

public class PayResultEvent  {
    public int  status;
}
