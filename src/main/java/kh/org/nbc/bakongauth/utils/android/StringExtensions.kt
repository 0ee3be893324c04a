package kh.org.nbc.bakongauth.utils.android

import android.text.Editable
import android.text.TextUtils

import java.util.regex.Pattern

/**
 * The key size must be between 2 to 25 chars
 * It could contain only alphabet, number and '_' (Underscore)
 * It could not contain emoji, special symbol (i.e., !, @, #, $, %, ^, &, *, (, ))
 */
fun String.validationAliasKey(): Boolean {
    // Only an empty string reaches this branch, because the receiver is a non-null String.
    return if (TextUtils.isEmpty(this)) {
        false
    }else {
        // The first char must be a letter, followed by 1 to 24 word chars, so the length is 2 to
        // 25. For example "a_1" matches but "_a" and "1a" do not.
        val pattern = Pattern.compile("^[A-Za-z]\\w{1,24}$")
        // \w without UNICODE_CHARACTER_CLASS is only [A-Za-z0-9_], so accented letters, Khmer
        // script and emoji all fail.
        return pattern.matcher(this).matches()
    }
}

/**
 * To check key size. Minimum size is 2 digits and The maximum size is 30 digit
 */
fun String.validationDisplayName(): Boolean {
    // Only an empty string reaches this branch, because the receiver is a non-null String.
    return if (TextUtils.isEmpty(this)) {
        false
    } else {
        // Same rule as the alias key but with up to 29 trailing word chars, so the length is 2 to
        // 30.
        val pattern = Pattern.compile("^[A-Za-z]\\w{1,29}$")
        // \w excludes spaces, so "Ab Cd" fails.
        return pattern.matcher(this).matches()
    }
}


/**
 * Wraps this string in a new Editable.
 **/
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
