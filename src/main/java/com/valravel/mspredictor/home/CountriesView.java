package com.valravel.mspredictor.home;

import com.valravel.domain.model.Country;

import java.util.List;

/**
 * Adds only showCountries; everything else this view offers comes from j.a.b.c_2.
 */
public interface CountriesView extends j.a.b.c_2 {
    void showCountries(List<Country> countries);
}
