package app.fund.ui

import com.galvivik.app.domain.model.Fund

/** One fund as an entry of a lazy list; [key] keeps its row stable across reorders. */
data class FundItem(val fund: Fund) {
    val key: String get() = fund.id
}
