/*
 * Reads and writes Resp2 JSON for one concrete type argument, using adapters obtained from Moshi
 * for the strings and for data. fromJson walks the object's keys by index and skips unknown ones.
 * A bit mask records whether data appeared. When data appeared, the primary constructor runs
 * directly. Otherwise a synthetic constructor, found by reflection, receives the mask so that data
 * takes its default. That constructor is looked up once and cached in a volatile field.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class Resp2JsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<Resp2<T>>() {
  init {
    // Resp2 declares a single type parameter, so types must hold exactly one entry.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * The indices 0, 1 and 2 match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stateCode", "message", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stateCode")

  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<Resp2<T>>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Resp2").append(')')
  }

  override fun fromJson(reader: JsonReader): Resp2<T>? {
    var stateCode: String? = null
    var message: String? = null
    var data: T? = null
    // When every bit is set, no defaulted parameter has been supplied yet; the bit with value 4
    // belongs to data, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> stateCode = nullableStringAdapter.fromJson(reader)
      1 -> message = nullableStringAdapter.fromJson(reader)
      2 -> {
        data = nullableTNullableAnyAdapter.fromJson(reader)
        mask0 = mask0 and 0x00000004.inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with the value-4 bit cleared, which means data was read, so no default is
    // needed.
    return if (mask0 == 0xfffffffb.toInt()) {
      Resp2<T>(
        stateCode = stateCode,
        message = message,
        data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          (Resp2::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Any::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Resp2<T>>).also { this.constructorRef = it }
      localConstructor.newInstance(
        stateCode,
        message,
        data,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Resp2<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stateCode")
    nullableStringAdapter.toJson(writer, value_.stateCode)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
