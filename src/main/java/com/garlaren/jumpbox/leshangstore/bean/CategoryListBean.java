package com.garlaren.jumpbox.leshangstore.bean;

import java.util.List;

/**
 * Holds only the list of CategoryBean entries.
 */
public class CategoryListBean
{

    public List<CategoryBean> list;
}
