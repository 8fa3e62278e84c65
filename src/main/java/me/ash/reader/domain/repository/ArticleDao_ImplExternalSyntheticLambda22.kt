/*
 * Stores an Int, a nullable String and a flag. Invoke casts its argument to a nullable
 * SQLiteConnection and forwards the text, number and flag to a static ArticleDao_Impl method.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda22`(
    number: Int,
    text: String?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Boolean = flag

    /**
     * The connection comes last. A non-null argument that is not a SQLiteConnection throws
     * ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$Lt68_rno9__qejZSj4wTf2tHGnQ`(`f$2`, `f$1`, `f$3`, connection)
    }
}
