/*
 * Field names keep their capital first letters, so name-based mapping must match keys with that
 * same case.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class IndexBean
{
    public int Id;
    public String ImageUrl;
    public String Url;
}
