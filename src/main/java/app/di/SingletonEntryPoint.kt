package app.di

/** Injects RaasApp's fields; BaseApplication does the injection itself from the component's providers. */
interface RaasAppInjector

/** Injects MainActivity's fields; MainActivityMembersInjector does the injection from the component's providers. */
interface MainActivityInjector

/** What the singleton component offers to the application: its injector. */
interface SingletonEntryPoint : RaasAppInjector
