/*
 * Holds a user id, user_token, pay_password and two int flags.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import com.google.gson.annotations.SerializedName;

public class BindAccountBean
{
    public String      pay_password;
    public int         push;
    public String      uid;
    /**
     * Maps the JSON key new, a Java keyword, onto newX.
     */
    @SerializedName("new")
    public int         newX;
    public String      user_token;

}
