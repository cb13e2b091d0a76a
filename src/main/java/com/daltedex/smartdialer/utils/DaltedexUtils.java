package com.daltedex.smartdialer.utils;

import com.daltedex.dialer.base.pref.PrefUtil;

/** The build type is the setting "build_type": release (the default), qa or dev. */
public class DaltedexUtils {
    public static boolean isDev() {
        return "dev".equals(PrefUtil.getKeyString("build_type", "release"));
    }

    public static boolean isQaOrDev() {
        return isDev() || "qa".equals(PrefUtil.getKeyString("build_type", "release"));
    }
}
