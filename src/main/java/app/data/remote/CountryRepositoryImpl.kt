/*
 * Looks up countries that match a search query and turns the response list into domain Country
 * objects.
 */
package app.data.remote

import app.data.mapper.CountryMapper
import app.api.CountryApi
import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.Country
import io.reactivex.Single

class CountryRepositoryImpl(
    private val apiService: ApiService
) : CountryApi {

    private object CountriesConverter {
        fun toCountries(response: ServerResponse<List<CountryResponse>>): List<Country> = response.data
            .asSequence()
            .map(CountryItemConverter)
            .filterNotNull()
            .toList()

        object CountryItemConverter : (CountryResponse) -> Country? {
            override fun invoke(it: CountryResponse): Country? = CountryMapper.map(it)
        }
    }

    override fun getCountries(searchQuery: String): Single<List<Country>> {
        return apiService.getCountriesList(searchQuery)
            .map(CountriesConverter::toCountries)
    }

}
