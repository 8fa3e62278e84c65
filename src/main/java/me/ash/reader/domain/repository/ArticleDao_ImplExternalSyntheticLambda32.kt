/*
 * Stores a flag, a nullable String, an Int, a nullable ArticleDao_Impl and a nullable Date. Invoke
 * casts its argument to a nullable SQLiteConnection and calls a static method with text, number,
 * dao, date, flag and the connection.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection
import java.util.Date

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda32`(
    flag: Boolean,
    text: String?,
    number: Int,
    dao: ArticleDao_Impl?,
    date: Date?,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Int = number
    @JvmField val `f$4`: ArticleDao_Impl? = dao
    @JvmField val `f$5`: Date? = date

    /**
     * The flag is the first constructor parameter but is forwarded fifth, just before the
     * connection.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$ZzbTQlphzI2PhhpgGsuxbJneL_E`(`f$2`, `f$3`, `f$4`, `f$5`, `f$1`, connection)
    }
}
