/*
 * Keeps a number, a nullable Date, a nullable ArticleDao_Impl and a flag. Invoke casts its
 * argument to a nullable SQLiteConnection and calls a static method with number, connection, date,
 * dao and flag.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection
import java.util.Date

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda36`(
    number: Int,
    date: Date?,
    dao: ArticleDao_Impl?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: ArticleDao_Impl? = dao
    @JvmField val `f$3`: Date? = date
    @JvmField val `f$4`: Boolean = flag

    /**
     * The date (`f$3`) goes before the dao (`f$2`), and the connection sits second rather than
     * last.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$flxzomaH6kkBbkMsJnNCPehAT8E`(`f$1`, connection, `f$3`, `f$2`, `f$4`)
    }
}
