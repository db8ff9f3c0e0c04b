/*
 * Formats numbers as display strings with a fixed number of decimals, and shortens large counts
 * with a K or w suffix.
 */
package com.zendatia.hxsdlibrary.Common;

import java.text.DecimalFormat;

/**
 * 数学类
 */
public class MathUtils {

    /**
     * 保留两位数
     *
     * @param price
     * @return
     */
    public static String getMathDem(double price) {
        // Always two decimals, using the DecimalFormat default of half-even rounding, e.g. 3.1
        // gives "3.10".
        DecimalFormat df = new DecimalFormat("#################################0.00");
        return df.format(price);
    }

    /**
     * 保留一位数
     *
     * @param price
     * @return
     */
    public static String getMathDemOne(double price) {
        DecimalFormat df = new DecimalFormat("#################################0.0");
        return df.format(price);
    }

     /**
     *
     * 获取Int的返回值
     *
     * @param imsNum
     * @return
     */
    public static String getNumString(int imsNum) {
        String IMunit;
        // Negative values also land here and print unchanged.
        if (imsNum < 1000) {
            IMunit = imsNum + "";
        } else if (imsNum >= 1000 && imsNum < 10000) {
            // E.g. 1500 gives 1.5, so the result is "1.5K"; 9999 gives 9.999, which rounds to
            // "10.0K".
            double num = imsNum / 1000.00;
            IMunit = getMathDemOne(num) + "K";
        } else if (imsNum >= 10000) {
            // E.g. 25000 gives 2.5, so the result is "2.5w".
            double num = imsNum / 10000.00;
            IMunit = getMathDemOne(num) + "w";
        } else {
            IMunit = imsNum + "";
        }
        return IMunit;
    }
}
