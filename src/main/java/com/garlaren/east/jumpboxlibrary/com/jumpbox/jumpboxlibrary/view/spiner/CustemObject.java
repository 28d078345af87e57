/*
 * Holds one string; toString returns it, and it starts empty, not null.
 */
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.view.spiner;

public class CustemObject {
    public String data = "";

    @Override
    public String toString() {
        return data;
    }
}
