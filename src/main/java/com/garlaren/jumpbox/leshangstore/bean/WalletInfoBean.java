/*
 * Holds an int status, a coin String, and a list that reuses BalanceListBean.BalanceBean rows.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class WalletInfoBean {

    public int status;
    public String coin;
    public List<BalanceListBean.BalanceBean> list;
}
