/*
 * Reads and updates the current user's profile through UserApi. Profile reads prefer
 * observeCurrentUser and fall back to getCurrentUser. Every update funnels through updateUser with
 * two null arguments and one value, and an avatar update first turns the uploaded image into its
 * id.
 */
package app.usecase

import app.api.ImageApi
import app.api.UserApi
import com.valravel.domain.model.Image
import com.valravel.domain.model.users.User
import io.reactivex.functions.Function
import io.reactivex.Maybe
import io.reactivex.Single

class UserUseCase(private val userRepository: UserApi,
                  private val mediaRepository: ImageApi) {

    private fun uploadImage(imageUri: String): Single<Int> {
        return mediaRepository.getImage(imageUri). map(ImageIdMapper)
    }

    /**
     * concat subscribes to getCurrentUser only if observeCurrentUser completes empty. firstOrError
     * takes the first user and errors if both sources complete empty.
     */
    fun getCurrentUserProfile(): Single<User> {
        return Maybe.concat(
                userRepository.observeCurrentUser(),
                userRepository.getCurrentUser()
        ). firstOrError()
    }

    /**
     * Fills only the middle updateUser argument with userId; the name and image slots stay null.
     */
    fun updateUserCountry(userId: Int): Single<User> {
        return userRepository.updateUser(null, userId, null)
    }

    fun updateAvatar(imageUri: String): Single<User> {
        // Upload and update run in sequence; an upload error skips the update.
        return uploadImage(imageUri). flatMap {
            userRepository.updateUser(null, null, it)
        }
    }

    fun updateUserName(username: String): Single<User> {
        return userRepository.updateUser(username, null, null)
    }

    /**
     * Extracts the id from an uploaded Image for the avatar update.
     */
    private object ImageIdMapper: Function<Image, Int> {
        override fun apply(it: Image): Int
                = it. id
    }
}
