/*
 * Stores an Int, a nullable String and two flags. On invoke it casts the argument to a nullable
 * SQLiteConnection and hands everything to a static ArticleDao_Impl method.
 */
package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection

/** Captures the arguments of a connection lambda in [ArticleDao_Impl]. */
class `ArticleDao_Impl$$ExternalSyntheticLambda0`(
    number: Int,
    text: String?,
    flag: Boolean,
    otherFlag: Boolean,
) : Function1<Any?, Any?> {
    @JvmField val `f$1`: Int = number
    @JvmField val `f$2`: String? = text
    @JvmField val `f$3`: Boolean = flag
    @JvmField val `f$4`: Boolean = otherFlag

    /**
     * The text goes first and the number second, even though the fields number them the other way;
     * keep this order if fields are renamed or reordered.
     */
    override fun invoke(argument: Any?): Any? {
        val connection = argument as SQLiteConnection?
        return ArticleDao_Impl.`$r8$lambda$rv8JY8l2C3bhcQTmzN9JAc89ROU`(`f$2`, `f$1`, `f$3`, `f$4`, connection)
    }
}
