/*
 * Copies an image response's id, original and three thumbnail sizes into a domain Image, through
 * one shared instance.
 */
package app.data.mapper;

import com.valravel.data.api.response.ImageResponse;
import com.valravel.domain.model.Image;

public final class ImageMapper {
    public  static final ImageMapper INSTANCE = new ImageMapper();

    public final Image map(ImageResponse imageResponse) {
        // A null response maps to null instead of throwing.
        return imageResponse != null ? new Image(imageResponse.getId(), imageResponse.getOriginal(), imageResponse.getThumbnailSmall(), imageResponse.getThumbnailMedium(), imageResponse.getThumbnailBig()) : null;
    }

    private ImageMapper() {
    }
}
