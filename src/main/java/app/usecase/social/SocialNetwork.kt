/*
 * Enum with two constants, FACEBOOK and GOOGLE, that identify a social network.
 */
package app.usecase.social

enum class SocialNetwork {
    FACEBOOK,
    GOOGLE
}
