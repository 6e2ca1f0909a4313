package app.usecase

import app.api.ImageApi
import app.api.UserApi
import com.valravel.domain.model.Image
import com.valravel.domain.model.users.User
import d.a.a0.n
import d.a.h_2
import d.a.u

class UserUseCase(private val userRepository: UserApi,
                  private val mediaRepository: ImageApi) {

    private fun uploadImage(imageUri: String): u<Int> {
        // Keeps only the uploaded Image's id, through ImageIdMapper.
        return mediaRepository.getImage(imageUri). l(ImageIdMapper)
    }

    fun getCurrentUserProfile(): u<User> {
        // The observed current user comes first and the fetched current user second.
        return h_2.d(
                userRepository.observeCurrentUser(),
                userRepository.getCurrentUser()
        ). f()
    }

    fun getUserById(userId: Int): u<User> {
        return userRepository.updateUser(identifier = userId)
    }

    fun updateAvatar(imageUri: String): u<User> {
        // The upload must finish first, because its id becomes avatarId.
        return uploadImage(imageUri). g {
            userRepository.updateUser(avatarId = it)
        }
    }

    fun getUserByUsername(username: String): u<User> {
        return userRepository.updateUser(userNameData = username)
    }

    /**
     * Holds no state, so one shared instance serves every call.
     */
    private object ImageIdMapper: n<Image, Int> {
        override fun d(it: Image): Int
                = it. id
    }
}
