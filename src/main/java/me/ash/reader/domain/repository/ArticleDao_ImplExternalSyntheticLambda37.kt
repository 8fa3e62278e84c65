/*
 * Holds a number, a nullable String and two flags for a statement lambda. Invoke casts its
 * argument to a nullable SQLiteStatement and forwards number, flag, text and otherFlag, then the
 * statement.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteStatement

/** Captures the arguments of a statement lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda37`(
    number: Int,
    text: String?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$0`: Int = number
    /**
     * The first flag is stored ahead of the text, which matches the order of the forwarded call.
     */
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Boolean = otherFlag

    override fun invoke(argument: Any?): Any? {
        val statement = argument as SQLiteStatement?
        return ArticleDao_Impl.`$r8$lambda$BJAn_gAgNEEtHebt8vA78F5uHiA`(`f$0`, `f$1`, `f$2`, `f$3`, statement)
    }
}
