/*
 * Converts Item values to and from JSON objects with two required string keys, id and desc. A
 * single String adapter, looked up once from Moshi in the constructor, handles both keys in both
 * directions. fromJson collects the values into locals while skipping unknown keys. It refuses an
 * explicit null as soon as it is read and refuses a missing key after the object closes. toJson
 * writes id then desc.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class ItemJsonAdapter extends JsonAdapter<Item> {
  /**
   * The selectName results are 0 for id, 1 for desc, and -1 for anything else.
   */
  private final JsonReader.Options options = JsonReader.Options.of("id", "desc");

  /**
   * This one adapter is shared by id and desc, since both are strings with the same null rules.
   */
  private final JsonAdapter<String> stringAdapter;

  public ItemJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonAdapter idAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      NullChecks.checkNotNullExpressionValue(idAdapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
      this.stringAdapter = idAdapter;
  }

  @java.lang.Override
  public java.lang.String toString() {
      // Capacity 26 equals the final length: 21 prefix characters, plus 4 for Item, plus 1 for the
      // parenthesis.
      StringBuilder capacity = new StringBuilder(26).append("GeneratedJsonAdapter(");
      capacity.append("Item");
      String string = capacity.append(')').toString();
      NullChecks.checkNotNullExpressionValue(string,

              "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }

  @Override
  public Item fromJson(JsonReader reader) {
      JsonDataException unexpected;
      JsonDataException missing;
      try {
          NullChecks.checkNotNullParameter(reader, "reader");
          reader.beginObject();
          // Both locals start null so the checks after the loop can detect keys that never
          // appeared.
          String id = null;
          String desc = null;
          while (reader.hasNext()) {

              switch (reader.selectName(this.options)) {
                  case -1:
                      // Skipping both name and value keeps the reader positioned at the next key.
                      reader.skipName();
                      reader.skipValue();
                      break;
                  case 0:
                      id = this.stringAdapter.fromJson(reader);
                      // An explicit JSON null for id fails here rather than being treated as
                      // absent.
                      if (id == null) {
                          unexpected = Util.unexpectedNull("id",
                                  "id", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"id\", \"id\", reader)");
                          throw unexpected;
                      }
                      break;
                  case 1:

                      // The same shared adapter reads desc.
                      desc = this.stringAdapter.fromJson(reader);
                      if (desc == null) {
                          unexpected = Util.unexpectedNull("desc",
                                  "desc",
                                  reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"desc\", \"desc\",\n            reader)");
                          throw unexpected;
                      }
                      // Inside this loop, continue has the same effect as the break used by the
                      // other cases.
                      continue;
              }
          }
          reader.endObject();
          // id is checked first, so an empty object reports id as the missing property.
          if (id == null) {
              missing = Util.missingProperty("id", "id",
                      reader);
              NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"id\", \"id\", reader)");
              throw missing;
          }
          // This point means id was present but desc was absent. For example, {"id":"a"} fails
          // here.
          if (desc == null) {
              missing = Util.missingProperty("desc", "desc", reader);
              NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"desc\", \"desc\", reader)");
              throw missing;
          }
          return new Item(id, desc);
      } catch (Throwable exception) {
          // Errors from this method propagate unwrapped.
          throw rethrow(exception);
      }
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, Item value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // Null input is refused rather than written as JSON null.
      if (value_ == null) {
          throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("id");
      this.stringAdapter.toJson(writer, value_.getId());
      writer.name("desc");
      this.stringAdapter.toJson(writer, value_.getDesc());
      writer.endObject();
  }

  // Rethrows any throwable unchecked so fromJson needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
