/*
 * Resolves an Alert's text, preferring the literal string, then the resource, else null.
 */
package kh.org.nbc.bakongauth.alert

import android.content.Context

fun Alert.getDescription(context: Context): String? {
    return description ?: descriptionRes?.let { context.getString(it) }
}

fun Alert.getTitle(context: Context): String? {
    return title ?: titleRes?.let { context.getString(it) }
}
