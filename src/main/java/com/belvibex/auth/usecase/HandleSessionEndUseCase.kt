package com.belvibex.auth.usecase

/** Ends the local session: signs out and clears what belongs to the user. */
interface HandleSessionEndUseCase {
    suspend operator fun invoke()
}
