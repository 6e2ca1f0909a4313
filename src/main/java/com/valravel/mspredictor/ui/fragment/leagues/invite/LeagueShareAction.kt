/*
 * The three choices the invite dialog reports back: copy the link, share the link, or invite.
 */
package com.valravel.mspredictor.ui.fragment.leagues.invite

enum class LeagueShareAction { COPY, SHARE, INVITE }
