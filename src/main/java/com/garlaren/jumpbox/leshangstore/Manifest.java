package com.garlaren.jumpbox.leshangstore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission used for JPush messages to this package.
     */
    public static final String JPUSH_MESSAGE = "com.garlaren.jumpbox.leshangstore.permission.JPUSH_MESSAGE";
  }
}
