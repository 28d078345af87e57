/*
 * Holds just the share_title and share_content text, both as Strings.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class ShareInfoBean {

    public String share_title;
    public String share_content;
}
