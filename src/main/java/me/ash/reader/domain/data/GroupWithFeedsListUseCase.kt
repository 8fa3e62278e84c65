package me.ash.reader.domain.data

/**
 * Handed to the view models; no job here calls a member of it.
 */
class GroupWithFeedsListUseCase
