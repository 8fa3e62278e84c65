package me.ash.reader.infrastructure.db

import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
class DateConverters {
    fun toDate(value: Long?): Date? = value?.let { Date(it) }
}
