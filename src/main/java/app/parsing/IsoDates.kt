/*
 * Converts server date strings to epoch milliseconds by trying three java.time parsers in turn and
 * keeping the first one that succeeds.
 */
package app.parsing

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * An ISO-8601 date-time from the server ("2024-03-01T10:00:00.000Z", with or without
 * milliseconds or an offset; a plain date counts as midnight UTC) as epoch milliseconds; null when
 * missing or unparsable.
 */
fun String?.toEpochMs(): Long? {
    // Null, empty and whitespace-only input all give null before any parser runs.
    val text = this?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    // A zone-designator form parses as an Instant, a numeric offset such as +05:30 falls through
    // to OffsetDateTime, and a bare date with no time fails both and becomes its UTC midnight.
    return runCatching { Instant.parse(text).toEpochMilli() }.getOrNull()
        ?: runCatching { OffsetDateTime.parse(text).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()
}
