package app.api;

import com.valravel.domain.model.Image;

import d.a.u;

public interface ImageApi
{
   /**
    * The image id is a String, unlike the int ids in other APIs.
    */
   u<Image> getImage(final String imageId);
}
