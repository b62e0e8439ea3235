/*
 * Formats epoch milliseconds with a pattern the caller gives and the Chinese locale, creating a
 * new formatter on every call.
 */
package com.sylavia.reading.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    //将毫秒时间按 pattern 格式化
    public static String dateConvert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
