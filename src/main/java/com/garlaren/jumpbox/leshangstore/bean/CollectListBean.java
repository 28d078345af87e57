package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Holds a list of ProductBean entries under the key list.
 */
public class CollectListBean
{

    public List<ProductBean> list;
}
