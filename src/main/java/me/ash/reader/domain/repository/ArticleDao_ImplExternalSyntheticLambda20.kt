/*
 * Captures a number, a nullable Date, a nullable ArticleDao_Impl and a flag. Invoke casts its
 * argument to a nullable SQLiteConnection and calls a static method with the number, connection,
 * date, dao and flag.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection
import java.util.Date

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda20`(
    number: Int,
    date: Date?,
    dao: ArticleDao_Impl?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: Int = number
    @JvmField val `f$3`: ArticleDao_Impl? = dao
    @JvmField val `f$4`: Date? = date

    /**
     * The connection sits second among the arguments, between the number and the date, rather than
     * last.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$jYpkFjXDBQneyxvisDbu95bxsBQ`(`f$2`, connection, `f$4`, `f$3`, `f$1`)
    }
}
