/*
 * Base for one-way converters: subclasses define map, and mapList applies it to a list.
 */
package kh.org.nbc.bakongauth.error

abstract class OneWayMapper<in T, out R> {

    abstract fun map(item: T): R

    fun mapList(list: List<T>): List<R> {
        // Keeps the input order, and an empty list gives an empty result.
        val result = ArrayList<R>(list.size)
        for (item in list) {
            result.add(map(item))
        }
        return result
    }
}
