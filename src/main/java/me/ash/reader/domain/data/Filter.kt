package me.ash.reader.domain.data

/**
 * Which articles of the current scope the list shows.
 */
enum class Filter {
    All,
    Unread,
    Starred,
}
