/*
 * Forwards a file Uri string to ImageApi.getImage and returns the resulting Image.
 */
package app.usecase

import app.api.ImageApi
import com.valravel.domain.model.Image
import io.reactivex.Single

class ImageUseCase(private val repository: ImageApi) {

    fun uploadImage(fileUri: String): Single<Image> {
        return repository.getImage(fileUri)
    }
}
