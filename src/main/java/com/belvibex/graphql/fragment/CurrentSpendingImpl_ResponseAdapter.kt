/*
 * Maps the CurrentSpending fragment to and from JSON. The top adapter reads two totals, a list of
 * items and a next starting date. Each total and each item price is a single-field wrapper around
 * an amount, which holds an untyped value and a currency code. Four amount adapters, Amount to
 * Amount3, share the same body and differ only in the class they build, one for each place an
 * amount appears. Nested objects are entered through obj(), and every writer emits all of its
 * keys, with JSON null for absent values.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CurrentSpendingImpl_ResponseAdapter {
  public object CurrentSpending : Adapter<com.belvibex.graphql.fragment.CurrentSpending> {
    /**
     * Branch numbers in fromJson follow this order: totalGrossPrice 0, totalNetPrice 1, items 2,
     * nextStartingDate 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalGrossPrice", "totalNetPrice", "items", "nextStartingDate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending {
      var _totalGrossPrice: com.belvibex.graphql.fragment.CurrentSpending.TotalGrossPrice? = null
      var _totalNetPrice: com.belvibex.graphql.fragment.CurrentSpending.TotalNetPrice? = null
      var _items: List<com.belvibex.graphql.fragment.CurrentSpending.Item?>? = null
      // nextStartingDate is typed Any? and read with NullableAnyAdapter, so it holds whatever JSON
      // value arrives, without conversion to a date type.
      var _nextStartingDate: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalGrossPrice = TotalGrossPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _totalNetPrice = TotalNetPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          // Two nullable() calls guard two levels: the outer one allows a null list and the inner
          // one a null entry inside it. For example, [null, {...}] decodes to a list of two whose
          // first element is null.
          2 -> _items = Item.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          3 -> _nextStartingDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field is forced here, so an empty object decodes to a CurrentSpending whose four fields
      // are all null.
      return com.belvibex.graphql.fragment.CurrentSpending(
        totalGrossPrice = _totalGrossPrice,
        totalNetPrice = _totalNetPrice,
        items = _items,
        nextStartingDate = _nextStartingDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending,
    ) {
      // Keys are written in the fixed RESPONSE_NAMES order, and all four appear even when null, so
      // fromJson can read back what toJson writes.
      writer.name("totalGrossPrice")
      TotalGrossPrice.obj().nullable().toJson(writer, customScalarAdapters, value.totalGrossPrice)
      writer.name("totalNetPrice")
      TotalNetPrice.obj().nullable().toJson(writer, customScalarAdapters, value.totalNetPrice)
      writer.name("items")
      Item.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
      writer.name("nextStartingDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartingDate)
    }
  }

  /**
   * A total is just a wrapper around one required amount: totalGrossPrice may be null as a whole,
   * but once present it must contain amount.
   */
  public object TotalGrossPrice : Adapter<com.belvibex.graphql.fragment.CurrentSpending.TotalGrossPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.TotalGrossPrice {
      var _amount: com.belvibex.graphql.fragment.CurrentSpending.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // amount has no nullable() wrapper, so it must be a JSON object; if the key is missing,
          // the !! below throws.
          0 -> _amount = Amount.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.TotalGrossPrice(
        amount = _amount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.TotalGrossPrice,
    ) {
      writer.name("amount")
      Amount.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Reads one amount for the gross total. value is read as Any? without conversion, so a figure
   * such as 12.5 stays whatever the JSON reader produced rather than a fixed numeric type.
   * currencyCode is an optional string.
   */
  public object Amount : Adapter<com.belvibex.graphql.fragment.CurrentSpending.Amount> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.Amount {
      var _value: Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both fields are optional, so {"currencyCode": "EUR"} decodes to an Amount whose value
          // is null and whose currency code is set.
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.Amount(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.Amount,
    ) {
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  /**
   * Has the same shape as TotalGrossPrice, but builds the net total and reads its amount with
   * Amount1.
   */
  public object TotalNetPrice : Adapter<com.belvibex.graphql.fragment.CurrentSpending.TotalNetPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.TotalNetPrice {
      var _amount: com.belvibex.graphql.fragment.CurrentSpending.Amount1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Forces amount with !!, so a net total without an amount throws rather than producing a
      // TotalNetPrice.
      return com.belvibex.graphql.fragment.CurrentSpending.TotalNetPrice(
        amount = _amount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.TotalNetPrice,
    ) {
      writer.name("amount")
      Amount1.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * Uses the same logic as Amount, but builds Amount1, the type that TotalNetPrice.amount expects,
   * so the two adapters cannot be swapped.
   */
  public object Amount1 : Adapter<com.belvibex.graphql.fragment.CurrentSpending.Amount1> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.Amount1 {
      var _value: Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // As with every amount here, a repeated key overwrites the earlier read, and any
          // selectName result outside 0 and 1 ends the loop.
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.Amount1(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.Amount1,
    ) {
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  /**
   * Reads one line of the items list. All four fields are optional, and GrossPrice and UnitPrice
   * handle the two prices, each wrapping its own amount class.
   */
  public object Item : Adapter<com.belvibex.graphql.fragment.CurrentSpending.Item> {
    public val RESPONSE_NAMES: List<String> = listOf("quantity", "description", "grossPrice", "unitPrice")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.Item {
      var _quantity: Int? = null
      var _description: String? = null
      var _grossPrice: com.belvibex.graphql.fragment.CurrentSpending.GrossPrice? = null
      var _unitPrice: com.belvibex.graphql.fragment.CurrentSpending.UnitPrice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // quantity is read as a nullable Int, so a JSON null and a missing key both leave it
          // null.
          0 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // grossPrice and unitPrice each accept null as a whole; only when they are objects do
          // their own adapters run and require an amount.
          2 -> _grossPrice = GrossPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> _unitPrice = UnitPrice.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nothing in an item is required, so an entry of {} becomes an Item with four null fields.
      return com.belvibex.graphql.fragment.CurrentSpending.Item(
        quantity = _quantity,
        description = _description,
        grossPrice = _grossPrice,
        unitPrice = _unitPrice
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.Item,
    ) {
      // Writes each item field in RESPONSE_NAMES order, nulls included, and delegates the nested
      // prices to their adapters.
      writer.name("quantity")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("grossPrice")
      GrossPrice.obj().nullable().toJson(writer, customScalarAdapters, value.grossPrice)
      writer.name("unitPrice")
      UnitPrice.obj().nullable().toJson(writer, customScalarAdapters, value.unitPrice)
    }
  }

  /**
   * Wraps the gross price of one item. As with the totals, the price may be absent, but when
   * present its amount may not.
   */
  public object GrossPrice : Adapter<com.belvibex.graphql.fragment.CurrentSpending.GrossPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.GrossPrice {
      var _amount: com.belvibex.graphql.fragment.CurrentSpending.Amount2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing amount leaves the variable null, and the !! below throws a
          // NullPointerException.
          0 -> _amount = Amount2.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.GrossPrice(
        amount = _amount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.GrossPrice,
    ) {
      writer.name("amount")
      Amount2.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * A third copy of the amount logic, building the Amount2 class that GrossPrice holds.
   */
  public object Amount2 : Adapter<com.belvibex.graphql.fragment.CurrentSpending.Amount2> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.Amount2 {
      var _value: Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.Amount2(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.Amount2,
    ) {
      // The output has both keys, value first, even when both are null.
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }

  /**
   * Wraps the unit price of one item, with the same required-amount rule as GrossPrice.
   */
  public object UnitPrice : Adapter<com.belvibex.graphql.fragment.CurrentSpending.UnitPrice> {
    public val RESPONSE_NAMES: List<String> = listOf("amount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.UnitPrice {
      var _amount: com.belvibex.graphql.fragment.CurrentSpending.Amount3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount3.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.UnitPrice(
        amount = _amount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.UnitPrice,
    ) {
      writer.name("amount")
      Amount3.obj().toJson(writer, customScalarAdapters, value.amount)
    }
  }

  /**
   * The last copy of the amount logic, building Amount3 for UnitPrice; any change to how amounts
   * are read must be made in all four adapters.
   */
  public object Amount3 : Adapter<com.belvibex.graphql.fragment.CurrentSpending.Amount3> {
    public val RESPONSE_NAMES: List<String> = listOf("value", "currencyCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.CurrentSpending.Amount3 {
      var _value: Any? = null
      var _currencyCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> _currencyCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.CurrentSpending.Amount3(
        value = _value,
        currencyCode = _currencyCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.CurrentSpending.Amount3,
    ) {
      // Writes value through NullableAnyAdapter, so whatever object fromJson produced is written
      // back as JSON, and null as JSON null.
      writer.name("value")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currencyCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
    }
  }
}
