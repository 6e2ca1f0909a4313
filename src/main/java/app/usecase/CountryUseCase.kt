package app.usecase

import app.api.CountryApi
import com.valravel.domain.model.Country
import d.a.u

class CountryUseCase(private val repository: CountryApi) {

    /**
     * The query is passed to the repository as given, even when empty.
     */
    fun searchCountries(query: String): u<List<Country>> {
        return repository.getCountries(query)
    }
}
