package app.api;

import com.valravel.domain.model.Country;

import d.a.u;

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
    u<List<Country>> getCountries(final String language);

}
