/*
 * Generic response envelope carrying a single T as data, alongside code, desc and url.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class BaseResult<T>
{
    public T data;
    public String desc;
    public String url;
    public int code;
}
