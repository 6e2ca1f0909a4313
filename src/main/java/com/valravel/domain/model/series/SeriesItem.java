package com.valravel.domain.model.series;

/**
 * A series reduced to its id and name.
 */
public interface SeriesItem {

  int getId();

  String getName();
}
