/* Stand-in for play-services' internal zzir (no public artifact): runs work on the main thread. */
package com.google.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

public class zzir {

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper())
            runnable.run();
        else
            new Handler(Looper.getMainLooper()).post(runnable);
    }
}
