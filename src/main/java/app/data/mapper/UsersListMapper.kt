/*
 * Converts a page of users into the domain UsersList, mapping every item with UserMapper and
 * copying the paging fields.
 */
package app.data.mapper

import com.valravel.data.api.response.UsersListResponse
import com.valravel.domain.model.users.UsersList

object UsersListMapper {

    fun map(source: UsersListResponse): UsersList = UsersList(
        items = source.items.map { UserMapper.map(it) },
        currentPage = source.currentPage,
        lastPage = source.lastPage,
        total = source.total,
        count = source.count
    )
}
