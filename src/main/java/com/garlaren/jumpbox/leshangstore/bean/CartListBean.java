/*
 * Holds only the list of CartBean lines from a cart payload.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class CartListBean
{


    /**
     * num : 0
     * list : [{"cid":"17","uid":"19","aid":1,"tid":"2","var":"1","price":"22.00","var_name":"颜色","num":"6","attribute_name":"红色","name":"小米4","price_act":"21.00","ctime":"1473151700","referee":"18","bean":"22","collected":"0"}]
     */


    public List<CartBean> list;


}
