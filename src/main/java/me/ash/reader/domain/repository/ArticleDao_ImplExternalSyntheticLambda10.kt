/*
 * Keeps a number and a flag. On invoke it passes the number, the cast connection and the flag, in
 * that order, to a static ArticleDao_Impl method.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda10`(
    number: Int,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: Int = number

    override fun invoke(argument: Any?): Any? {
        // A null argument passes through as a null connection, but a non-null argument of another
        // type throws ClassCastException.
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$_cARNCeEIGrlh5tAciuu0JXEQkI`(`f$2`, connection, `f$1`)
    }
}
