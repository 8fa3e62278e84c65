/*
 * Stores a nullable String, an Int and two flags. On invoke it casts the argument to a nullable
 * SQLiteConnection and forwards text, number, flag and otherFlag to a static ArticleDao_Impl
 * method.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda13`(
    number: Int,
    text: String?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: String? = text
    @JvmField val `f$2`: Int = number
    @JvmField val `f$3`: Boolean = flag
    @JvmField val `f$4`: Boolean = otherFlag

    /**
     * The argument order matches the numbering of `f$1` to `f$4`, so the connection is the only
     * value added at call time.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$EKoJEe8JJTkM63qGs614Ql7NVw0`(`f$1`, `f$2`, `f$3`, `f$4`, connection)
    }
}
