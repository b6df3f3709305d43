/*
 * Lists the three AI features with a daily use limit; PercentFormatter and LimitType are other
 * names for this same enum, not separate types.
 */
package app.zendavel

/** An AI feature whose daily use the backend limits; an AiLimitInfo names the one that hit its limit. */
enum class AiFeature {
    VOICE_ENTRY,
    FUNDS,
    ASK,
}

/** FundRepositoryImpl names the AI feature enum PercentFormatter. */
typealias PercentFormatter = AiFeature

/** The Ask screen's submit coroutine names the AI feature enum LimitType. */
typealias LimitType = AiFeature
