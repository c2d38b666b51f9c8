/*
 * Lists FinanceGroup's 11 icons through a cached AllIcons and exposes the group as
 * NexusIcons.Finance. The first read builds the list into a cache private to this file, and later
 * reads return that same instance.
 */
package com.norravia.nexus.icons.nexusicons

import androidx.compose.ui.graphics.vector.ImageVector
import com.norravia.nexus.icons.NexusIcons
import com.norravia.nexus.icons.nexusicons.finance.Bank
import com.norravia.nexus.icons.nexusicons.finance.Card
import com.norravia.nexus.icons.nexusicons.finance.CoinMoney
import com.norravia.nexus.icons.nexusicons.finance.Kiosk
import com.norravia.nexus.icons.nexusicons.finance.Plutus
import com.norravia.nexus.icons.nexusicons.finance.Postpaid
import com.norravia.nexus.icons.nexusicons.finance.Price
import com.norravia.nexus.icons.nexusicons.finance.Proforma
import com.norravia.nexus.icons.nexusicons.finance.Sms
import com.norravia.nexus.icons.nexusicons.finance.Transfer
import com.norravia.nexus.icons.nexusicons.finance.Wallet

public val FinanceGroup.AllIcons: List<ImageVector>
    get() {
        // `!!` is needed because a mutable top-level property can't be smart-cast after its null
        // check.
        if (__AllIcons != null) {
            return __AllIcons!!
        }
        // FinanceGroup.Sms is imported from the finance package, not the content one, so it is a
        // different property from ContentGroup.Sms even though the name matches.
        __AllIcons = listOf(
            FinanceGroup.Bank,
            FinanceGroup.Card,
            FinanceGroup.CoinMoney,
            FinanceGroup.Kiosk,
            FinanceGroup.Plutus,
            FinanceGroup.Postpaid,
            FinanceGroup.Price,
            FinanceGroup.Proforma,
            FinanceGroup.Sms,
            FinanceGroup.Transfer,
            FinanceGroup.Wallet,
        )
        return __AllIcons!!
    }

@Suppress("ObjectPropertyName")
private var __AllIcons: List<ImageVector>? = null

public val NexusIcons.Finance: FinanceGroup
    get() = FinanceGroup
