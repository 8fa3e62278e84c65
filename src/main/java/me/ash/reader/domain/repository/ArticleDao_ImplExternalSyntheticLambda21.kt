/*
 * Holds a number, two nullable Strings and two flags for a statement lambda. Invoke casts its
 * argument to a nullable SQLiteStatement and forwards the captured values in field order, with the
 * statement last.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteStatement

/** Captures the arguments of a statement lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda21`(
    number: Int,
    text: String?,
    otherText: String?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$0`: Int = number
    @JvmField val `f$1`: String? = text
    @JvmField val `f$2`: Boolean = flag
    /**
     * The second string is stored after the first flag, so the call interleaves number, text,
     * flag, otherText and otherFlag.
     */
    @JvmField val `f$3`: String? = otherText
    @JvmField val `f$4`: Boolean = otherFlag

    override fun invoke(argument: Any?): Any? {
        val statement = argument as SQLiteStatement?
        return ArticleDao_Impl.`$r8$lambda$MYfWjZJZ8LiWXwwNLDLLbWBK6vE`(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, statement)
    }
}
