/*
 * Base for stored rows that each convert themselves into a domain item.
 */
package items

/** A stored row that turns into its domain item (FlowMapper cases 15 and 16); the concrete rows are not in the tree. */
abstract class ItemEntity {
    abstract fun toItem(): Any?
}
