/*
 * Converts the Participant fragment and its nested selections between JSON and the Kotlin classes,
 * with one adapter object per nested class. Participant.fromJson reads __typename first. For each
 * participant kind whose type condition matches, it rewinds the reader and hands the same object
 * to that kind's adapter, which reaches the smaller adapters through obj(), nullable() and list()
 * wrappers. Interests follows the same rewind pattern, while BuyerProfile reads its fields in one
 * pass and chooses its branch by comparing the typename string. The toJson methods write fields in
 * their RESPONSE_NAMES order and never open an object themselves; obj() does that for nested
 * values.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.adapter.ContactReason_ResponseAdapter

/**
 * The nested object names mirror the classes in Participant. Inside this object, Region refers to
 * the adapter for Participant.Region, not to the data class itself.
 */
public object ParticipantImpl_ResponseAdapter {
  /**
   * fromJson calls reader.rewind() once for each matching branch. The reader it receives must
   * therefore be able to replay the current object, as the buffered reader made by obj(true) can.
   */
  public object Participant : Adapter<com.belvibex.graphql.fragment.Participant> {
    /**
     * Only __typename is read in the first pass. selectName skips every other field here, and the
     * branch adapters read those fields after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant {
      var ___typename: String? = null
      // selectName returns the index of the next name found in RESPONSE_NAMES, skipping unknown
      // names, and returns -1 once the object has no names left. That -1 takes the else branch and
      // leaves the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the object has no __typename, before any branch is
      // tried, because choosing a branch depends on that name.
      check(___typename != null) {
        "__typename was not found"
      }
      var _onPrivateBuyer: com.belvibex.graphql.fragment.Participant.OnPrivateBuyer? = null
      // Each branch is tested on its own. Every possibleTypes call names one different type, so a
      // given __typename matches at most one and at most one on* field ends up non-null. Example:
      // with __typename "PrivateSeller" the first two tests fail and only onPrivateSeller is
      // filled.
      if (possibleTypes("PrivateBuyer").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // The first pass left the reader at the end of the object. Rewinding returns it to the
        // first name, so the branch adapter can see id, email and the rest.
        reader.rewind()
        // The branch adapter is called directly, not through obj(), because it reads the fields of
        // the current object rather than a nested one.
        _onPrivateBuyer = OnPrivateBuyer.fromJson(reader, customScalarAdapters)
      }
      var _onProfessionalBuyer: com.belvibex.graphql.fragment.Participant.OnProfessionalBuyer? = null
      if (possibleTypes("ProfessionalBuyer").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onProfessionalBuyer = OnProfessionalBuyer.fromJson(reader, customScalarAdapters)
      }
      var _onPrivateSeller: com.belvibex.graphql.fragment.Participant.OnPrivateSeller? = null
      if (possibleTypes("PrivateSeller").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onPrivateSeller = OnPrivateSeller.fromJson(reader, customScalarAdapters)
      }
      var _onProfessionalSeller: com.belvibex.graphql.fragment.Participant.OnProfessionalSeller? = null
      // A typename matching none of the four, such as a type this code does not list, leaves every
      // branch null. The method still returns a Participant carrying that __typename.
      if (possibleTypes("ProfessionalSeller").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onProfessionalSeller = OnProfessionalSeller.fromJson(reader, customScalarAdapters)
      }

      // The !! cannot throw here because the check above already rejected a missing __typename.
      return com.belvibex.graphql.fragment.Participant(
        __typename = ___typename!!,
        onPrivateBuyer = _onPrivateBuyer,
        onProfessionalBuyer = _onProfessionalBuyer,
        onPrivateSeller = _onPrivateSeller,
        onProfessionalSeller = _onProfessionalSeller
      )
    }

    /**
     * Writes __typename and then the fields of each non-null branch into the same object. Values
     * built by fromJson have at most one branch set, so at most one of the blocks below writes
     * anything.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onPrivateBuyer != null) {
        OnPrivateBuyer.toJson(writer, customScalarAdapters, value.onPrivateBuyer)
      }
      if (value.onProfessionalBuyer != null) {
        OnProfessionalBuyer.toJson(writer, customScalarAdapters, value.onProfessionalBuyer)
      }
      if (value.onPrivateSeller != null) {
        OnPrivateSeller.toJson(writer, customScalarAdapters, value.onPrivateSeller)
      }
      if (value.onProfessionalSeller != null) {
        OnProfessionalSeller.toJson(writer, customScalarAdapters, value.onProfessionalSeller)
      }
    }
  }

  /**
   * Reads the private-buyer fields from the rewound Participant object. __typename is not in this
   * list, so selectName skips it.
   */
  public object OnPrivateBuyer : Adapter<com.belvibex.graphql.fragment.Participant.OnPrivateBuyer> {
    /**
     * Each name's position in this list is the index matched in the when below. Adding or
     * reordering a name needs the same change to the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "email", "personName", "uuid", "phoneNumber", "registeredAt", "region", "city", "buyerProfile", "interests")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnPrivateBuyer {
      // Every slot starts null, so a field absent from the JSON stays null. Only id is required
      // when the object is built.
      var _id: String? = null
      var _email: String? = null
      var _personName: String? = null
      var _uuid: String? = null
      var _phoneNumber: String? = null
      var _registeredAt: String? = null
      var _region: com.belvibex.graphql.fragment.Participant.Region? = null
      var _city: com.belvibex.graphql.fragment.Participant.City? = null
      var _buyerProfile: com.belvibex.graphql.fragment.Participant.BuyerProfile? = null
      var _interests: com.belvibex.graphql.fragment.Participant.Interests? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter. The other strings use NullableStringAdapter, which
          // accepts a JSON null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _personName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Region and City are nested objects, so obj() opens and closes each one around the
          // small adapter. nullable() turns a JSON null into a null field without calling that
          // adapter.
          6 -> _region = Region.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
          // BuyerProfile uses plain obj() because its adapter reads in one pass. Interests needs
          // obj(true), because its adapter rewinds and that requires the object to be buffered.
          8 -> _buyerProfile = BuyerProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _interests = Interests.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // _id!! throws NullPointerException when the object had no id name; absent optional fields
      // simply stay null.
      return com.belvibex.graphql.fragment.Participant.OnPrivateBuyer(
        id = _id!!,
        email = _email,
        personName = _personName,
        uuid = _uuid,
        phoneNumber = _phoneNumber,
        registeredAt = _registeredAt,
        region = _region,
        city = _city,
        buyerProfile = _buyerProfile,
        interests = _interests
      )
    }

    /**
     * Writes all ten names, including those whose value is null, so nulls appear as explicit JSON
     * nulls instead of being left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnPrivateBuyer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("personName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personName)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("region")
      Region.obj().nullable().toJson(writer, customScalarAdapters, value.region)
      writer.name("city")
      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
      writer.name("buyerProfile")
      BuyerProfile.obj().nullable().toJson(writer, customScalarAdapters, value.buyerProfile)
      writer.name("interests")
      Interests.obj(true).nullable().toJson(writer, customScalarAdapters, value.interests)
    }
  }

  /**
   * Adapter for the single-name region object of a private buyer. In this file it is reached
   * through Region.obj().nullable(), which handles the braces and JSON null.
   */
  public object Region : Adapter<com.belvibex.graphql.fragment.Participant.Region> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Region {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A region object without a name, or with name set to null, yields Region(name = null).
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Region(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Region,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Same shape as Region but builds Participant.City. City1, City2 and City3 below are separate
   * adapters for the City classes of the other branches and cannot stand in for this one.
   */
  public object City : Adapter<com.belvibex.graphql.fragment.Participant.City> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.City {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.City(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.City,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Unlike Participant and Interests, this adapter reads __typename and the three profile fields
   * in a single pass without rewinding, and picks the branch from the typename afterwards.
   */
  public object BuyerProfile : Adapter<com.belvibex.graphql.fragment.Participant.BuyerProfile> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename", "numberOfAdsMarkedAsFavorite", "numberOfConversationsStarted", "hasVisitedBusinessSite")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.BuyerProfile {
      // After the loop, ___typename is compared with the exact string "BuyerProfile" rather than
      // evaluated through possibleTypes, so any other typename gives onBuyerProfile = null. A
      // missing __typename throws NullPointerException at the !! instead of the "__typename was
      // not found" message used by the other adapters.
      var ___typename: String? = null
      // These three values are passed to OnBuyerProfile by position, in constructor order.
      // Reordering that class's properties would swap the two Int counts without a compile error.
      var _numberOfAdsMarkedAsFavorite: Int? = null
      var _numberOfConversationsStarted: Int? = null
      var _hasVisitedBusinessSite: Boolean? = null
      // The profile fields are collected whatever the typename turns out to be, and the JSON may
      // list __typename after them. The values wait in locals until the loop ends, so name order
      // in the JSON does not matter.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The fully qualified names refer to the same NullableIntAdapter and
          // NullableBooleanAdapter imported at the top.
          1 -> _numberOfAdsMarkedAsFavorite = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _numberOfConversationsStarted = com.apollographql.apollo3.api.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _hasVisitedBusinessSite = com.apollographql.apollo3.api.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The activities are only answered on the BuyerProfile branch of the result.
      return com.belvibex.graphql.fragment.Participant.BuyerProfile(
        __typename = ___typename!!,
        onBuyerProfile = if (___typename == "BuyerProfile") com.belvibex.graphql.fragment.Participant.OnBuyerProfile(
          _numberOfAdsMarkedAsFavorite, _numberOfConversationsStarted, _hasVisitedBusinessSite) else null,
      )
    }

    /**
     * Writes the three profile fields only when onBuyerProfile is set, so a value with any other
     * typename produces an object holding __typename alone.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.BuyerProfile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onBuyerProfile != null) {
        writer.name("numberOfAdsMarkedAsFavorite")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.onBuyerProfile.numberOfAdsMarkedAsFavorite)
        writer.name("numberOfConversationsStarted")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.onBuyerProfile.numberOfConversationsStarted)
        writer.name("hasVisitedBusinessSite")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onBuyerProfile.hasVisitedBusinessSite)
      }
    }
  }

  /**
   * Uses the same typename-then-rewind scheme as Participant, with two branches. The caller at the
   * interests field wraps it in obj(true), so the rewinds have a buffered object to replay.
   */
  public object Interests : Adapter<com.belvibex.graphql.fragment.Participant.Interests> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Interests {
      var ___typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with the message below, before either branch adapter runs.
      check(___typename != null) {
        "__typename was not found"
      }
      var _onInterests: com.belvibex.graphql.fragment.Participant.OnInterests? = null
      // Example: __typename "BenefitRequiredError" fails this test and fills only
      // onBenefitRequiredError. Any typename other than these two leaves both branches null.
      if (possibleTypes("Interests").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onInterests = OnInterests.fromJson(reader, customScalarAdapters)
      }
      var _onBenefitRequiredError: com.belvibex.graphql.fragment.Participant.OnBenefitRequiredError? = null
      if (possibleTypes("BenefitRequiredError").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        _onBenefitRequiredError = OnBenefitRequiredError.fromJson(reader, customScalarAdapters)
      }

      return com.belvibex.graphql.fragment.Participant.Interests(
        __typename = ___typename!!,
        onInterests = _onInterests,
        onBenefitRequiredError = _onBenefitRequiredError
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Interests,
    ) {
      // Writes the branch fields next to __typename in the same object. A value with both branches
      // null serializes as the typename alone.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onInterests != null) {
        OnInterests.toJson(writer, customScalarAdapters, value.onInterests)
      }
      if (value.onBenefitRequiredError != null) {
        OnBenefitRequiredError.toJson(writer, customScalarAdapters, value.onBenefitRequiredError)
      }
    }
  }

  /**
   * Reads contactReasons from the rewound Interests object; __typename is skipped because it is
   * not in this list.
   */
  public object OnInterests : Adapter<com.belvibex.graphql.fragment.Participant.OnInterests> {
    public val RESPONSE_NAMES: List<String> = listOf("contactReasons")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnInterests {
      var _contactReasons: List<ContactReason>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With list().nullable(), the whole list may be JSON null, but each element goes through
          // ContactReason_ResponseAdapter without a nullable wrapper, matching the non-null
          // element type of List<ContactReason>.
          0 -> _contactReasons = ContactReason_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.OnInterests(
        contactReasons = _contactReasons
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnInterests,
    ) {
      writer.name("contactReasons")
      ContactReason_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.contactReasons)
    }
  }

  /**
   * Reads the message of the error branch. A missing or null message gives message = null, so this
   * branch can be set while carrying no text.
   */
  public object OnBenefitRequiredError : Adapter<com.belvibex.graphql.fragment.Participant.OnBenefitRequiredError> {
    public val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnBenefitRequiredError {
      var _message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.OnBenefitRequiredError(
        message = _message
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnBenefitRequiredError,
    ) {
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * Uses the same names as OnPrivateBuyer minus buyerProfile and interests. It builds Region1 and
   * City1 instead of Region and City, so the two buyer branches share no nested types.
   */
  public object OnProfessionalBuyer : Adapter<com.belvibex.graphql.fragment.Participant.OnProfessionalBuyer> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "email", "personName", "uuid", "phoneNumber", "registeredAt", "region", "city")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnProfessionalBuyer {
      var _id: String? = null
      var _email: String? = null
      var _personName: String? = null
      var _uuid: String? = null
      var _phoneNumber: String? = null
      var _registeredAt: String? = null
      var _region: com.belvibex.graphql.fragment.Participant.Region1? = null
      var _city: com.belvibex.graphql.fragment.Participant.City1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _personName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _region = Region1.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _city = City1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Example: {"id":"7","city":null} yields id "7" and every other field null, city included;
      // an object without id throws at _id!!.
      return com.belvibex.graphql.fragment.Participant.OnProfessionalBuyer(
        id = _id!!,
        email = _email,
        personName = _personName,
        uuid = _uuid,
        phoneNumber = _phoneNumber,
        registeredAt = _registeredAt,
        region = _region,
        city = _city
      )
    }

    /**
     * Writes the eight names in list order. region and city go through obj(), so each becomes its
     * own nested object or a JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnProfessionalBuyer,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("personName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personName)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("phoneNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("region")
      Region1.obj().nullable().toJson(writer, customScalarAdapters, value.region)
      writer.name("city")
      City1.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * Region1 adapter, used in this file only by the professional-buyer branch; it reads the same
   * single name as Region.
   */
  public object Region1 : Adapter<com.belvibex.graphql.fragment.Participant.Region1> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Region1 {
      // An empty region object {} ends the loop at the first selectName call and returns
      // Region1(name = null).
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Region1(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Region1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Adapter for City1 of the professional-buyer branch; it behaves like City but produces the
   * other class.
   */
  public object City1 : Adapter<com.belvibex.graphql.fragment.Participant.City1> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.City1 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.City1(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.City1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads the private-seller fields after Participant rewinds. maskedPhones and phones are
   * separate optional lists, each read on its own.
   */
  public object OnPrivateSeller : Adapter<com.belvibex.graphql.fragment.Participant.OnPrivateSeller> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "uuid", "maskedPhones", "phones", "registeredAt", "address", "badges", "featuresBadges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnPrivateSeller {
      var _id: String? = null
      var _name: String? = null
      var _uuid: String? = null
      var _maskedPhones: List<String>? = null
      var _phones: List<String>? = null
      var _registeredAt: String? = null
      var _address: com.belvibex.graphql.fragment.Participant.Address? = null
      var _badges: com.belvibex.graphql.fragment.Participant.Badges? = null
      var _featuresBadges: List<com.belvibex.graphql.fragment.Participant.FeaturesBadge>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but StringAdapter inside list() is the non-null adapter,
          // so each element must be a string.
          3 -> _maskedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _badges = Badges.obj().nullable().fromJson(reader, customScalarAdapters)
          // Each array element is an object opened by obj(). An empty array gives an empty list,
          // while JSON null gives null.
          8 -> _featuresBadges = FeaturesBadge.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.OnPrivateSeller(
        id = _id!!,
        name = _name,
        uuid = _uuid,
        maskedPhones = _maskedPhones,
        phones = _phones,
        registeredAt = _registeredAt,
        address = _address,
        badges = _badges,
        featuresBadges = _featuresBadges
      )
    }

    /**
     * Field order follows RESPONSE_NAMES, so maskedPhones comes before phones here, the reverse of
     * the professional-seller adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnPrivateSeller,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("maskedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.maskedPhones)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("address")
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("badges")
      Badges.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
      writer.name("featuresBadges")
      FeaturesBadge.obj().list().nullable().toJson(writer, customScalarAdapters, value.featuresBadges)
    }
  }

  /**
   * Address of a private seller. location is itself an object holding district and city objects,
   * so reading goes three levels deep with obj() at each step.
   */
  public object Address : Adapter<com.belvibex.graphql.fragment.Participant.Address> {
    public val RESPONSE_NAMES: List<String> = listOf("address", "postalCode", "location")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Address {
      var _address: String? = null
      var _postalCode: String? = null
      var _location: com.belvibex.graphql.fragment.Participant.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A null location leaves district and city unread, because nullable() returns null
          // before Location's adapter is called.
          2 -> _location = Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Address(
        address = _address,
        postalCode = _postalCode,
        location = _location
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Address,
    ) {
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * district and city are each a one-name object, not a string, so both go through
   * obj().nullable().
   */
  public object Location : Adapter<com.belvibex.graphql.fragment.Participant.Location> {
    public val RESPONSE_NAMES: List<String> = listOf("district", "city")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Location {
      var _district: com.belvibex.graphql.fragment.Participant.District? = null
      var _city: com.belvibex.graphql.fragment.Participant.City2? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _district = District.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _city = City2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Location(
        district = _district,
        city = _city
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Location,
    ) {
      writer.name("district")
      District.obj().nullable().toJson(writer, customScalarAdapters, value.district)
      writer.name("city")
      City2.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * District adapter for the private seller's location. A district object with no name still
   * yields a District, which differs from a null district.
   */
  public object District : Adapter<com.belvibex.graphql.fragment.Participant.District> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.District {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.District(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.District,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * City2 is the city inside a private seller's location; the buyer branches use City and City1
   * instead.
   */
  public object City2 : Adapter<com.belvibex.graphql.fragment.Participant.City2> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.City2 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.City2(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.City2,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads isVerifiedDealer as a nullable Boolean, so true, false and null (or absent) stay three
   * distinct states.
   */
  public object Badges : Adapter<com.belvibex.graphql.fragment.Participant.Badges> {
    public val RESPONSE_NAMES: List<String> = listOf("isVerifiedDealer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Badges {
      var _isVerifiedDealer: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isVerifiedDealer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Badges(
        isVerifiedDealer = _isVerifiedDealer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Badges,
    ) {
      writer.name("isVerifiedDealer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerifiedDealer)
    }
  }

  /**
   * Element adapter for featuresBadges, called once per array element through obj().list().
   */
  public object FeaturesBadge : Adapter<com.belvibex.graphql.fragment.Participant.FeaturesBadge> {
    public val RESPONSE_NAMES: List<String> = listOf("label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.FeaturesBadge {
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.FeaturesBadge(
        label = _label
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.FeaturesBadge,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * The largest branch, with fourteen names indexed 0 to 13 in the when below. A new field must be
   * added to the list and to the matching index branch together.
   */
  public object OnProfessionalSeller : Adapter<com.belvibex.graphql.fragment.Participant.OnProfessionalSeller> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "businessName", "uuid", "phones", "maskedPhones", "registeredAt", "address", "badges", "websiteUrl", "logo", "openingHours", "numberOfActiveAdverts", "serviceOptions")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OnProfessionalSeller {
      var _id: String? = null
      var _name: String? = null
      var _businessName: String? = null
      var _uuid: String? = null
      // phones comes before maskedPhones in this adapter, unlike OnPrivateSeller, so indices 4 and
      // 5 mean different fields in the two adapters.
      var _phones: List<String>? = null
      var _maskedPhones: List<String>? = null
      var _registeredAt: String? = null
      var _address: com.belvibex.graphql.fragment.Participant.Address1? = null
      var _badges: com.belvibex.graphql.fragment.Participant.Badges1? = null
      var _websiteUrl: String? = null
      var _logo: com.belvibex.graphql.fragment.Participant.Logo? = null
      var _openingHours: List<com.belvibex.graphql.fragment.Participant.OpeningHour>? = null
      var _numberOfActiveAdverts: Int? = null
      var _serviceOptions: List<com.belvibex.graphql.fragment.Participant.ServiceOption>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _businessName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _uuid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _phones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _maskedPhones = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _registeredAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _address = Address1.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _badges = Badges1.obj().nullable().fromJson(reader, customScalarAdapters)
          9 -> _websiteUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _logo = Logo.obj().nullable().fromJson(reader, customScalarAdapters)
          // openingHours and serviceOptions are arrays of objects. Each element is built by its
          // own small adapter below through obj().
          11 -> _openingHours = OpeningHour.obj().list().nullable().fromJson(reader, customScalarAdapters)
          // numberOfActiveAdverts is read as a nullable Int, so a JSON null or an absent name both
          // give null.
          12 -> _numberOfActiveAdverts = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          13 -> _serviceOptions = ServiceOption.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.OnProfessionalSeller(
        id = _id!!,
        name = _name,
        businessName = _businessName,
        uuid = _uuid,
        phones = _phones,
        maskedPhones = _maskedPhones,
        registeredAt = _registeredAt,
        address = _address,
        badges = _badges,
        websiteUrl = _websiteUrl,
        logo = _logo,
        openingHours = _openingHours,
        numberOfActiveAdverts = _numberOfActiveAdverts,
        serviceOptions = _serviceOptions
      )
    }

    /**
     * Writes all fourteen names, explicit nulls included. List fields serialize as arrays of
     * objects or as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OnProfessionalSeller,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("businessName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.businessName)
      writer.name("uuid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("phones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.phones)
      writer.name("maskedPhones")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.maskedPhones)
      writer.name("registeredAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.registeredAt)
      writer.name("address")
      Address1.obj().nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("badges")
      Badges1.obj().nullable().toJson(writer, customScalarAdapters, value.badges)
      writer.name("websiteUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.websiteUrl)
      writer.name("logo")
      Logo.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
      writer.name("openingHours")
      OpeningHour.obj().list().nullable().toJson(writer, customScalarAdapters, value.openingHours)
      writer.name("numberOfActiveAdverts")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberOfActiveAdverts)
      writer.name("serviceOptions")
      ServiceOption.obj().list().nullable().toJson(writer, customScalarAdapters, value.serviceOptions)
    }
  }

  /**
   * Address of a professional seller. It reads the same names as Address but builds Location1,
   * District1 and City3, the classes of that branch.
   */
  public object Address1 : Adapter<com.belvibex.graphql.fragment.Participant.Address1> {
    public val RESPONSE_NAMES: List<String> = listOf("address", "postalCode", "location")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Address1 {
      var _address: String? = null
      var _postalCode: String? = null
      var _location: com.belvibex.graphql.fragment.Participant.Location1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _address = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _location = Location1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Address1(
        address = _address,
        postalCode = _postalCode,
        location = _location
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Address1,
    ) {
      writer.name("address")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address)
      writer.name("postalCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("location")
      Location1.obj().nullable().toJson(writer, customScalarAdapters, value.location)
    }
  }

  /**
   * Reads the district and city of a professional seller's location; both are objects and either
   * may be null.
   */
  public object Location1 : Adapter<com.belvibex.graphql.fragment.Participant.Location1> {
    public val RESPONSE_NAMES: List<String> = listOf("district", "city")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Location1 {
      var _district: com.belvibex.graphql.fragment.Participant.District1? = null
      var _city: com.belvibex.graphql.fragment.Participant.City3? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _district = District1.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _city = City3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Location1(
        district = _district,
        city = _city
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Location1,
    ) {
      writer.name("district")
      District1.obj().nullable().toJson(writer, customScalarAdapters, value.district)
      writer.name("city")
      City3.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    }
  }

  /**
   * District inside a professional seller's location. It builds District1, a separate class from
   * District.
   */
  public object District1 : Adapter<com.belvibex.graphql.fragment.Participant.District1> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.District1 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.District1(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.District1,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * City inside a professional seller's location; it is the fourth City-shaped adapter in this
   * file, each tied to its own class.
   */
  public object City3 : Adapter<com.belvibex.graphql.fragment.Participant.City3> {
    public val RESPONSE_NAMES: List<String> = listOf("name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.City3 {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.City3(
        name = _name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.City3,
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Verified-dealer flag of a professional seller; the same null rules as Badges apply, with its
   * own class.
   */
  public object Badges1 : Adapter<com.belvibex.graphql.fragment.Participant.Badges1> {
    public val RESPONSE_NAMES: List<String> = listOf("isVerifiedDealer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Badges1 {
      var _isVerifiedDealer: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isVerifiedDealer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Badges1(
        isVerifiedDealer = _isVerifiedDealer
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Badges1,
    ) {
      writer.name("isVerifiedDealer")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerifiedDealer)
    }
  }

  /**
   * Reads only url and passes the string through as given, with no check that it parses as a link.
   */
  public object Logo : Adapter<com.belvibex.graphql.fragment.Participant.Logo> {
    public val RESPONSE_NAMES: List<String> = listOf("url")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.Logo {
      var _url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.Logo(
        url = _url
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.Logo,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * One entry of openingHours. Every field is nullable and read as given, so dayIndex, openAt and
   * closeAt are not checked against each other or parsed as times.
   */
  public object OpeningHour : Adapter<com.belvibex.graphql.fragment.Participant.OpeningHour> {
    public val RESPONSE_NAMES: List<String> = listOf("dayIndex", "dayOfTheWeek", "openAt", "closeAt", "isOpen")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.OpeningHour {
      var _dayIndex: Int? = null
      var _dayOfTheWeek: String? = null
      var _openAt: String? = null
      var _closeAt: String? = null
      var _isOpen: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // dayIndex is a nullable Int and dayOfTheWeek a separate string. The adapter keeps both
          // and does not derive one from the other.
          0 -> _dayIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _dayOfTheWeek = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _openAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _closeAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isOpen = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.OpeningHour(
        dayIndex = _dayIndex,
        dayOfTheWeek = _dayOfTheWeek,
        openAt = _openAt,
        closeAt = _closeAt,
        isOpen = _isOpen
      )
    }

    /**
     * Writes all five names; an isOpen of null is written as JSON null, not as false.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.OpeningHour,
    ) {
      writer.name("dayIndex")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.dayIndex)
      writer.name("dayOfTheWeek")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.dayOfTheWeek)
      writer.name("openAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.openAt)
      writer.name("closeAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.closeAt)
      writer.name("isOpen")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpen)
    }
  }

  /**
   * Element adapter for serviceOptions, the last list in the professional-seller branch; it reads
   * one nullable label per element.
   */
  public object ServiceOption : Adapter<com.belvibex.graphql.fragment.Participant.ServiceOption> {
    public val RESPONSE_NAMES: List<String> = listOf("label")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.Participant.ServiceOption {
      var _label: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.belvibex.graphql.fragment.Participant.ServiceOption(
        label = _label
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.Participant.ServiceOption,
    ) {
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
