/*
 * A serializable suggestion that pairs a query with a date, held as plain text.
 */
package com.valravel.domain.model.suggestions

import java.io.Serializable

data class Suggestion (val query: String, val date: String): Serializable
