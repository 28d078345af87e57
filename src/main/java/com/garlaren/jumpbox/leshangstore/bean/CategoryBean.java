/*
 * Holds one category. The two extra constructors fill type_name, and optionally lid, and leave the
 * other fields null.
 */
package com.garlaren.jumpbox.leshangstore.bean;

public class CategoryBean
{
    /**
     * lid : 13
     * type_name : 手机
     * ctime : 1474877097
     * bid : 5
     * del : 1
     * orders : 1
     */

    public String lid;
    public String type_name;
    public String ctime;
    public String bid;
    public String del;
    public String orders;

    /**
     * Declaring other constructors removes Java's implicit default one, so the no-argument form is
     * written out here.
     */
    public CategoryBean(){}

    public CategoryBean(String type_name){
        this.type_name = type_name;
    }

    public CategoryBean(String lid, String type_name){
        this.lid = lid;
        this.type_name = type_name;
    }
}
