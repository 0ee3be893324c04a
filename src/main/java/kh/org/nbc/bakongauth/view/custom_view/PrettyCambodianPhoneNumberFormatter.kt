/*
 * Inserts a space after the second digit and a dash after the fifth, changing the builder in
 * place, and returns how many separators now sit before the cursor.
 */
package kh.org.nbc.bakongauth.view.custom_view

object PrettyCambodianPhoneNumberFormatter {

    fun format(digitsOnlyStringBuilder: StringBuilder, cursorPositionInDigitsOnlyString: Int): Int {
        return with(digitsOnlyStringBuilder) {
            when {
                length >= 5 -> {
                    // For example, 012345678 becomes 01234-5678, then 01 234-5678, and a cursor at
                    // 6 gets an offset of 2.
                    insert(5, '-')
                    var cursorOffset = if(cursorPositionInDigitsOnlyString>=5) 1 else 0
                    insert(2, ' ')
                    cursorOffset+=if(cursorPositionInDigitsOnlyString>=2) 1 else 0
                    cursorOffset
                }
                length >= 2 -> {
                    insert(2, ' ')
                    if (cursorPositionInDigitsOnlyString>=2) 1 else 0
                }
                else -> 0
            }
        }
    }
}
