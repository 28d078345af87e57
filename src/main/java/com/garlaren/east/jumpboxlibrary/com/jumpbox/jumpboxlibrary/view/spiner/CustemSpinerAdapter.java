/*
 * Binds AbstractSpinerAdapter to CustemObject items; the constructor only passes the context on.
 */
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.view.spiner;

import android.content.Context;

public class CustemSpinerAdapter extends AbstractSpinerAdapter<CustemObject> {

    public CustemSpinerAdapter(Context context) {
        super(context);
    }
}
