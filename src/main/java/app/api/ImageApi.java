/*
 * Declares a reactive lookup that fetches one image by its string id.
 */
package app.api;

import com.valravel.domain.model.Image;

import io.reactivex.Single;

public interface ImageApi
{
   Single<Image> getImage(final String imageId);
}
