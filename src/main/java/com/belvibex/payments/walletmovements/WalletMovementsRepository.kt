/*
 * Contract for loading one page of wallet movements, filtered by search text.
 */
package com.belvibex.payments.walletmovements

interface WalletMovementsRepository {
    suspend fun getWalletMovements(page: Int, perPage: Int, search: String): GetWalletMovementsResult
}
