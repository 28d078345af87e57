/*
 * Holds a login response with a numeric uid, a user token, a push flag and a pay_password value.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import com.google.gson.annotations.SerializedName;

public class ThirdLoginBean {

    public int uid;
    public String user_token;
    /**
     * The JSON key is "new", a Java keyword, so Gson maps it onto the field newX.
     */
    @SerializedName("new")
    public int newX;
    public int push;
    public String pay_password;
}
