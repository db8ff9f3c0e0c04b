package com.zendatia.hxsdlibrary.Common;

import java.util.regex.Pattern;

/**
 * 输入校验. Every check returns false for null.
 */
public class validateUtil {

    /**
     * 手机号: 11 digits starting with 1 and a second digit of 3 to 9, e.g. "13812345678".
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 座机: optional area code 0xx or 0xxx (with or without "-"), a 7 or 8 digit number and an
     * optional "-" extension, e.g. "010-12345678", "075512345678", "12345678-123".
     */
    private static final Pattern LANDLINE = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");

    /**
     * 金额: an integer part without leading zeros and up to two decimals. A trailing "." is
     * accepted so that an amount being typed ("12.") passes; e.g. "0", "12", "12.", "12.5",
     * "0.05" pass, "012", ".5", "1.234" and "1..2" fail.
     */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    /** 18-digit id: 6-digit area, yyyyMMdd birth date, 3-digit sequence, check character. */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    /** 15-digit id (old form): 6-digit area, yyMMdd birth date, 3-digit sequence. */
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{6}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");

    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CARD_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private validateUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 校验手机号
     */
    public static boolean validateMoblie(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * 校验联系电话: a mobile number or a landline number.
     */
    public static boolean validatePhone(String phone) {
        return phone != null && (MOBILE.matcher(phone).matches() || LANDLINE.matcher(phone).matches());
    }

    /**
     * 校验金额, also used on every keystroke, so a partly typed amount such as "12." passes.
     */
    public static boolean validateNumber(String number) {
        return number != null && MONEY.matcher(number).matches();
    }

    /**
     * 校验身份证号: 18 digits whose last character is the ISO 7064 MOD 11-2 check character of the
     * first 17 ("x" counts as "X"), or the old 15-digit form.
     */
    public static boolean validateIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (ID_CARD_15.matcher(idCard).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        char check = Character.toUpperCase(idCard.charAt(17));
        return ID_CARD_CHECK_CODES[sum % 11] == check;
    }
}
