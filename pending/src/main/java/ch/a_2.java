package ch;

import android.util.Log;

import hd.l_2;

import nh.b_2;
import nh.c_2;

public final class a_2 extends c_2 {
    /**
     * The level passes to the superclass first; the null check on it runs only afterwards.
     */
    public a_2(b_2 level) {
        super(level);
        l_2.f(level, "level");
    }

    @Override
    public void b(b_2 level, String msg) {
        l_2.f(level, "level");
        l_2.f(msg, "msg");
        // Every level maps to one android.util.Log priority under the "[Koin]" tag; any level
        // besides DEBUG, INFO and WARNING, including future ones, falls through to Log.e.
        switch (level) {
            case DEBUG: {
                Log.d("[Koin]", msg);
                return;
            }
            case INFO: {
                Log.i("[Koin]", msg);
                return;
            }
            case WARNING: {
                Log.w("[Koin]", msg);
                return;
            }
            default: {
                Log.e("[Koin]", msg);
                return;
            }
        }
    }
}
