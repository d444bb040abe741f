package com.mibetra.baichuan.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin spelling of a name, for sorting and indexing by letter.
 */
public class PingYinUtil {

    /**
     * Each Chinese character becomes its first lower-case pinyin reading without tone; other
     * characters stay as they are. Null gives "".
     */
    public static String a(String text) {
        if (text == null) {
            return "";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
