/*
 * Holds one int src and one text string.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class HomeMenuBean
{
    public int    src;
    public String text;
}
