package com.valravel.data.api.response.statistics

/**
 * This marker type has no members and is shared by the race and series statistics.
 */
interface Statistics
