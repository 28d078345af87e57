/*
 * Binds AbstractSpinerAdapter to plain String items; the constructor only passes the context on.
 */
package com.garlaren.east.jumpboxlibrary.com.jumpbox.jumpboxlibrary.view.spiner;

import android.content.Context;

public class NormalSpinerAdapter extends AbstractSpinerAdapter<String> {

    public NormalSpinerAdapter(Context context) {
        super(context);
    }
}
