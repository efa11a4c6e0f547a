/*
 * Orders strings by the first letter of the spelling CharacterParser gives them, with a leading 重
 * spelled as 从.
 */
package com.melrovo.passenger.util;

import java.util.Comparator;

public class PinyinComparator implements Comparator<String> {

    public static PinyinComparator instance = null;

    public static PinyinComparator getInstance() {
        if (instance == null) {
            instance = new PinyinComparator();
        }
        return instance;
    }

    @Override
    public int compare(String o1, String o2) {
        // 多音字"重"按"从"的拼音排序
        if (o1.startsWith("重")) {
            if (o2.startsWith("重")) {
                o1 = "从";
                o2 = "从";
            } else {
                o1 = "从";
            }
        } else if (o2.startsWith("重")) {
            o2 = "从";
        }

        // Only the first character of each spelling is compared, so two strings with the same
        // initial letter compare as 0.
        return Character.compare(CharacterParser.getInstance().getSpelling(o1).charAt(0), CharacterParser.getInstance().getSpelling(o2).charAt(0));
    }
}
