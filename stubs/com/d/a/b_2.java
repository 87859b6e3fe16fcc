// Plain stand-in for the analytics service: page pause and resume are not reported anywhere.
package com.d.a;

import android.content.Context;

public final class b_2 {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}
