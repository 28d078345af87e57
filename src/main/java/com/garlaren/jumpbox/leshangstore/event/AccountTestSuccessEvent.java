package com.garlaren.jumpbox.leshangstore.event;

/*
validate_payment_password:验证支付密码成功
 */
public class AccountTestSuccessEvent {

}
