// Stand-in: K4.d_2 is androidx.emoji2 EmojiCompat (a = get(), c = load()); get() throws while EmojiCompat is not configured, which RaasApp ignores.
package K4

import androidx.emoji2.text.EmojiCompat

object d_2 {
    /** EmojiCompat.get() */
    @JvmStatic
    fun a(): EmojiCompat = EmojiCompat.get()
}

/** EmojiCompat.load() */
fun EmojiCompat.c() = load()
