/*
 * Orders tags by name without regard to case, comparing lowercase copies of the names.
 */
package app.tags.ui

import com.galvivik.app.domain.model.Tag

val TagNameComparator: Comparator<Tag> = compareBy { it.name.lowercase() }
