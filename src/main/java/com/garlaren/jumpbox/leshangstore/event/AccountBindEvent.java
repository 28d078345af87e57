/*
 * Holds the qq, wechat and sina strings, all set together by the one constructor.
 */
package com.garlaren.jumpbox.leshangstore.event;

public class AccountBindEvent {

    public String qq;
    public String wechat;
    public String sina;

    public AccountBindEvent(String qq, String wechat, String sina) {
        this.qq = qq;
        this.wechat = wechat;
        this.sina = sina;
    }

}
