package app.zendavel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Suspending block that reads the stored value for the preferences' key from its data store.
fun storedValueReader(repository: UserPreferences): suspend CoroutineScope.() -> Any? = {
    repository.dataStore.data.first()[repository.preferenceKey]
}
