package app.di

/** The listener that injects MainActivity once its context is available. */
typealias ContextAvailableInjector = MainActivityMembersInjector
