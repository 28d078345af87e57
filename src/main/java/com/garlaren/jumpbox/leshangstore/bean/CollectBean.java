package com.garlaren.jumpbox.leshangstore.bean;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class CollectBean
{
}
