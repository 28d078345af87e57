/*
 * Wraps a list of ProductBean items; list is null until assigned, so check it before iterating.
 */
package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

public class ProductListBean {

    public List<ProductBean> list;
}
