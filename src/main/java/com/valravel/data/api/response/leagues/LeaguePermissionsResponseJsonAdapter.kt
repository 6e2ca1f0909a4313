/*
 * Reads and writes LeaguePermissionsResponse as a flat JSON object of five booleans. fromJson
 * scans the keys in one pass, sends each known value through a single shared Boolean adapter, and
 * skips unknown keys. It then builds the result only if every flag was present and non-null.
 * toJson emits the same five keys and refuses a null value.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaguePermissionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaguePermissionsResponse>() {
  /**
   * selectName returns these positions, 0 for is_member through 4 for is_allowed_manage, and -1
   * for any other key. Reordering them would put values into the wrong flags.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_member", "is_owner",
      "is_allowed_join", "is_allowed_leave", "is_allowed_manage")

  /**
   * One Boolean adapter serves all five flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMember")

  /**
   * 47 is the exact length: 21 for the prefix, 25 for LeaguePermissionsResponse and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LeaguePermissionsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LeaguePermissionsResponse {
    // Each flag starts as null so an absent key can be told apart from a real false value.
    var isMember: Boolean? = null
    var isOwner: Boolean? = null
    var isAllowJoin: Boolean? = null
    var isAllowLeave: Boolean? = null
    var isAllowManage: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Order of keys does not matter, and a duplicated key keeps its last value. A JSON null for
      // any flag throws unexpectedNull immediately instead of defaulting to false.
      when (reader.selectName(options)) {
        0 -> isMember = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isMember", "is_member", reader)
        1 -> isOwner = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isOwner", "is_owner", reader)
        2 -> isAllowJoin = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAllowJoin", "is_allowed_join", reader)
        3 -> isAllowLeave = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAllowLeave", "is_allowed_leave", reader)
        4 -> isAllowManage = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAllowManage", "is_allowed_manage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs after endObject. If any flag was never seen, for example when is_owner is absent,
    // missingProperty is thrown for it rather than assuming false.
    return LeaguePermissionsResponse(
        isMember = isMember ?: throw Util.missingProperty("isMember", "is_member", reader),
        isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
        isAllowJoin = isAllowJoin ?: throw Util.missingProperty("isAllowJoin", "is_allowed_join",
            reader),
        isAllowLeave = isAllowLeave ?: throw Util.missingProperty("isAllowLeave",
            "is_allowed_leave", reader),
        isAllowManage = isAllowManage ?: throw Util.missingProperty("isAllowManage",
            "is_allowed_manage", reader)
    )
  }

  /**
   * Writes every flag, including false ones, in a fixed key order.
   */
  override fun toJson(writer: JsonWriter, value: LeaguePermissionsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_member")
    booleanAdapter.toJson(writer, value.isMember)
    writer.name("is_owner")
    booleanAdapter.toJson(writer, value.isOwner)
    writer.name("is_allowed_join")
    booleanAdapter.toJson(writer, value.isAllowJoin)
    writer.name("is_allowed_leave")
    booleanAdapter.toJson(writer, value.isAllowLeave)
    writer.name("is_allowed_manage")
    booleanAdapter.toJson(writer, value.isAllowManage)
    writer.endObject()
  }
}
