package com.belvibex.domain.auth

/**
 * Raised on the event bus when the session ended because the tokens could not be refreshed.
 */
class UserUnauthenticatedEvent

class UserLoggedInEvent

class UserLoggedOutEvent
