/*
 * Turns a country API response into the domain Country, copying id, name and code and mapping its
 * image.
 */
package app.data.mapper

import com.valravel.data.api.response.CountryResponse
import com.valravel.domain.model.Country

object CountryMapper {

    fun map(source: CountryResponse) = Country(
        id = source.id,
        name = source.name,
        code = source.code,
        image = ImageMapper.INSTANCE.map(source.image)
    )

}
