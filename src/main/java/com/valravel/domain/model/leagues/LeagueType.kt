/*
 * The two kinds a League can have; Java serialization stores enum constants by name.
 */
package com.valravel.domain.model.leagues

enum class LeagueType { PUBLIC, PRIVATE }
