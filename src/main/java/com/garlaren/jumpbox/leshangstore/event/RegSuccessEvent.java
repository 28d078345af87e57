/*
 * Holds a phone and a password string, both null until they are assigned after construction.
 */
package com.garlaren.jumpbox.leshangstore.event;

/*
注册成功
 */
public class RegSuccessEvent {

    public String phone;
    public String password;

}
