package me.ash.reader.domain.service

/**
 * Handed to the view models; nothing here calls a member of it.
 */
class RssService
