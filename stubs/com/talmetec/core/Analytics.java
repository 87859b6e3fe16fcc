// Plain stand-in for the analytics service: page pause and resume are not reported anywhere.
package com.talmetec.core;

import android.content.Context;

public final class Analytics {
    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
