/*
 * Keeps a number and a flag. Invoke casts its argument to a nullable SQLiteConnection and calls a
 * static method with the number, the connection and the flag, in that order.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda39`(
    number: Int,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: Int = number

    /**
     * `f$2` holds the number and `f$1` holds the flag, so the call reads `f$2` first.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$uA6Q0shKTBwfoPefMuKGfNbMy9o`(`f$2`, connection, `f$1`)
    }
}
