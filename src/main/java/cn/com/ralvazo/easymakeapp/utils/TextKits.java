/*
 * Formats numbers and phone numbers for display. Counts above 9999 are shortened with the 万 unit,
 * and phone numbers are masked.
 */
package cn.com.ralvazo.easymakeapp.utils;

/**
 * 文本格式化
 */
public class TextKits {
    /** 超过 9999 以“万”计，保留一位小数（舍去），如 12345 → 1.2万，10000 → 1万 */
    public static String formatCommentCount(int count) {
        if (count <= 9999) {
            return String.valueOf(count);
        }
        // tenths is the count in thousands, truncated. 12345 / 1000 = 12 gives "1.2万". 10999 gives
        // 10, whose last digit is 0, so the result is "1万" with no ".0".
        int tenths = count / 1000;
        return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + tenths % 10) + "万";
    }

    /** 隐去手机号中间四位，如 13812345678 → 138****5678；不足 7 位原样返回，null 为空串 */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7 on. A 7-character input
        // therefore becomes its first three characters plus "****".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
