/*
 * Generic response envelope whose data is a list of T, alongside code, desc and url.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class BaseListResult<T>
{
    public int code;
    public String desc;
    public String url;
    public List<T>   data;
}
