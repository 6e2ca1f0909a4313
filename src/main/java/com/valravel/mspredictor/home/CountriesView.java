package com.valravel.mspredictor.home;

import com.valravel.domain.model.Country;

import java.util.List;

/**
 * Adds only showCountries; everything else this view offers comes from org.koin.core.KoinComponent.
 */
public interface CountriesView extends org.koin.core.KoinComponent {
    void showCountries(List<Country> countries);
}
