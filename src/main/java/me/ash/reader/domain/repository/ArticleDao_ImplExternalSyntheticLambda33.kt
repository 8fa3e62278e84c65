/*
 * Captures a nullable String, a number, a nullable Date, a nullable ArticleDao_Impl and two flags.
 * Invoke casts its argument to a nullable SQLiteConnection and forwards the captured values in the
 * order of `f$1` through `f$6`, then the connection.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection
import java.util.Date

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda33`(
    number: Int,
    text: String?,
    date: Date?,
    dao: ArticleDao_Impl?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: String? = text
    @JvmField val `f$2`: Int = number
    @JvmField val `f$3`: Boolean = flag
    @JvmField val `f$4`: ArticleDao_Impl? = dao
    @JvmField val `f$5`: Date? = date
    @JvmField val `f$6`: Boolean = otherFlag

    /**
     * That order is text, number, flag, dao, date, otherFlag, which differs from the constructor's
     * parameter order.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$79erZ_VpcXDUSHg9nSN_deXbU3Q`(`f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, connection)
    }
}
