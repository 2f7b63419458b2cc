/*
 * Binder handed to bound clients, exposing the context given at construction.
 */
package com.lantebex.screenshare.base;

import android.content.Context;
import android.os.Binder;

public class ScreenClientBinder extends Binder {
    public Context context;

    public ScreenClientBinder(Context context) {
        this.context = context;
    }
}
