package com.garlaren.jumpbox.leshangstore.bean;

/**
 * pid links a city to its parent region's id.
 */
public class CityBean
{
    /**
     * id : 2
     * pid : 1
     * name : 天津市
     * key : tianjinshi
     */

    public int id;
    public int pid;
    public String name;
    public String key;
}
