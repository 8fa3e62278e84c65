package me.ash.reader.domain.service

/**
 * Handed to the view models; no job here calls a member of it.
 */
class RssService
