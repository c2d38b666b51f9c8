/*
 * Holds a participant as one of four kinds, a private or professional buyer or seller, each a
 * nullable branch with its own nested classes. ParticipantImpl_ResponseAdapter fills at most one
 * branch when it reads JSON, choosing it by __typename. When writing, it emits only the branches
 * that are set.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.belvibex.graphql.type.ContactReason

/**
 * When the adapter builds this, only the branch whose type equals __typename is set. Code that
 * reads it should test each branch rather than assume one.
 */
public data class Participant(
  public val __typename: String,
  public val onPrivateBuyer: OnPrivateBuyer?,
  public val onProfessionalBuyer: OnProfessionalBuyer?,
  public val onPrivateSeller: OnPrivateSeller?,
  public val onProfessionalSeller: OnProfessionalSeller?,
) : Fragment.Data {
  /**
   * id is the only non-null field of the private buyer; every other field may be missing from the
   * response.
   */
  public data class OnPrivateBuyer(
    public val id: String,
    public val email: String?,
    public val personName: String?,
    public val uuid: String?,
    public val phoneNumber: String?,
    public val registeredAt: String?,
    public val region: Region?,
    public val city: City?,
    public val buyerProfile: BuyerProfile?,
    public val interests: Interests?,
  )

  public data class Region(
    public val name: String?,
  )

  public data class City(
    public val name: String?,
  )

  /**
   * onBuyerProfile defaults to null, unlike the other branch fields, so a BuyerProfile can be
   * built from __typename alone.
   */
  public data class BuyerProfile(
    public val __typename: String,
    public val onBuyerProfile: OnBuyerProfile? = null,
  )

  public data class OnBuyerProfile(
    public val numberOfAdsMarkedAsFavorite: Int?,
    public val numberOfConversationsStarted: Int?,
    public val hasVisitedBusinessSite: Boolean?,
  )

  /**
   * Interests holds either the interests list or an error with a message, chosen by __typename.
   * Both are null for any other typename.
   */
  public data class Interests(
    public val __typename: String,
    public val onInterests: OnInterests?,
    public val onBenefitRequiredError: OnBenefitRequiredError?,
  )

  public data class OnInterests(
    public val contactReasons: List<ContactReason>?,
  )

  public data class OnBenefitRequiredError(
    public val message: String?,
  )

  public data class OnProfessionalBuyer(
    public val id: String,
    public val email: String?,
    public val personName: String?,
    public val uuid: String?,
    public val phoneNumber: String?,
    public val registeredAt: String?,
    public val region: Region1?,
    public val city: City1?,
  )

  /**
   * Region1 and City1 repeat the shape of Region and City but are separate classes. A value from
   * one buyer branch cannot be passed where the other branch's type is expected.
   */
  public data class Region1(
    public val name: String?,
  )

  public data class City1(
    public val name: String?,
  )

  /**
   * maskedPhones and phones are independent optional lists, and this class does not tie one to the
   * other.
   */
  public data class OnPrivateSeller(
    public val id: String,
    public val name: String?,
    public val uuid: String?,
    public val maskedPhones: List<String>?,
    public val phones: List<String>?,
    public val registeredAt: String?,
    public val address: Address?,
    public val badges: Badges?,
    public val featuresBadges: List<FeaturesBadge>?,
  )

  public data class Address(
    public val address: String?,
    public val postalCode: String?,
    public val location: Location?,
  )

  public data class Location(
    public val district: District?,
    public val city: City2?,
  )

  public data class District(
    public val name: String?,
  )

  public data class City2(
    public val name: String?,
  )

  public data class Badges(
    public val isVerifiedDealer: Boolean?,
  )

  public data class FeaturesBadge(
    public val label: String?,
  )

  public data class OnProfessionalSeller(
    public val id: String,
    public val name: String?,
    public val businessName: String?,
    public val uuid: String?,
    public val phones: List<String>?,
    public val maskedPhones: List<String>?,
    public val registeredAt: String?,
    public val address: Address1?,
    public val badges: Badges1?,
    public val websiteUrl: String?,
    public val logo: Logo?,
    public val openingHours: List<OpeningHour>?,
    public val numberOfActiveAdverts: Int?,
    public val serviceOptions: List<ServiceOption>?,
  )

  public data class Address1(
    public val address: String?,
    public val postalCode: String?,
    public val location: Location1?,
  )

  public data class Location1(
    public val district: District1?,
    public val city: City3?,
  )

  public data class District1(
    public val name: String?,
  )

  public data class City3(
    public val name: String?,
  )

  public data class Badges1(
    public val isVerifiedDealer: Boolean?,
  )

  public data class Logo(
    public val url: String?,
  )

  /**
   * Days and times are kept as raw strings and an optional index; nothing here parses or checks
   * them.
   */
  public data class OpeningHour(
    public val dayIndex: Int?,
    public val dayOfTheWeek: String?,
    public val openAt: String?,
    public val closeAt: String?,
    public val isOpen: Boolean?,
  )

  public data class ServiceOption(
    public val label: String?,
  )
}
