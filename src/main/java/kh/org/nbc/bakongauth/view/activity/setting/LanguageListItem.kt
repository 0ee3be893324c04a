/*
 * Pairs a language with whether its row is shown as selected.
 */
package kh.org.nbc.bakongauth.view.activity.setting

import kh.org.nbc.bakongauth.data.model.Language

internal data class LanguageListItem(
    val language: Language,
    val selected: Boolean
)
