package me.ash.reader.domain.repository

import androidx.sqlite.SQLiteConnection
import java.io.Serializable
import kotlin.jvm.internal.Ref
import me.ash.reader.domain.model.article.Article

/**
 * Shared by two lambdas, chosen by `$r8$classId`: an article write in [ArticleDao_Impl],
 * and a match callback that records the start of the first match and the end of the last one.
 */
class `ArticleDao_Impl$$ExternalSyntheticLambda42`(
    target: Any?,
    captured: Serializable?,
    kind: Int,
) : Function1<Any?, Any?> {
    @JvmField val `$r8$classId`: Int = kind
    @JvmField val `f$0`: Any? = target
    @JvmField val `f$1`: Serializable? = captured

    override fun invoke(argument: Any?): Any? {
        // Kind 0 runs the article write. Any other kind needs two Ref.IntRef captures, or the
        // casts throw.
        when (`$r8$classId`) {
            0 -> {
                val connection = argument as SQLiteConnection?
                return ArticleDao_Impl.`$r8$lambda$CZa5EMEcqfnLZqSEo8afIthr4Eo`(
                    `f$0` as ArticleDao_Impl?,
                    `f$1` as Array<Article>?,
                    connection,
                )
            }
            else -> {
                val result = argument as MatchResult
                val start = `f$0` as Ref.IntRef
                // Start must begin at -1 so that only the first match sets it; matches at 2..4 and
                // 7..9 give start 2 and end 10.
                if (start.element == -1) {
                    start.element = result.range.first
                }
                (`f$1` as Ref.IntRef).element = result.range.last + 1
                return ""
            }
        }
    }
}
