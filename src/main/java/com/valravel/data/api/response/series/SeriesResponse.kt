/*
 * Marker interface with no members; SeriesShortResponse implements it.
 */
package com.valravel.data.api.response.series

interface SeriesResponse
