/*
 * Forwards a country search query to CountryApi and returns its result unchanged.
 */
package app.usecase

import app.api.CountryApi
import com.valravel.domain.model.Country
import io.reactivex.Single

class CountryUseCase(private val repository: CountryApi) {

    fun searchCountries(query: String): Single<List<Country>> {
        return repository.getCountries(query)
    }
}
