/*
 * Converts JSON objects with the keys "resCode", "resMsg" and "result" to and from Resp<T>, using
 * a String adapter for the two codes and an adapter for T's type argument for the result. fromJson
 * reads the keys in any order, skips unknown ones, and records in a bit mask whether "result"
 * appeared. If it did, Resp is built directly. If not, the defaults constructor is found by
 * reflection, cached, and given the mask, so Resp fills in result itself. toJson always writes all
 * three keys.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class RespJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<Resp<T>>() {
    init {
        // types[0] is the only entry used, as the type of result, so exactly one type argument is
        // accepted.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
    }

    @Volatile
    private var constructorRef: Constructor<Resp<T>>? = null
    /**
     * The order of these names sets the indices 0, 1 and 2 that selectName returns and the when
     * below matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resCode", "resMsg", "result")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java,
                    emptySet(), "resCode")
    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(),
            "result")

    override fun toString(): String = "GeneratedJsonAdapter(Resp)"

    override fun fromJson(reader: JsonReader): Resp<T>? {
        var resCode: String? = null
        var resMsg: String? = null
        var result: T? = null
        // Each set bit marks a constructor parameter left to its default. It starts as -1, with
        // all bits set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, and that key is skipped along with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for resCode or resMsg fails here. An absent key fails only
                // after the loop, as a missing property.
                0 -> resCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resCode",
                        "resCode", reader)
                1 -> resMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resMsg",
                        "resMsg", reader)
                2 -> {
                    result = nullableTNullableAnyAdapter.fromJson(reader)
                    // Clearing bit 2, the third parameter, gives -5 (0xFFFFFFFB). This happens
                    // whenever the key is present, even if its value is null.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // "result" was read: use the plain constructor, otherwise the defaults constructor with the mask
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            Resp(
                    resCode = resCode ?: throw Util.missingProperty("resCode", "resCode",
                            reader),
                    resMsg = resMsg ?: throw Util.missingProperty("resMsg", "resMsg",
                            reader),
                    result = result)
        } else {
            // When result was absent, mask0 is still -1 and is passed as is, together with a null
            // marker argument.
            val localConstructor: Constructor<Resp<T>> = this.constructorRef ?:
            (Resp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Resp<T>>).also {
        this.constructorRef = it }
            localConstructor.newInstance(
                    resCode ?: throw Util.missingProperty("resCode", "resCode", reader),
                    resMsg ?: throw Util.missingProperty("resMsg", "resMsg", reader),
                    result,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Resp<T>?) {
        if (value_ == null) {
            // This adapter rejects a null Resp, so nullable values need the nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resCode")
        stringAdapter.toJson(writer, value_.resCode)
        writer.name("resMsg")
        stringAdapter.toJson(writer, value_.resMsg)
        writer.name("result")
        nullableTNullableAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
