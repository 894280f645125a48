package com.dorrevik.util;

/**
 * Resource ids that RestartGameDialog reads, pinned in res/values/public.xml like R.java's.
 */
public final class v {
    public static final class f {
        public static final int eB=0x7f060008;
    }
    public static final class h {
        public static final int aB=0x7f030002;
    }
}
