/*
 * Pairs each supported language with a native-script display name, an English name and a Locale;
 * both lookups match on the locale's language code and fall back to ENGLISH.
 */
package kh.org.nbc.bakongauth.data.model

import java.util.Locale

enum class Language(
        val language: String,
        val languageEnglishVersion: String,
        val locale: Locale
    ) {
    ENGLISH("English", "English", Locale.ENGLISH),
    KHMER("\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a", "Khmer", Locale("km"));

    companion object {

        /**
         * A null locale or an unlisted language, such as French, yields ENGLISH.
         */
        fun forLocale(locale: Locale?): Language {
            for (type in values()) {
                if (type.locale.language == locale?.language) {
                    return type
                }
            }
            return ENGLISH
        }

        fun forLanguage(language: String?): Language {
            for (type in values()) {
                if (type.locale.language == language) {
                    return type
                }
            }
            return ENGLISH
        }
    }
}
