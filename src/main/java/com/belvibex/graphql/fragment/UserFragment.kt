/*
 * Holds the user fragment's result: a required User whose id, names, email and userType are all
 * nullable, so any of them may be absent.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import com.belvibex.graphql.type.UserType

public data class UserFragment(
  public val user: User,
) : Fragment.Data {
  public data class User(
    /**
     * User ID.
     */
    public val id: Int?,
    public val displayName: String?,
    /**
     * Email address.
     */
    public val email: String?,
    /**
     * First name.
     */
    public val firstName: String?,
    /**
     * Last name.
     */
    public val lastName: String?,
    public val userType: UserType?,
  )
}
