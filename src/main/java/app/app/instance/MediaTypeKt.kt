/*
 * Decodes protocol buffer wire data directly from a byte array, and also holds a set of app
 * helpers: media-type parsing, lazily cached Compose vector icons, text-selection slicing, a
 * Compose dialog host, an instant-app check and recursive file deletion. Every wire reader takes a
 * start offset and returns the offset just past what it consumed. Decoded scalars go in
 * registers.a (32-bit) or registers.b (64-bit), and decoded objects go in registers.c, so a caller
 * must read them before the next decode overwrites them. Repeated-field readers decode one element
 * at the given offset and continue while the next tag equals the one passed in. Packed readers
 * read a byte-count prefix and require the elements to end exactly on it. The icon getters and
 * isInstantApp keep their results in the top-level fields declared below.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.instance

import Q0.*

import W.*
import S.*

import B.s0_2
import B.x_2
import C5.t_2
import D.A_2
import D.C_2
import H0.j
import I0.E0
import O1.c_2
import Q0.f_2
import Q0.J_2
import Q4.v0_2
import S.U1
import S.X_2
import S.r2_2
import S.w2_2
import S.x2_2
import T2.v_2
import W.S_2
import Z6.s_2
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.ViewModelCallback
import com.google.android.gms.internal.measurement.W1_2
import com.google.android.gms.internal.play_billing.C1_2
import com.google.crypto.tink.shaded.protobuf.BooleanArrayList
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.DoubleArrayList
import com.google.crypto.tink.shaded.protobuf.FloatArrayList
import com.google.crypto.tink.shaded.protobuf.IntArrayList
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.LongArrayList
import com.google.crypto.tink.shaded.protobuf.UnknownFieldSetLite
import com.google.crypto.tink.shaded.protobuf.b0_2
import com.google.crypto.tink.shaded.protobuf.q0_2
import com.google.crypto.tink.shaded.protobuf.y_2
import com.galvivik.app.data.remote.dto.InsightDto
import header.HeaderContent
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.charset.Charset
import java.util.LinkedHashMap
import java.util.Locale
import p0.L_2
import p0.g_2
import p0.r_2
import p0.u_2
import screens.AuthHeaderRestart
import screens.AvatarRestart
import screens.ClearDialogState
import screens.DialogMessage
import screens.EmailDialogContent
import screens.InsightCardContent
import screens.InsightCardRestart
import screens.InsightsRestart
import screens.MessageDialogs
import screens.ResetPasswordRestart
import signin.DismissResetDialog
import signin.ForgotPasswordRestart
import signin.ResetPasswordDialogContent
import signin.SignInContent
import signin.SignInRestart
import signin.SignInStartupEffect
import signin.SignInUiState
import signin.SignInViewModel
import signin.SnackbarHostContent
import signin.SubmitNewPassword
import theme.AppTheme
import v0.G_2
import W0.a
import W0.b
import Q0.v
import f0.c
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.SolidColor
import kotlinx.coroutines.CoroutineScope
import androidx.activity.OnBackPressedDispatcher
import okio.FileSystem
import okio.Path
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.MutableState

/**
 * Filled by getArrowRightIcon on its first call and returned unchanged afterwards;
 * deleteOutlineIconCache, removeIconCache and visibilityIconCache work the same way for their own
 * getters.
 */
var arrowRightIconCache: ImageVector? = null
var cachedIconB: ImageVector? = null
var cachedIconC: ImageVector? = null
var cachedIconD: ImageVector? = null
var deleteOutlineIconCache: ImageVector? = null
var cachedIconF: ImageVector? = null
var cachedIconG: ImageVector? = null
var cachedIconH: ImageVector? = null
var removeIconCache: ImageVector? = null
var visibilityIconCache: ImageVector? = null
/**
 * Read and written only inside isInstantApp, which pairs an application context with the answer
 * computed for it; the cached Boolean is reused only while that same context object comes back.
 */
var cachedAppContext: Context? = null
var cachedIsInstantApp: Boolean? = null
var sharedGraphicsObject: g_2? = null
var sharedGraphicsResource: r_2? = null
var sharedDrawScope: r0.b_2? = null

/**
 * Leaves both the view lookup by id and the view-presence check to subclasses; it holds no state
 * of its own.
 */
abstract class MediaTypeKtBase {
    abstract fun onFindViewById(id: Int): View?

    abstract fun onHasView(): Boolean
}

/**
 * Reads a non-packed repeated 8-byte field. The first value starts at position because the caller
 * has already consumed its tag, and each further element is taken only while the next tag equals
 * tag. Values are assembled little-endian by readFixed64 and passed to f on the cast list.
 */
public fun parseFixed64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var currentPos: Int

    longList.f(readFixed64(position, data))

    // Fixed 64-bit values always take eight bytes, so no length is decoded and the next tag starts
    // at position + 8.
    currentPos = position + 8

    while (currentPos < limit) {
        // positionA is used only when the tag matches. On a mismatch, currentPos still points at
        // that foreign tag, so the caller can decode it again from there.
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        longList.f(readFixed64(positionA, data))

        currentPos = positionA + 8
    }

    return currentPos
}

/**
 * Reinterprets the four little-endian bytes from readFixed32 as IEEE 754 bits; bytes 00 00 80 3F
 * give 0x3F800000, which is 1.0f.
 */
public fun readFloat(position: Int, data: ByteArray): Float {
    return java.lang.Float.intBitsToFloat(readFixed32(position, data))
}

/**
 * Same pattern as parseFixed64List, with four-byte elements decoded through readFloat; the list
 * must really be a FloatArrayList or the cast throws ClassCastException.
 */
public fun parseFloatList(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Float>, registers: W1_2): Int {
    val floatList = list as FloatArrayList
    var currentPos: Int

    floatList.f(readFloat(position, data))

    currentPos = position + 4

    while (currentPos < limit) {
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        floatList.f(java.lang.Float.intBitsToFloat(readFixed32(positionA, data)))

        currentPos = positionA + 4
    }

    return currentPos
}

/**
 * Reads repeated group fields, each of which ends with an end-group tag instead of carrying a
 * length; every element is parsed up to that tag by parseMessageFieldPos.
 */
public fun parseGroupList(options: b0_2, tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Any?>, registers: W1_2): Int {
    var currentPos: Int
    val value: Any?
    val fieldNumber: Int = tag and 7.inv()
    // tag and 7.inv() clears the wire-type bits and or 4 sets the end-group wire type. For field 3
    // the start tag 27 becomes 24 and then 28, the tag that ends each element.
    val newTag: Int = fieldNumber or 4

    // options.f() supplies the element object. parseMessageFieldPos fills it, and options.b(value)
    // is called on it before it is stored in registers.c and added to list.
    value = options.f()

    currentPos = parseMessageFieldPos(value, options, data, position, limit, newTag, registers)

    options.b(value)

    registers.c = value

    list.add(value)

    // Continues only while bytes remain before limit and the next tag repeats tag; each round runs
    // the same supply, parse, b, store and add sequence on a fresh element.
    while (true) {
        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            val value: Any? = options.f()

            currentPos = parseMessageFieldPos(value, options, data, positionA, limit, newTag, registers)

            options.b(value)

            registers.c = value

            list.add(value)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * Repeated embedded messages, handled like parseGroupList except that each element is
 * length-prefixed and parsed by parseLengthDelimitedMessage, which checks that length against
 * limit.
 */
public fun parseMessageList(options: b0_2, tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Any?>, registers: W1_2): Int {
    var currentPos: Int
    val value: Any?

    value = options.f()

    currentPos = parseLengthDelimitedMessage(value, options, data, position, limit, registers)

    options.b(value)

    registers.c = value

    list.add(value)

    while (true) {
        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            val value: Any? = options.f()

            currentPos = parseLengthDelimitedMessage(value, options, data, positionA, limit, registers)

            options.b(value)

            registers.c = value

            list.add(value)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * Packed repeated bools: a varint byte count at position fixes the end offset next, and each
 * element is a varint where any non-zero value means true. Example: prefix 03 followed by 01 00 05
 * yields true, false, true and returns position + 4.
 */
public fun parsePackedBoolList(data: ByteArray, position: Int, list: y_2<Boolean>, registers: W1_2): Int {
    val boolList = list as BooleanArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        positionA = readVarint64(data, positionA, registers)

        boolList.f(registers.b != 0L)
    }

    // Elements must end exactly at next. A varint that runs past the declared count leaves
    // positionA beyond it, and g() supplies the exception that is thrown.
    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Packed doubles take eight bytes each, so a count that is not a multiple of eight overshoots. A
 * count of 12 reads two values, stops at start + 16 and then fails the check against next.
 */
public fun parsePackedDoubleList(data: ByteArray, position: Int, list: y_2<Double>, registers: W1_2): Int {
    val doubleList = list as DoubleArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        doubleList.f(java.lang.Double.longBitsToDouble(readFixed64(positionA, data)))

        positionA += 8
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Same structure as parsePackedDoubleList with four-byte little-endian ints; a count of 6 reads
 * two values, ends at start + 8 and throws.
 */
public fun parsePackedFixed32List(data: ByteArray, position: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        intList.f(readFixed32(positionA, data))

        positionA += 4
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Eight-byte variant of parsePackedFixed32List; the 64-bit pattern is stored as read, without
 * reinterpretation.
 */
public fun parsePackedFixed64List(data: ByteArray, position: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        longList.f(readFixed64(positionA, data))

        positionA += 8
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Four-byte elements reinterpreted as floats; the overshoot check against next works as in
 * parsePackedFixed32List.
 */
public fun parsePackedFloatList(data: ByteArray, position: Int, list: y_2<Float>, registers: W1_2): Int {
    val floatList = list as FloatArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        floatList.f(java.lang.Float.intBitsToFloat(readFixed32(positionA, data)))

        positionA += 4
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Each packed element is read with readVarint32Pos, and its 32-bit result passes through c_2.d
 * before it reaches the list; the final byte-count check matches the other packed readers.
 */
public fun parsePackedSInt32List(data: ByteArray, position: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        positionA = readVarint32Pos(data, positionA, registers)

        intList.f(c_2.d(registers.a))
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Packed 64-bit varints: readVarint64 leaves each value in registers.b, which passes through c_2.e
 * before it reaches the list.
 */
public fun parsePackedSInt64List(data: ByteArray, position: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        positionA = readVarint64(data, positionA, registers)

        longList.f(c_2.e(registers.b))
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Stores each 32-bit varint exactly as read, so a value encoded with bit 31 set arrives as a
 * negative Int.
 */
public fun parsePackedUInt32List(data: ByteArray, position: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        positionA = readVarint32Pos(data, positionA, registers)

        intList.f(registers.a)
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Stores each 64-bit varint from registers.b unchanged, bounded by the same byte-count check.
 */
public fun parsePackedUInt64List(data: ByteArray, position: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var positionA: Int
    var next: Int

    positionA = readVarint32Pos(data, position, registers)

    next = registers.a + positionA

    while (positionA < next) {
        positionA = readVarint64(data, positionA, registers)

        longList.f(registers.b)
    }

    if (positionA != next) {
        throw InvalidProtocolBufferException.g()
    }

    return positionA
}

/**
 * Non-packed repeated 32-bit varints. The first value is decoded at once, and the loop adds it
 * before looking for another matching tag, so at least one element is always added.
 */
public fun parseSInt32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var currentPos: Int

    currentPos = readVarint32Pos(data, position, registers)

    while (true) {
        // registers.a holds an element here only because the tag read near the end of the previous
        // round is overwritten by the value read right after it.
        intList.f(c_2.d(registers.a))

        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            currentPos = readVarint32Pos(data, positionA, registers)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * 64-bit variant of parseSInt32List. Values come from registers.b through c_2.e, while tags are
 * compared through registers.a, so reading a tag never overwrites a pending value.
 */
public fun parseSInt64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var currentPos: Int

    currentPos = readVarint64(data, position, registers)

    while (true) {
        longList.f(c_2.e(registers.b))

        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            currentPos = readVarint64(data, positionA, registers)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * Reads a length-prefixed string into registers.c and returns the offset after its bytes; the
 * bytes are decoded as UTF-8 with no separate validity check.
 */
public fun readString(data: ByteArray, position: Int, registers: W1_2): Int {
    var currentPos: Int
    var charsetUtf8: Charset

    currentPos = readVarint32Pos(data, position, registers)

    // A negative length can only come from a five-byte varint with its top bit set, and it is
    // rejected through e().
    if (registers.a < 0) {
        throw InvalidProtocolBufferException.e()
    }

    // A zero length returns without building a String, at the offset just after the length prefix.
    if (registers.a == 0) {
        registers.c = ""

        return currentPos
    }

    charsetUtf8 = Charsets.UTF_8

    registers.c = String(data, currentPos, registers.a, charsetUtf8)

    return currentPos + registers.a
}

/**
 * Repeated string field, decoded like readString but with each value added to list instead of
 * stored in registers.c; the loop stops at the first tag that differs from tag.
 */
public fun parseStringList(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<String>, registers: W1_2): Int {
    var currentPos: Int
    var length: Int

    currentPos = readVarint32Pos(data, position, registers)

    length = registers.a

    if (length < 0) {
        throw InvalidProtocolBufferException.e()
    }

    if (length == 0) {
        list.add("")
    } else {
        list.add(String(data, currentPos, length, Charsets.UTF_8))

        currentPos += length
    }

    while (currentPos < limit) {
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        currentPos = readVarint32Pos(data, positionA, registers)

        length = registers.a

        if (length < 0) {
            throw InvalidProtocolBufferException.e()
        }

        if (length == 0) {
            list.add("")
        } else {
            list.add(String(data, currentPos, length, Charsets.UTF_8))

            currentPos += length
        }
    }

    return currentPos
}

/**
 * Like parseStringList, except that the byte range of every non-empty value first goes to
 * q0_2.a.T, and any non-zero result throws the exception from b() before a String is built.
 */
public fun readStringListRequireUtf8(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<String>, registers: W1_2): Int {
    var currentPos: Int
    var positionA: Int
    var positionB: Int
    var charsetUtf8: Charset

    currentPos = readVarint32Pos(data, position, registers)

    if (registers.a < 0) {
        throw InvalidProtocolBufferException.e()
    }

    // Empty values skip the q0_2.a.T check and leave the position at the end of the length prefix.
    if (registers.a == 0) {
        list.add("")

        positionB = currentPos
    } else {
        positionB = currentPos + registers.a

        if (q0_2.a.T(data, currentPos, positionB) != 0) {
            throw InvalidProtocolBufferException.b()
        }

        charsetUtf8 = Charsets.UTF_8
        list.add(String(data, currentPos, registers.a, charsetUtf8))
    }

    while (true) {
        if (positionB < limit) {
            positionA = readVarint32Pos(data, positionB, registers)

            if (tag != registers.a) {
                break
            }

            // positionB first lands after the length prefix; only for a non-empty value is it then
            // moved past the string bytes to positionA.
            positionB = readVarint32Pos(data, positionA, registers)

            if (registers.a < 0) {
                throw InvalidProtocolBufferException.e()
            }

            if (registers.a != 0) {
                positionA = positionB + registers.a

                if (q0_2.a.T(data, positionB, positionA) != 0) {
                    throw InvalidProtocolBufferException.b()
                }

                charsetUtf8 = Charsets.UTF_8
                list.add(String(data, positionB, registers.a, charsetUtf8))

                positionB = positionA
            } else {
                list.add("")
            }
        } else {
            break
        }
    }

    return positionB
}

/**
 * Single-value form of readStringListRequireUtf8: the string comes from q0_2.a.C over the length
 * bytes and is stored in registers.c, and an empty value is handled without that call.
 */
public fun readStringRequireUtf8(data: ByteArray, position: Int, registers: W1_2): Int {
    var currentPos: Int
    var positionA: Int
    var positionB: Int

    positionB = position
    currentPos = readVarint32Pos(data, positionB, registers)
    positionA = registers.a
    if (positionA < 0) throw InvalidProtocolBufferException.e()
    if (positionA == 0) {
        registers.c = ""
        return currentPos
    }
    registers.c = q0_2.a.C(data, currentPos, positionA)
    return currentPos + positionA
}

// Stores a field that the schema does not know into the unknown-field set, according to its wire type.
public fun skipField(tag: Int, data: ByteArray, position: Int, limit: Int, unknownFields: UnknownFieldSetLite, registers: W1_2): Int {
    var currentPos: Int
    var field: Int
    var unknownFieldSet: UnknownFieldSetLite
    var endGroup: Int

    // tag ushr 3 is the field number. Field number zero is rejected before the wire type is
    // inspected.
    if ((tag ushr 3) == 0) {
        throw InvalidProtocolBufferException.a()
    }

    field = tag and 7

    // Wire types follow the protobuf encoding: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3
    // start group, 5 fixed 32-bit. Wire type 4 (end group), 6 and 7 fall into else and throw.
    when (field) {
        0 -> {
            currentPos = readVarint64(data, position, registers)

            unknownFields.d(tag, registers.b)

            return currentPos
        }
        1 -> {
            unknownFields.d(tag, readFixed64(position, data))

            return position + 8
        }
        2 -> {
            currentPos = readVarint32Pos(data, position, registers)

            field = registers.a

            if (field < 0) {
                throw InvalidProtocolBufferException.e()
            }

            // The length must fit in the remaining bytes of data; with 5 bytes left, a length of 6
            // throws g().
            if (field > data.size - currentPos) {
                throw InvalidProtocolBufferException.g()
            }

            val bytes: ByteString
            if (field == 0) {
                bytes = ByteString.w
            } else {
                bytes = ByteString.f(data, currentPos, field)
            }

            unknownFields.d(tag, bytes)

            return currentPos + field
        }
        3 -> {
            unknownFieldSet = UnknownFieldSetLite.c()

            // The matching end-group tag keeps the field number and replaces wire type 3 with 4,
            // so a start tag of 11 (field 1) expects 12.
            endGroup = (tag and 7.inv()) or 4

            currentPos = position

            field = 0

            // Nested fields are collected by recursive skipField calls into their own set, which
            // becomes a single value of the outer field only once the end tag is found.
            while (currentPos < limit) {
                currentPos = readVarint32Pos(data, currentPos, registers)

                field = registers.a

                if (field == endGroup) {
                    break
                }

                currentPos = skipField(field, data, currentPos, limit, unknownFieldSet, registers)
            }

            // Running out of data before the end-group tag, or moving past limit, throws f()
            // instead of storing a partial group.
            if (currentPos <= limit && field == endGroup) {
                unknownFields.d(tag, unknownFieldSet)

                return currentPos
            }

            throw InvalidProtocolBufferException.f()
        }
        5 -> {
            unknownFields.d(tag, readFixed32(position, data))

            return position + 4
        }
        else -> {
            throw InvalidProtocolBufferException.a()
        }
    }
}

// Continues a varint whose first byte (with the continuation bit set) was already read.
public fun readVarint32Slow(firstByte: Int, data: ByteArray, position: Int, registers: W1_2): Int {
    var result: Int
    var i: Int

    // Here position is already past the first byte. Example: bytes AC 02 give firstByte -84, whose
    // low seven bits are 44; the next byte 02 is non-negative, so result becomes 44 or (2 shl 7) =
    // 300, and the returned offset is just past the 02.
    result = firstByte and 0x7f

    i = position + 1

    // As a signed Kotlin Byte, a value below zero has its continuation bit set; a non-negative
    // byte ends the varint and is shifted in whole.
    var b: Byte = data.get(position)

    if (b >= 0) {
        result = result or ((b.toInt() shl 7))

        registers.a = result

        return i
    }

    result = result or ((b.toInt() and 0x7f) shl 7)

    i = position + 2

    b = data.get(i - 1)

    if (b >= 0) {
        result = result or ((b.toInt() shl 14))

        registers.a = result

        return i
    }

    result = result or ((b.toInt() and 0x7f) shl 14)

    i = position + 3

    b = data.get(i - 1)

    if (b >= 0) {
        result = result or ((b.toInt() shl 21))

        registers.a = result

        return i
    }

    result = result or ((b.toInt() and 0x7f) shl 21)

    i = position + 4

    b = data.get(i - 1)

    if (b >= 0) {
        result = result or ((b.toInt() shl 28))

        registers.a = result

        return i
    }

    // The fifth byte's bits above bit 31 fall off the shift, and the loop below consumes further
    // bytes without changing result, so a ten-byte encoding keeps only its low 32 bits.
    result = result or ((b.toInt() and 0x7f) shl 28)

    // Skips the remaining bytes of an over-long varint.
    while (true) {
        i += 1

        b = data.get(i - 1)

        if (b < 0) {
            continue
        }

        break
    }

    registers.a = result

    return i
}

/**
 * Fast path for a one-byte varint (values 0 to 127); longer encodings go to readVarint32Slow. Both
 * paths return the offset just past the last byte read.
 */
public fun readVarint32Pos(data: ByteArray, position: Int, registers: W1_2): Int {
    var currentPos: Int
    var currentByte: Byte

    currentPos = position + 1

    currentByte = data.get(position)

    if (currentByte >= 0) {
        registers.a = currentByte.toInt()

        return currentPos
    }

    return readVarint32Slow(currentByte.toInt(), data, currentPos, registers)
}

/**
 * Non-packed repeated 32-bit varints, structured like parseSInt32List but storing registers.a
 * without passing it through c_2.d.
 */
public fun parseUInt32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var currentPos: Int

    currentPos = readVarint32Pos(data, position, registers)

    while (true) {
        intList.f(registers.a)

        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            currentPos = readVarint32Pos(data, positionA, registers)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * Decodes a varint of any length into registers.b. Example: bytes 96 01 give x = -106 from the
 * sign-extended first byte, masked to 22, then 22 or (1 shl 7) = 150, and the method returns
 * position + 2.
 */
public fun readVarint64(data: ByteArray, position: Int, registers: W1_2): Int {
    var x: Long
    var i: Int
    var next: Int
    var lsb: Int

    i = position + 1

    x = data.get(position).toLong()

    if (x >= 0L) {
        registers.b = x

        return i
    }

    // next already points past the second byte, which is read at i; each further byte is read at
    // next and shifted seven bits more than the one before it.
    next = position + 2

    var b: Byte = data.get(i)

    x = (x and 127L) or ((b.toInt() and 127).toLong() shl 7)

    lsb = 7

    // The loop ends at the first byte whose high bit is clear, and next is then one past that
    // byte.
    while (b < 0) {
        b = data.get(next)

        lsb += 7

        x = x or ((b.toInt() and 127).toLong() shl lsb)

        next += 1
    }

    registers.b = x

    return next
}

/**
 * Repeated non-packed 64-bit varints, mirroring parseUInt32List, with registers.b holding the
 * values and registers.a holding the tags checked between them.
 */
public fun parseVarint64List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Long>, registers: W1_2): Int {
    val longList = list as LongArrayList
    var currentPos: Int

    currentPos = readVarint64(data, position, registers)

    while (true) {
        longList.f(registers.b)

        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            currentPos = readVarint64(data, positionA, registers)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * Works through the children of directory, recursing where needed, and calls fileSystem.e on each
 * child but never on directory itself.
 */
public fun deleteRecursively(fileSystem: FileSystem, directory: Path) {
    val children: List<Path>
    try {
        // If fileSystem.h throws FileNotFoundException, the method returns without error and
        // nothing is touched.
        children = fileSystem.h(directory)
    } catch (e: FileNotFoundException) {
        return
    }

    var exception: IOException? = null

    for (child in children) {
        try {
            // When fileSystem.i(child).c is true, the child is recursed into first, so its own
            // children are handled before fileSystem.e is called on it.
            if (fileSystem.i(child).c) {
                deleteRecursively(fileSystem, child)
            }

            fileSystem.e(child)
        } catch (e: IOException) {
            // Only the first IOException is kept. Later failures are dropped so that every
            // remaining child is still attempted, and the kept exception is rethrown after the
            // loop.
            if (exception == null) {
                exception = e
            }
        }
    }

    if (exception != null) {
        throw exception
    }
}

public fun areEqual(first: Int, second: Int): Boolean {
    return first == second
}

/**
 * Splits a media-type string into type and subtype with the pattern s_2.d, then walks its
 * parameters with s_2.e. The result holds the original string, both lowercased parts and a flat
 * array that alternates parameter name and value.
 */
public fun parseMediaType(str: String): s_2 {
    val parameter = s_2.d.matcher(str)
    if (!parameter.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"" + str + '"')
    }
    val group = parameter.group(1)
    val lowerCase = group.lowercase(Locale.US)
    val group2 = parameter.group(2)
    val locale = Locale.US
    val str2 = group2.lowercase(locale)
    val arrayList = ArrayList<String?>()
    val parameter2 = s_2.e.matcher(str)
    // end starts right after the type/subtype match. Because lookingAt is anchored at the region
    // start, each parameter must begin exactly there, and stray text throws.
    var end = parameter.end()
    while (end < str.length) {
        parameter2.region(end, str.length)
        if (!parameter2.lookingAt()) {
            throw IllegalArgumentException("Parameter is not formatted correctly: \"" + str.substring(end) + "\" for: \"" + str + '"')
        }
        val group3 = parameter2.group(1)
        // A match with no name in group 1 adds nothing, but end still advances past it.
        if (group3 != null) {
            var taggedValue = parameter2.group(2)
            if (taggedValue == null) {
                taggedValue = parameter2.group(3)
            } else if (taggedValue.startsWith("'") && taggedValue.endsWith("'") && taggedValue.length > 2) {
                taggedValue = taggedValue.substring(1, taggedValue.length - 1)
            }
            // Parameter names are stored as matched, without lowercasing; only type and subtype
            // are lowercased.
            arrayList.add(group3)
            arrayList.add(taggedValue)
        }
        end = parameter2.end()
    }
    return s_2(str, lowerCase, str2, arrayList.toTypedArray())
}

/**
 * Builds the 24-by-24 rounded delete-outline vector on first use from fixed path coordinates, and
 * returns the cached instance on later calls.
 */
public fun getDeleteOutlineIcon(): ImageVector {
    val cached = deleteOutlineIconCache
    if (cached != null) {
        return cached
    }

    val builder = v0.d_2("Rounded.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = G_2.a
    val fill = SolidColor(u_2.b)
    val path = O6.n_2.x(6.0f, 19.0f)
    path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
    path.g(8.0f)
    path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.h(18.0f, 9.0f)
    path.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
    path.h(8.0f, 7.0f)
    path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.n(10.0f)
    path.c()
    path.j(9.0f, 9.0f)
    path.g(6.0f)
    path.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.n(8.0f)
    path.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
    path.h(9.0f, 19.0f)
    path.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
    path.n(-8.0f)
    path.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
    path.c()
    path.j(15.5f, 4.0f)
    path.i(-0.71f, -0.71f)
    path.e(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
    path.h(9.91f, 3.0f)
    path.e(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f)
    path.h(8.5f, 4.0f)
    path.h(6.0f, 4.0f)
    path.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
    path.l(0.45f, 1.0f, 1.0f, 1.0f)
    path.g(12.0f)
    path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
    path.l(-0.45f, -1.0f, -1.0f, -1.0f)
    path.g(-2.5f)
    path.c()
    // The collected path nodes are attached to builder with the solid fill, and the ImageVector
    // from builder.b() is then cached before it is returned.
    v0.d_2.a(builder, path.v, fill)

    return builder.b().also {
        deleteOutlineIconCache = it
    }
}

public fun getArrowRightIcon(): ImageVector {
    val cached = arrowRightIconCache
    if (cached != null) {
        return cached
    }

    // Differs from the other icon builders here only in passing true as the eighth argument,
    // matching the AutoMirrored prefix in its name.
    val builder = v0.d_2("AutoMirrored.Rounded.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fillType = G_2.a
    val fill = SolidColor(u_2.b)
    val path = kotlin.jvm.internal.B_2()
    path.j(9.29f, 15.88f)
    path.h(13.17f, 12.0f)
    path.h(9.29f, 8.12f)
    path.e(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
    path.e(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
    path.i(4.59f, 4.59f)
    path.e(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
    path.h(10.7f, 17.3f)
    path.e(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
    path.e(-0.38f, -0.39f, -0.39f, -1.03f, 0.0f, -1.42f)
    path.c()
    v0.d_2.a(builder, path.v, fill)

    return builder.b().also {
        arrowRightIconCache = it
    }
}

public fun getRemoveIcon(): ImageVector {
    val cached = removeIconCache
    if (cached != null) {
        return cached
    }

    val builder = v0.d_2("Rounded.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = G_2.a
    val fill = SolidColor(u_2.b)
    // The nodes are listed directly instead of through a path builder, and the unchecked cast to
    // List<Nothing> lets the ArrayList<Any> be passed to v0.d_2.a.
    val nodes = ArrayList<Any>(32)
    nodes.add(v0.m_2(18.0f, 13.0f))
    nodes.add(v0.k_2(6.0f))
    nodes.add(v0.r_2(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f))
    nodes.add(v0.w_2(0.45f, -1.0f, 1.0f, -1.0f))
    nodes.add(v0.s_2(12.0f))
    nodes.add(v0.r_2(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f))
    nodes.add(v0.w_2(-0.45f, 1.0f, -1.0f, 1.0f))
    nodes.add(v0.i_2.c)
    v0.d_2.a(builder, nodes as List<Nothing>, fill)

    return builder.b().also {
        removeIconCache = it
    }
}

/**
 * Returns the characters between the two selection ends, taking the start from Q0.I_2.e and the
 * end from Q0.I_2.d.
 */
public fun getSelectedText(value: W0.B_2): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(Q0.I_2.e(selection), Q0.I_2.d(selection))
}

/**
 * The end is clamped with minOf to the length of value.a.v; with the cursor at 8 in a 10-character
 * text and maxChars 5, the slice is 8 until 10.
 */
public fun getTextAfterCursor(value: W0.B_2, maxChars: Int): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(Q0.I_2.d(selection), minOf(Q0.I_2.d(selection) + maxChars, value.a.v.length))
}

/**
 * maxOf keeps the start from going below zero; a cursor at 3 with maxChars 10 gives the slice 0
 * until 3.
 */
public fun getTextBeforeCursor(value: W0.B_2, maxChars: Int): f_2 {
    val text = value.a
    val selection = value.b
    return text.subSequence(maxOf(0, Q0.I_2.e(selection) - maxChars), Q0.I_2.e(selection))
}

/**
 * Shows one dialog for each visible back-stack entry and runs an effect keyed on the transition
 * set. The back stack and transition set come from dialogNavigator.b() through W.d_2.x. Visible
 * entries are kept in a SnapshotStateList stored through the composer, and TrackDialogLifecycles
 * receives that list together with the back stack.
 */
public fun DialogHost(dialogNavigator: f2.o_2, composer: W.q_2, changed: Int) {
    composer.Y(294589392)
    val dirty: Int
    // When the low bits of changed are clear, the navigator's status is set here: 4 if composer.h
    // returns true, otherwise 2. Later tests of dirty and 0xe against 4 read this value.
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(dialogNavigator)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The body runs unless the navigator is flagged 2 and composer.B() is true; in that case only
    // composer.Q() is called.
    if ((dirty and 3) != 2 || !composer.B()) {
        val saveableStateHolder = D4.b_2.K(composer)
        val backStackState = W.d_2.x(dialogNavigator.b().e, composer)
        val backStack = backStackState.value as Collection<*>
        val inspectionMode = composer.m(E0.a) as Boolean
        val backStackChanged = composer.h(backStack)
        var dialogList = composer.L()
        val empty = W.m_2.a
        // The filtered list is rebuilt only when the back stack differs or the stored value is
        // still W.m_2.a; otherwise the earlier SnapshotStateList is reused.
        if (backStackChanged || dialogList === empty) {
            val visible = SnapshotStateList<e2.k_2>()
            dialogList = visible
            val filtered = ArrayList<e2.k_2>()
            for (entry in backStack) {
                val backStackEntry = entry as e2.k_2
                // An entry counts as visible once its lifecycle state is at least STARTED; in
                // inspection mode every entry is included whatever its state.
                if (inspectionMode || backStackEntry.C.y.compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                    filtered.add(backStackEntry)
                }
            }
            visible.addAll(filtered)
            composer.g0(dialogList)
        }
        val visibleDialogs = dialogList as SnapshotStateList<e2.k_2>
        val currentBackStack = backStackState.value as Collection<*>
        val navigatorUnchanged = false
        TrackDialogLifecycles(visibleDialogs, currentBackStack, composer, 0)
        val transitionInProgress = W.d_2.x(dialogNavigator.b().f, composer)
        var disposeList = composer.L()
        if (disposeList === empty) {
            disposeList = SnapshotStateList<e2.k_2>()
            composer.g0(disposeList)
        }
        val dialogsToDispose = disposeList as SnapshotStateList<e2.k_2>
        composer.W(1361037007)
        val iterator = visibleDialogs.listIterator()
        while (true) {
            val snapshotIterator = iterator as MutableListIterator<*>
            val hasNext = snapshotIterator.hasNext()
            var navigatorChanged = true
            if (!hasNext) {
                break
            }
            val backStackEntry = snapshotIterator.next() as e2.k_2
            val destination = backStackEntry.w as f2.n_2
            // navigatorChanged stays true only when the navigator was flagged 4, and that forces a
            // new dismiss callback for every entry.
            if ((dirty and 0xe) != 4) {
                navigatorChanged = false
            }
            val dismissInvalid = composer.j(backStackEntry) or navigatorChanged
            var onDismiss = composer.L()
            if (dismissInvalid || onDismiss === empty) {
                onDismiss = E.k_2(dialogNavigator, 20, backStackEntry)
                composer.g0(onDismiss)
            }
            val dismissAction = onDismiss as () -> Unit
            // Each dialog's content is built from the entry, the navigator, the saveable state
            // holder and the shared dialogsToDispose list; the same list is passed to the effect
            // below.
            val content = e0.g_2.c(1129586364, f2.k_2(backStackEntry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination), composer)
            F2.w_2.a(dismissAction, destination.F, content, composer, 384, 0)
        }
        composer.s(false)
        val transitioning = transitionInProgress.value as Set<*>
        // The effect object is rebuilt when the transition state object changes or the navigator
        // was flagged 4; navigatorUnchanged is false, so it adds nothing to the condition.
        val effectInvalid = composer.h(transitionInProgress) or (if ((dirty and 0xe) == 4) true else navigatorUnchanged)
        var effect = composer.L()
        if (effectInvalid || effect === empty) {
            effect = f2.l_2(transitionInProgress, dialogNavigator, dialogsToDispose, null)
            composer.g0(effect)
        }
        W.d_2.g(transitioning, dialogsToDispose, effect as suspend CoroutineScope.() -> Unit, composer)
    } else {
        composer.Q()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = B.n_2(changed, 11, dialogNavigator)
    }
}

/**
 * Lazily built and cached in visibilityIconCache, following the same pattern as
 * getDeleteOutlineIcon.
 */
public fun getVisibilityIcon(): ImageVector {
    val cached = visibilityIconCache
    if (cached != null) {
        return cached
    }

    val builder = v0.d_2("Rounded.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = G_2.a
    val fill = SolidColor(u_2.b)
    val path = O6.n_2.x(12.0f, 4.0f)
    path.d(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
    path.d(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
    path.l(9.27f, -3.11f, 11.0f, -7.5f)
    path.d(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
    path.c()
    path.j(12.0f, 16.5f)
    path.e(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
    path.l(2.24f, -5.0f, 5.0f, -5.0f)
    path.l(5.0f, 2.24f, 5.0f, 5.0f)
    path.l(-2.24f, 5.0f, -5.0f, 5.0f)
    path.c()
    path.j(12.0f, 8.5f)
    path.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
    path.l(1.34f, 3.0f, 3.0f, 3.0f)
    path.l(3.0f, -1.34f, 3.0f, -3.0f)
    path.l(-1.34f, -3.0f, -3.0f, -3.0f)
    path.c()
    v0.d_2.a(builder, path.v, fill)

    return builder.b().also {
        visibilityIconCache = it
    }
}

/**
 * Synchronized so that the two cache fields are checked and replaced as one step when several
 * threads call at once.
 */
@Synchronized
public fun isInstantApp(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cachedContext = cachedAppContext
    if (cachedContext != null) {
        val cachedResult = cachedIsInstantApp
        // The cache is reused only for the identical application context object; a different
        // context, or a first call, recomputes the answer.
        if (cachedResult != null && cachedContext === applicationContext) {
            return cachedResult
        }
    }
    // If a lookup below throws, cachedIsInstantApp stays null, so the next call recomputes even
    // though cachedAppContext may still hold an earlier context.
    cachedIsInstantApp = null
    // When L3.b_2.d() is true, the answer comes from PackageManager.isInstantApp of the
    // application context; otherwise it depends on whether the runtime class loads.
    if (L3.b_2.d()) {
        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
    } else {
        // Older platforms expose instant apps through this runtime class.
        try {
            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            cachedIsInstantApp = true
        } catch (e: ClassNotFoundException) {
            cachedIsInstantApp = false
        }
    }
    cachedAppContext = applicationContext
    // Both branches above assign cachedIsInstantApp before this point, so the !! only runs on a
    // value that one of them just set.
    return cachedIsInstantApp!!
}

/**
 * For every back-stack entry, passes that entry's lifecycle and an effect object built from the
 * entry, the shared dialogs list and the inspection flag to W.d_2.d.
 */
public fun TrackDialogLifecycles(dialogs: SnapshotStateList<e2.k_2>, backStack: Collection<*>, composer: W.q_2, changed: Int) {
    composer.Y(1537894851)
    val dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.j(dialogs)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // With both parameters flagged unchanged, dirty and 0x13 equals 18 (2 for dialogs plus 16 for
    // backStack, with bit 1 clear). Only then, and when composer.B() is true, does the loop not
    // run.
    if ((((if ((changed and 0x30) == 0) dirty or (if (composer.j(backStack)) 32 else 16) else dirty) and 0x13) == 18) && composer.B()) {
        composer.Q()
    } else {
        val inspectionMode = composer.m(E0.a) as Boolean
        for (entry in backStack) {
            val backStackEntry = entry as e2.k_2
            val lifecycle = backStackEntry.C
            // An entry's effect object is rebuilt when the inspection flag, the dialogs list or
            // that entry differs from the previous call.
            val invalid = composer.i(inspectionMode) or composer.j(dialogs) or composer.j(backStackEntry)
            var observerEffect = composer.L()
            if (invalid || observerEffect === W.m_2.a) {
                observerEffect = E.s_2(backStackEntry, dialogs, inspectionMode)
                composer.g0(observerEffect)
            }
            W.d_2.d(lifecycle, observerEffect as (Any?) -> Any?, composer)
        }
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = A_2(changed, 8, dialogs, backStack)
    }
}

/**
 * Creates a new G6.j and stores in its x field the value that k.e_2.h returns for the iterator and
 * block, then returns the iterator.
 */
public fun buildIterator(block: suspend G6.j<Any?>.() -> Unit): G6.j<Any?> {
    val iterator = G6.j<Any?>()
    iterator.x = k.e_2.h(iterator, iterator, block)
    return iterator
}

/**
 * Parses a group-delimited message into message through the schema cast to S_2, stopping at
 * endGroup, then sets registers.c to the message so callers find it there.
 */
public fun parseMessageFieldPos(message: Any?, schema: b0_2, data: ByteArray, position: Int, limit: Int, endGroup: Int, registers: W1_2): Int {
    val next = (schema as com.google.crypto.tink.shaded.protobuf.S_2).J(message, data, position, limit, endGroup, registers)
    registers.c = message
    return next
}

/**
 * Decodes the length prefix inline, handling the one-byte case without a call, then has schema.h
 * parse exactly that many bytes into message.
 */
public fun parseLengthDelimitedMessage(message: Any?, schema: b0_2, data: ByteArray, position: Int, limit: Int, registers: W1_2): Int {
    var currentPos = position + 1
    var length = data[position].toInt()
    if (length < 0) {
        currentPos = readVarint32Slow(length, data, currentPos, registers)
        length = registers.a
    }
    // The message must fit before limit: with limit 100 and currentPos 95, a length of 10 throws
    // g(), and a negative length from an overflowing varint is rejected the same way.
    if (length < 0 || length > limit - currentPos) {
        throw InvalidProtocolBufferException.g()
    }
    // end is returned so that the caller resumes right after the embedded message.
    val end = length + currentPos
    schema.h(message, data, currentPos, end, registers)
    registers.c = message
    return end
}

/**
 * Keeps names whose value is present, has isNullable false and has b false, then applies predicate
 * to those names; LinkedHashMap keeps the map's iteration order in the result.
 */
public fun filterEntries(map: Map<String, e2.f_2?>, predicate: (String) -> Boolean): ArrayList<String> {
    val entriesFilteredTo = LinkedHashMap<String, e2.f_2?>()

    for (entry in map.entries) {
        val value = entry.value
        val isNullable: Boolean? = value?.isNullable
        // A null value gives a null isNullable, so entries without a value are always left out,
        // and the !! is reached only with a non-null value. Example: {a → value with isNullable
        // false and b false, c → null} with an always-true predicate gives [a].
        if (isNullable != null && !isNullable && !value!!.b) {
            entriesFilteredTo.put(entry.key, entry.value)
        }
    }

    val destination = ArrayList<String>()

    for (element in entriesFilteredTo.keys) {
        if (predicate(element)) {
            destination.add(element)
        }
    }

    return destination
}

/**
 * Builds content for one index and key with e0.g_2.c and passes it, keyed by key, to the c call on
 * the saveable state holder.
 */
public fun SaveableItem(itemContent: C_2, saveableStateHolder: Any?, index: Int, key: Any?, composer: W.q_2, changed: Int) {
    composer.Y(1439843069)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.h(itemContent)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(saveableStateHolder)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(index)) 256 else 128)
    }
    // Each parameter adds its own flag pair: 2/4 for itemContent, 16/32 for saveableStateHolder,
    // 128/256 for index and 1024/2048 for key. dirty and 0x493 equals 1170 only when all four are
    // flagged unchanged (2+16+128+1024) with bit 1 clear; then, if composer.B() is true, only
    // composer.Q() runs.
    if ((((if ((changed and 0xc00) == 0) dirty or (if (composer.h(key)) 2048 else 1024) else dirty) and 0x493) == 1170) && composer.B()) {
        composer.Q()
    } else {
        (saveableStateHolder as f0.c_2).c(key, e0.g_2.c(980966366, A_2(index, itemContent, key), composer), composer, 48)
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = D.B_2(itemContent, saveableStateHolder, index, key, changed)
    }
}

/**
 * Wraps onBackPressed in an S1.w_2 created with true. With an owner, the callback goes to
 * dispatcher.a together with that owner; otherwise dispatcher.b receives it alone.
 */
public fun addCallback(dispatcher: OnBackPressedDispatcher, owner: androidx.lifecycle.v_2?, onBackPressed: (S1.w_2) -> Unit) {
    val callback = S1.w_2(onBackPressed, true)
    if (owner != null) {
        dispatcher.a(owner, callback)
    } else {
        dispatcher.b(callback)
    }
}

/**
 * Delegates to convert on targetUnit.v, so value is read in sourceUnit.v and the result is
 * expressed in targetUnit.v.
 */
public fun convertTimeUnit(value: Long, sourceUnit: I6.c_2, targetUnit: I6.c_2): Long {
    return targetUnit.v.convert(value, sourceUnit.v)
}

/**
 * Returns null instead of throwing for malformed input; only IllegalArgumentException is caught,
 * so any other exception still propagates.
 */
public fun parseMediaTypeOrNull(str: String): s_2? {
    var mediaType: s_2? = null
    try {
        mediaType = parseMediaType(str)
    } catch (e: IllegalArgumentException) {
        // Not a valid media type.
    }
    return mediaType
}

/**
 * Non-packed repeated bools read as 64-bit varints, where any non-zero value becomes true; the
 * loop is structured like parseVarint64List.
 */
public fun parseBoolList(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Boolean>, registers: W1_2): Int {
    val boolList = list as BooleanArrayList
    var currentPos: Int

    currentPos = readVarint64(data, position, registers)

    while (true) {
        boolList.f(registers.b != 0L)

        if (currentPos < limit) {
            val positionA: Int = readVarint32Pos(data, currentPos, registers)

            if (tag != registers.a) {
                break
            }

            currentPos = readVarint64(data, positionA, registers)
        } else {
            break
        }
    }

    return currentPos
}

/**
 * The Nothing return type lets callers use it in expression position, such as after an elvis
 * operator.
 */
public fun throwIllegalArgument(message: String?): Nothing {
    throw IllegalArgumentException(message)
}

/**
 * Reads a length-prefixed byte field into registers.c as a ByteString. Unlike readString, the
 * length is also checked against the bytes left in data, so a length of 6 with 5 bytes remaining
 * throws g().
 */
public fun readBytes(data: ByteArray, position: Int, registers: W1_2): Int {
    val currentPos: Int = readVarint32Pos(data, position, registers)
    val length: Int = registers.a

    if (length < 0) {
        throw InvalidProtocolBufferException.e()
    }

    if (length > data.size - currentPos) {
        throw InvalidProtocolBufferException.g()
    }

    if (length == 0) {
        registers.c = ByteString.w

        return currentPos
    }

    registers.c = ByteString.f(data, currentPos, length)

    return currentPos + length
}

public fun throwIllegalState(message: String?): Nothing {
    throw IllegalStateException(message)
}

/**
 * Repeated bytes field; each element gets the same negative-length and remaining-bytes checks as
 * readBytes before it is added, and the loop stops at the first tag that differs.
 */
public fun parseBytesList(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<ByteString>, registers: W1_2): Int {
    var currentPos: Int
    var length: Int

    currentPos = readVarint32Pos(data, position, registers)

    length = registers.a

    if (length < 0) {
        throw InvalidProtocolBufferException.e()
    }

    if (length > data.size - currentPos) {
        throw InvalidProtocolBufferException.g()
    }

    if (length == 0) {
        list.add(ByteString.w)
    } else {
        list.add(ByteString.f(data, currentPos, length))

        currentPos += length
    }

    while (currentPos < limit) {
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        currentPos = readVarint32Pos(data, positionA, registers)

        length = registers.a

        if (length < 0) {
            throw InvalidProtocolBufferException.e()
        }

        if (length > data.size - currentPos) {
            throw InvalidProtocolBufferException.g()
        }

        if (length == 0) {
            list.add(ByteString.w)
        } else {
            list.add(ByteString.f(data, currentPos, length))

            currentPos += length
        }
    }

    return currentPos
}

public fun throwStateError(message: String?): Nothing {
    throw IllegalStateException(message)
}

/**
 * Reinterprets the eight little-endian bytes from readFixed64 as an IEEE 754 double.
 */
public fun readDouble(position: Int, data: ByteArray): Double {
    return java.lang.Double.longBitsToDouble(readFixed64(position, data))
}

/**
 * Like parseFixed64List, except that each eight-byte value is turned into a Double before it goes
 * to f.
 */
public fun parseDoubleList(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Double>, registers: W1_2): Int {
    val doubleList = list as DoubleArrayList
    var currentPos: Int

    doubleList.f(readDouble(position, data))

    currentPos = position + 8

    while (currentPos < limit) {
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        doubleList.f(java.lang.Double.longBitsToDouble(readFixed64(positionA, data)))

        currentPos = positionA + 8
    }

    return currentPos
}

/**
 * Assembles four bytes in little-endian order, masking each with 255 to drop Kotlin's sign
 * extension; bytes 78 56 34 12 give 0x12345678.
 */
public fun readFixed32(position: Int, data: ByteArray): Int {
    var byte1: Int
    var byte2: Int
    var byte3: Int
    var byte4: Int
    var pos2: Int
    var pos3: Int
    var pos4: Int

    byte1 = data.get(position).toInt() and 255
    pos2 = position + 1
    byte2 = data.get(pos2).toInt() and 255
    pos3 = position + 2
    byte3 = data.get(pos3).toInt() and 255
    pos4 = position + 3

    byte4 = data.get(pos4).toInt() and 255

    return byte1 or (byte2 shl 8) or (byte3 shl 16) or (byte4 shl 24)
}

/**
 * Repeated fixed 32-bit field decoded like parseFixed64List, stepping four bytes per value.
 */
public fun parseFixed32List(tag: Int, data: ByteArray, position: Int, limit: Int, list: y_2<Int>, registers: W1_2): Int {
    val intList = list as IntArrayList
    var currentPos: Int

    intList.f(readFixed32(position, data))

    currentPos = position + 4

    while (currentPos < limit) {
        val positionA: Int = readVarint32Pos(data, currentPos, registers)

        if (tag != registers.a) {
            break
        }

        intList.f(readFixed32(positionA, data))

        currentPos = positionA + 4
    }

    return currentPos
}

/**
 * Eight-byte little-endian read. Each byte is widened to Long and masked before shifting, so a
 * byte FF contributes 255 rather than -1. With fewer than eight bytes left in data, the array
 * access throws ArrayIndexOutOfBoundsException.
 */
public fun readFixed64(position: Int, data: ByteArray): Long {
    var value: Long

    value = data[position].toLong() and 255L
    value = value or ((data[position + 1].toLong() and 255L) shl 8)
    value = value or ((data[position + 2].toLong() and 255L) shl 16)
    value = value or ((data[position + 3].toLong() and 255L) shl 24)
    value = value or ((data[position + 4].toLong() and 255L) shl 32)
    value = value or ((data[position + 5].toLong() and 255L) shl 40)
    value = value or ((data[position + 6].toLong() and 255L) shl 48)

    return value or ((data[position + 7].toLong() and 255L) shl 56)
}
