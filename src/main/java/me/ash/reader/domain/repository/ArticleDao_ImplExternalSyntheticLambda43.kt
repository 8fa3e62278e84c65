/*
 * Stores an Int, a nullable String and a flag. Invoke casts its argument to a nullable
 * SQLiteConnection and forwards the text, number and flag to a static ArticleDao_Impl method.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda43`(
    number: Int,
    text: String?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: String? = text
    @JvmField val `f$2`: Boolean = flag
    @JvmField val `f$3`: Int = number

    /**
     * The call reads `f$1`, `f$3`, `f$2`, so the number reaches the method before the flag, and
     * the connection comes last.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$jzTTI_ouZi88RKmWrAcGjJ_42_4`(`f$1`, `f$3`, `f$2`, connection)
    }
}
