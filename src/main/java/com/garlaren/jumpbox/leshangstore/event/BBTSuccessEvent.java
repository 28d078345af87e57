/*
 * A plain holder for an int flag (0 by default) and a BBTResultBean.InfoBean (null by default).
 */
package com.garlaren.jumpbox.leshangstore.event;

import com.garlaren.jumpbox.leshangstore.bean.BBTResultBean;

public class BBTSuccessEvent {
    public int flag;
    public BBTResultBean.InfoBean info;
}
