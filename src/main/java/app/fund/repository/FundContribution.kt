package app.fund.repository

/** The fund screens import the ledger entry under this name. */
typealias FundContribution = com.galvivik.app.domain.model.FundContribution
