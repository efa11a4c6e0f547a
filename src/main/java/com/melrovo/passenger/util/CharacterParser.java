package com.melrovo.passenger.util;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * Spells Chinese text in pinyin, used to sort and index city names.
 */
public class CharacterParser {

    /**
     * Created lazily on the first getInstance. It holds no state.
     */
    private static CharacterParser mCharacterParser;

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        if (mCharacterParser == null) {
            mCharacterParser = new CharacterParser();
        }
        return mCharacterParser;
    }

    /**
     * The pinyin of every character one after another, in lower case; characters that are not Han
     * stay as they are. "北京" gives "beijing".
     */
    public String getSpelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            // Converted one char at a time, so each Han character gives its own syllable and the
            // syllables are simply joined.
            buffer.append(Pinyin.toPinyin(chs.charAt(i)));
        }
        // Lower-cased so sorting and indexing compare one case.
        return buffer.toString().toLowerCase();
    }
}
