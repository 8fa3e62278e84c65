/*
 * Captures a nullable String, two flags and an Int for a statement lambda. Invoke casts its
 * argument to a nullable SQLiteStatement and calls a static method with number, flag, text and
 * otherFlag.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteStatement

/** Captures the arguments of a statement lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda31`(
    number: Int,
    text: String?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$0`: String? = text
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: Int = number
    @JvmField val `f$3`: Boolean = otherFlag

    /**
     * The fields run text, flag, number, but the call reads `f$2`, `f$1`, `f$0`, so the number
     * comes first.
     */
    override fun invoke(argument: Any?): Any? {
        val statement = argument as SQLiteStatement?
        return ArticleDao_Impl.`$r8$lambda$8Ek4TFcaKX7jVipDwevNX_GHQ_k`(`f$2`, `f$1`, `f$0`, `f$3`, statement)
    }
}
