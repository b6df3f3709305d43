package app.fund.model

/** A fund command understood from text ("Tell"): the app's ActionItem under the name these files use. */
typealias ContributionModel = app.ui.common.ActionItem
