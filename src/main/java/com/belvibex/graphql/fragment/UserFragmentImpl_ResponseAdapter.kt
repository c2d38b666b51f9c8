/*
 * Reads and writes the user fragment's JSON. UserFragment.fromJson reads the user field and passes
 * its object to User.fromJson, which fills six nullable properties by their position in
 * RESPONSE_NAMES. Each toJson writes the same fields back in that order. No fragment spreads are
 * read here, so the reader is never rewound and the nested object is not buffered.
 */
package com.belvibex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvibex.graphql.type.UserType
import com.belvibex.graphql.type.adapter.UserType_ResponseAdapter

public object UserFragmentImpl_ResponseAdapter {
  public object UserFragment : Adapter<com.belvibex.graphql.fragment.UserFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.UserFragment {
      var _user: com.belvibex.graphql.fragment.UserFragment.User? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A single unbuffered obj() pass is enough because User reads all its fields at once;
          // the result is not wrapped in nullable(), unlike the statistics field.
          0 -> _user = User.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // user!! throws a NullPointerException when the response has no user field, matching the
      // non-null user property.
      return com.belvibex.graphql.fragment.UserFragment(
        user = _user!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.UserFragment,
    ) {
      writer.name("user")
      User.obj().toJson(writer, customScalarAdapters, value.user)
    }
  }

  public object User : Adapter<com.belvibex.graphql.fragment.UserFragment.User> {
    /**
     * Matched by position in the when below: index 5 is userType, and reordering this list without
     * renumbering the branches would store values in the wrong properties.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "email", "firstName",
        "lastName", "userType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.belvibex.graphql.fragment.UserFragment.User {
      // Each property starts null, so any key absent from the JSON leaves that property null
      // instead of failing.
      var _id: Int? = null
      var _displayName: String? = null
      var _email: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _userType: UserType? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // userType is decoded by the UserType response adapter, wrapped in nullable() so that a
          // JSON null gives a null UserType.
          5 -> _userType = UserType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.belvibex.graphql.fragment.UserFragment.User(
        id = _id,
        displayName = _displayName,
        email = _email,
        firstName = _firstName,
        lastName = _lastName,
        userType = _userType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.belvibex.graphql.fragment.UserFragment.User,
    ) {
      // Every property is written, with nulls sent as JSON null, so the output always has all six
      // keys in RESPONSE_NAMES order.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("email")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("userType")
      UserType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.userType)
    }
  }
}
