/*
 * Stores an Int, a nullable String and a flag. Invoke casts its argument to a nullable
 * SQLiteConnection and calls a static method with the text, number and flag, then the connection.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda27`(
    number: Int,
    text: String?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Boolean = flag
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Int = number

    /**
     * The fields are numbered flag, text, number, but the call reads `f$2`, `f$3`, `f$1`, so the
     * text comes first.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$wxCnTQ9CH_HuVeyVVOVHZAsIoiE`(`f$2`, `f$3`, `f$1`, connection)
    }
}
