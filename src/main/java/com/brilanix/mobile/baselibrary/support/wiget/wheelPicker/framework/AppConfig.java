package com.brilanix.mobile.baselibrary.support.wiget.wheelPicker.framework;

/**
 * App应用配置：如调试开关等
 */
public class AppConfig {
    /**
     * 调试开关：控制台打印输出
     */
    public static boolean DEBUG_ENABLE = false;

    /**
     * 调试标签
     */
    public static String DEBUG_TAG = "picker_debug";
}
