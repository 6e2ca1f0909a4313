/*
 * One page of users with paging numbers; count and total are stored as given, not derived from
 * items.
 */
package com.valravel.domain.model.users

data class UsersList constructor(
    val items: List<User>,
    val currentPage: Int,
    val lastPage: Int,
    val total: Int,
    val count: Int
)
