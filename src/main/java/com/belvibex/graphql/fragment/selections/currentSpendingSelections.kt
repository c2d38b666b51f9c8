/*
 * Describes, as a static tree of Apollo compiled selections, which fields the current-spending
 * fragment reads: gross and net totals, a list of line items with their own prices, and the next
 * starting date. Each private list is the child selection set of one object-typed field, and
 * __root joins them as the only public entry point. Kotlin initializes object properties top to
 * bottom, so every child list must be declared above the list that passes it to selections().
 * Otherwise the parent would capture null.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.CurrentSpendingItem
import com.belvibex.graphql.type.Date
import com.belvibex.graphql.type.DecimalScalar
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Money
import com.belvibex.graphql.type.Price

object currentSpendingSelections {

    /**
     * Value and currency of the Money under totalGrossPrice. The same two nullable fields repeat
     * in totalNetAmount, grossAmount and unitAmount as separate lists, one per parent field.
     */
    private val amount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build(),
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Money is wrapped with notNull(), so a Price returned here must carry its amount, even though
     * totalGrossPrice itself is nullable at the root.
     */
    private val totalGrossPrice: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(amount)
    .build()
    )

    private val totalNetAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build(),
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build()
    )

    private val totalNetPrice: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(totalNetAmount)
    .build()
    )

    private val grossAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build(),
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build()
    )

    private val grossPrice: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(grossAmount)
    .build()
    )

    private val unitAmount: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "value", 
            type = DecimalScalar.type
        )
    .build(),
        CompiledField.Builder(
            name = "currencyCode", 
            type = GraphQLString.type
        )
    .build()
    )

    private val unitPrice: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "amount", 
            type = Money.type.notNull()
        )
    .selections(unitAmount)
    .build()
    )

    /**
     * Selection for one entry of the items list: quantity, description and two Price fields. Each
     * of grossPrice and unitPrice resolves through its own Money selection declared above.
     */
    private val items: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "quantity", 
            type = GraphQLInt.type
        )
    .build(),
        CompiledField.Builder(
            name = "description", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "grossPrice", 
            type = Price.type
        )
    .selections(grossPrice)
    .build(),
        CompiledField.Builder(
            name = "unitPrice", 
            type = Price.type
        )
    .selections(unitPrice)
    .build()
    )

    /**
     * Entry point used from outside this object. The list() wrapper on items makes the list
     * nullable, and its elements stay nullable too, because CurrentSpendingItem is not wrapped in
     * notNull().
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "totalGrossPrice", 
            type = Price.type
        )
    .selections(totalGrossPrice)
    .build(),
        CompiledField.Builder(
            name = "totalNetPrice", 
            type = Price.type
        )
    .selections(totalNetPrice)
    .build(),
        CompiledField.Builder(
            name = "items", 
            type = CurrentSpendingItem.type.list()
        )
    .selections(items)
    .build(),
        CompiledField.Builder(
            name = "nextStartingDate", 
            type = Date.type
        )
    .build()
    )
}
