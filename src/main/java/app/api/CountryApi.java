package app.api;

import com.valravel.domain.model.Country;

import io.reactivex.Single;

import java.util.List;

/**
 * The language tag is passed as a plain String.
 */
public interface CountryApi {

    /**
     * Download all countries for pick.
     *
     * @param language string tag for language
     *
     * @return list of countries
     */
    Single<List<Country>> getCountries(final String language);

}
