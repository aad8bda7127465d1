// Stand-in for the SafeDK SDK monitor, which no registry serves: it watches nothing.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
