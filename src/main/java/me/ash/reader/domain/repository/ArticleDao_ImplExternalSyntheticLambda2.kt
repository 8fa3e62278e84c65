/*
 * Stores an Int, a nullable String and a flag. Invoke casts its argument to a nullable
 * SQLiteConnection and forwards the text, number and flag, with the connection last.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda2`(
    number: Int,
    text: String?,
    flag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Boolean = flag

    /**
     * The call reads `f$2` before `f$1`, so the text reaches the static method ahead of the
     * number.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$JiKQdU3N9x8uUBsFQHgCerXGS_M`(`f$2`, `f$1`, `f$3`, connection)
    }
}
