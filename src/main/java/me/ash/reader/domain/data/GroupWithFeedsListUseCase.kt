package me.ash.reader.domain.data

/**
 * Handed to the view models; nothing here calls a member of it.
 */
class GroupWithFeedsListUseCase
