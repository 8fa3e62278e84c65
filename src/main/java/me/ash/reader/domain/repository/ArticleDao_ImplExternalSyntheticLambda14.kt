/*
 * Keeps a number and a flag. Invoke casts its argument to a nullable SQLiteConnection and calls a
 * static ArticleDao_Impl method with the number, then the connection, then the flag.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda14`(
    number: Int,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: Boolean = flag

    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$bDFMMZ1Zw9Ldd8E_NKUIGZ9VW8g`(`f$1`, connection, `f$2`)
    }
}
