package event

/**
 * Tells the screens whether the login token still holds: a valid one connects IM, an invalid one
 * asks the user to log in again.
 */
class CheckTokenEvent(val isValid: Boolean)
