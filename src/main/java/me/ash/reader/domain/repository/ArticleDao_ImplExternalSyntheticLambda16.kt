/*
 * Holds two flags and an Int for a statement lambda. Invoke casts its argument to a nullable
 * SQLiteStatement and forwards flag, number and otherFlag, with the statement last.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteStatement

/** Captures the arguments of a statement lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda16`(
    number: Int,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    /**
     * `f$0` is the first constructor flag, not the number, even though the number is the first
     * constructor parameter.
     */
    @JvmField val `f$0`: Boolean = flag
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: Boolean = otherFlag

    override fun invoke(argument: Any?): Any? {
        val statement = argument as SQLiteStatement?
        return ArticleDao_Impl.`$r8$lambda$Otz7NK_aN4QKu1k08m_jrRJXeyU`(`f$0`, `f$1`, `f$2`, statement)
    }
}
