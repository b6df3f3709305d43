/*
 * Looks up the item at an index and returns transform applied to it.
 */
package app.fund.ui

class ListItemMapper(val transform: (Any?) -> Any?, val items: List<Any?>, val variant: Int) : Function1<Int, Any?> {
    override fun invoke(p: Int): Any? {
        return transform(items[p])
    }
}
