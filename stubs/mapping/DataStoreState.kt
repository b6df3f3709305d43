// Stand-in: State, Data, ReadException, Final and UnInitialized are androidx.datastore.core's State classes
// (datastore-core 1.1), which the library keeps internal. FlowMapper case 0 is DataStore's own data-flow mapping
// that R8 merged in. Plain minimal stand-ins holding just the fields that code reads.
package mapping

sealed class State<T>(@JvmField val version: Int)

object UnInitialized : State<Any?>(-1)

class Data<T>(@JvmField val value: T, @JvmField val hashCode: Int, version: Int) : State<T>(version)

class ReadException<T>(@JvmField val readException: Throwable, version: Int) : State<T>(version)

class Final<T>(@JvmField val finalException: Throwable) : State<T>(Int.MAX_VALUE)
