// Stand-in: F3.j is play-services-base's com.google.android.gms.common.api.internal.RemoteCall
// (the "execute" call of TaskApiCall.Builder, copied into app/speech/VoiceInputManager.kt).
// play-services-base is not among the cached dependencies; the code only casts to this type.
package F3

/**
 * Empty here, while RemoteCall is generic and declares accept(client, taskCompletionSource).
 */
interface j
