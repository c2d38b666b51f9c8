/*
 * Declares, as Apollo compiled selections, the fields read for a conversation participant, which
 * can be one of four concrete types: a private or professional buyer, or a private or professional
 * seller. __root selects the non-null __typename and one inline fragment per type. Each fragment
 * pulls in a chain of nested lists for addresses, regions, badges, buyer profile and interests.
 * Lists that describe the same shape under different parents are kept as separate properties, for
 * instance region and professionalBuyerRegion. Every nested list has to sit above the list that
 * references it, since object properties initialize top to bottom and a forward reference would be
 * null.
 */
package com.belvibex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.belvibex.graphql.type.AdministrativeLevel
import com.belvibex.graphql.type.BuyerProfileResult
import com.belvibex.graphql.type.ContactReason
import com.belvibex.graphql.type.DealerServiceOption
import com.belvibex.graphql.type.GraphQLBoolean
import com.belvibex.graphql.type.GraphQLID
import com.belvibex.graphql.type.GraphQLInt
import com.belvibex.graphql.type.GraphQLString
import com.belvibex.graphql.type.Image
import com.belvibex.graphql.type.InterestsResult
import com.belvibex.graphql.type.Location
import com.belvibex.graphql.type.OpeningHours
import com.belvibex.graphql.type.SellerAddress
import com.belvibex.graphql.type.SellerBadges
import com.belvibex.graphql.type.SellerFeaturesBadge

object participantSelections {

    /**
     * Region name of a private buyer; city below has the identical single-field shape.
     */
    private val region: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * City name of a private buyer, kept apart from region although both are AdministrativeLevel
     * objects with one name field.
     */
    private val city: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Buyer profile is an abstract result type, so __typename is read first. The fragment reuses
     * the root of buyerProfileResultSelections and applies when the returned type is any of the
     * three names in possibleTypes, for example BenefitRequiredError.
     */
    private val buyerProfile: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
        )
    .build(),
        CompiledFragment.Builder(
            typeCondition = "BuyerProfileResult",
            possibleTypes = listOf("BuyerProfile", "CategoryNotSupported", "BenefitRequiredError")
        )
    .selections(buyerProfileResultSelections.__root)
    .build()
    )

    /**
     * contactReasons is a nullable list whose elements are non-null, because notNull() is applied
     * to the item type before list().
     */
    private val onInterests: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contactReasons", 
            type = ContactReason.type.notNull().list()
        )
    .build()
    )

    /**
     * Read when the interests result comes back as BenefitRequiredError; only its message is
     * selected.
     */
    private val onBenefitRequiredError: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "message", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Interests result: __typename picks between the Interests and BenefitRequiredError fragments,
     * and any other type yields only __typename.
     */
    private val interests: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
        )
    .build(),
        CompiledFragment.Builder(
            typeCondition = "Interests",
            possibleTypes = listOf("Interests")
        )
    .selections(onInterests)
    .build(),
        CompiledFragment.Builder(
            typeCondition = "BenefitRequiredError",
            possibleTypes = listOf("BenefitRequiredError")
        )
    .selections(onBenefitRequiredError)
    .build()
    )

    /**
     * Fields read for PrivateBuyer. id is the only field wrapped in notNull(); everything else may
     * be absent, including the nested region, city, buyerProfile and interests objects. This is
     * the only fragment here that reads buyerProfile and interests.
     */
    private val onPrivateBuyer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type.notNull()
        )
    .build(),
        CompiledField.Builder(
            name = "email", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "personName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "uuid", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "phoneNumber", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "registeredAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "region", 
            type = AdministrativeLevel.type
        )
    .selections(region)
    .build(),
        CompiledField.Builder(
            name = "city", 
            type = AdministrativeLevel.type
        )
    .selections(city)
    .build(),
        CompiledField.Builder(
            name = "buyerProfile", 
            type = BuyerProfileResult.type
        )
    .selections(buyerProfile)
    .build(),
        CompiledField.Builder(
            name = "interests", 
            type = InterestsResult.type
        )
    .selections(interests)
    .build()
    )

    /**
     * Same single name field as region, kept as its own list for the professional buyer's region.
     */
    private val professionalBuyerRegion: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Professional buyer's city name, with the same shape as professionalBuyerRegion.
     */
    private val professionalBuyerCity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * ProfessionalBuyer fields: the same scalars and region/city shape as onPrivateBuyer, without
     * buyerProfile or interests.
     */
    private val onProfessionalBuyer: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type.notNull()
        )
    .build(),
        CompiledField.Builder(
            name = "email", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "personName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "uuid", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "phoneNumber", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "registeredAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "region", 
            type = AdministrativeLevel.type
        )
    .selections(professionalBuyerRegion)
    .build(),
        CompiledField.Builder(
            name = "city", 
            type = AdministrativeLevel.type
        )
    .selections(professionalBuyerCity)
    .build()
    )

    /**
     * District name for a private seller's address, nested under location in addressLocation.
     */
    private val addressDistrict: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * City name under the private seller's location.
     */
    private val addressCity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Location of a private seller's address, with district and city as AdministrativeLevel
     * objects read only for their name.
     */
    private val addressLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "district", 
            type = AdministrativeLevel.type
        )
    .selections(addressDistrict)
    .build(),
        CompiledField.Builder(
            name = "city", 
            type = AdministrativeLevel.type
        )
    .selections(addressCity)
    .build()
    )

    /**
     * Private seller address: a free-text address and postal code plus a Location object resolved
     * through addressLocation. A district name is therefore reached by address, then location,
     * then district, then name.
     */
    private val address: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "address", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "postalCode", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "location", 
            type = Location.type
        )
    .selections(addressLocation)
    .build()
    )

    /**
     * Only the verified-dealer flag is read from SellerBadges, and it is nullable.
     */
    private val badges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isVerifiedDealer", 
            type = GraphQLBoolean.type
        )
    .build()
    )

    /**
     * Label of each features badge; featuresBadges in onPrivateSeller is a nullable list of
     * non-null SellerFeaturesBadge items.
     */
    private val featuresBadges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "label", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * PrivateSeller fields. Both phones and maskedPhones are nullable lists of non-null strings,
     * and address, badges and featuresBadges each descend into their own nested list above.
     */
    private val onPrivateSeller: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type.notNull()
        )
    .build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "uuid", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "maskedPhones", 
            type = GraphQLString.type.notNull().list()
        )
    .build(),
        CompiledField.Builder(
            name = "phones", 
            type = GraphQLString.type.notNull().list()
        )
    .build(),
        CompiledField.Builder(
            name = "registeredAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "address", 
            type = SellerAddress.type
        )
    .selections(address)
    .build(),
        CompiledField.Builder(
            name = "badges", 
            type = SellerBadges.type
        )
    .selections(badges)
    .build(),
        CompiledField.Builder(
            name = "featuresBadges", 
            type = SellerFeaturesBadge.type.notNull().list()
        )
    .selections(featuresBadges)
    .build()
    )

    /**
     * District name for the professional seller's address, duplicating addressDistrict under a
     * separate property.
     */
    private val professionalAddressDistrict: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * City name under the professional seller's location.
     */
    private val professionalAddressCity: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * Location under the professional seller's address, pairing professionalAddressDistrict and
     * professionalAddressCity. It must follow both, since it passes them to selections() during
     * initialization.
     */
    private val professionalAddressLocation: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "district", 
            type = AdministrativeLevel.type
        )
    .selections(professionalAddressDistrict)
    .build(),
        CompiledField.Builder(
            name = "city", 
            type = AdministrativeLevel.type
        )
    .selections(professionalAddressCity)
    .build()
    )

    /**
     * Professional seller address, with the same address, postalCode and location shape as the
     * private seller's, built from the professional-prefixed lists.
     */
    private val professionalAddress: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "address", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "postalCode", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "location", 
            type = Location.type
        )
    .selections(professionalAddressLocation)
    .build()
    )

    /**
     * Verified-dealer flag for professional sellers, the same field as badges but held in a
     * separate list.
     */
    private val professionalBadges: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isVerifiedDealer", 
            type = GraphQLBoolean.type
        )
    .build()
    )

    /**
     * Only the url of the logo Image is read.
     */
    private val logo: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "url", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * One opening-hours entry: dayIndex as an Int, dayOfTheWeek, openAt and closeAt as strings,
     * and an isOpen flag. All of them are nullable.
     */
    private val openingHours: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "dayIndex", 
            type = GraphQLInt.type
        )
    .build(),
        CompiledField.Builder(
            name = "dayOfTheWeek", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "openAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "closeAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "isOpen", 
            type = GraphQLBoolean.type
        )
    .build()
    )

    /**
     * Label of each dealer service option.
     */
    private val serviceOptions: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "label", 
            type = GraphQLString.type
        )
    .build()
    )

    /**
     * ProfessionalSeller fields. These share the private seller's scalars, address and badges but
     * not featuresBadges. They add businessName, websiteUrl, logo, openingHours,
     * numberOfActiveAdverts and serviceOptions, where openingHours and serviceOptions are nullable
     * lists of non-null items.
     */
    private val onProfessionalSeller: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id", 
            type = GraphQLID.type.notNull()
        )
    .build(),
        CompiledField.Builder(
            name = "name", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "businessName", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "uuid", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "phones", 
            type = GraphQLString.type.notNull().list()
        )
    .build(),
        CompiledField.Builder(
            name = "maskedPhones", 
            type = GraphQLString.type.notNull().list()
        )
    .build(),
        CompiledField.Builder(
            name = "registeredAt", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "address", 
            type = SellerAddress.type
        )
    .selections(professionalAddress)
    .build(),
        CompiledField.Builder(
            name = "badges", 
            type = SellerBadges.type
        )
    .selections(professionalBadges)
    .build(),
        CompiledField.Builder(
            name = "websiteUrl", 
            type = GraphQLString.type
        )
    .build(),
        CompiledField.Builder(
            name = "logo", 
            type = Image.type
        )
    .selections(logo)
    .build(),
        CompiledField.Builder(
            name = "openingHours", 
            type = OpeningHours.type.notNull().list()
        )
    .selections(openingHours)
    .build(),
        CompiledField.Builder(
            name = "numberOfActiveAdverts", 
            type = GraphQLInt.type
        )
    .build(),
        CompiledField.Builder(
            name = "serviceOptions", 
            type = DealerServiceOption.type.notNull().list()
        )
    .selections(serviceOptions)
    .build()
    )

    /**
     * __typename is read first and is non-null, so the matching fragment can be chosen. Each
     * fragment lists exactly one possible type: a ProfessionalSeller response, for example, reads
     * only onProfessionalSeller, and a type outside these four yields just __typename.
     */
    public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename", 
            type = GraphQLString.type.notNull()
        )
    .build(),
        CompiledFragment.Builder(
            typeCondition = "PrivateBuyer",
            possibleTypes = listOf("PrivateBuyer")
        )
    .selections(onPrivateBuyer)
    .build(),
        CompiledFragment.Builder(
            typeCondition = "ProfessionalBuyer",
            possibleTypes = listOf("ProfessionalBuyer")
        )
    .selections(onProfessionalBuyer)
    .build(),
        CompiledFragment.Builder(
            typeCondition = "PrivateSeller",
            possibleTypes = listOf("PrivateSeller")
        )
    .selections(onPrivateSeller)
    .build(),
        CompiledFragment.Builder(
            typeCondition = "ProfessionalSeller",
            possibleTypes = listOf("ProfessionalSeller")
        )
    .selections(onProfessionalSeller)
    .build()
    )
}
