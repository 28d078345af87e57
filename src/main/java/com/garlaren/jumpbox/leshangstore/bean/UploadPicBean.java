/*
 * Holds the single img_url String returned for an uploaded picture.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class UploadPicBean {

    public String img_url;
}
