/*
 * Converts FaceDetect values to and from JSON objects with the keys status and resourceUrl. Two
 * delegate adapters are fetched from the Moshi instance in the constructor and reused by every
 * read and write. fromJson walks the object's keys into local variables, skips unknown keys, and
 * builds the FaceDetect only after the object is closed and status is known. toJson writes both
 * keys back in a fixed order. status is required and non-null, while resourceUrl may be absent or
 * null.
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

public final class FaceDetectJsonAdapter extends JsonAdapter<FaceDetect> {
  /**
   * The key order fixes the indexes that selectName returns: 0 for status and 1 for resourceUrl.
   * Any other key yields -1.
   */
  private final JsonReader.Options options = JsonReader.Options.of("status", "resourceUrl");

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public FaceDetectJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonAdapter statusAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "status");
      NullChecks.checkNotNullExpressionValue(statusAdapter, "moshi.adapter(Int::class…va, emptySet(), \"status\")");
      this.intAdapter = statusAdapter;
      JsonAdapter urlAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "resourceUrl");
      NullChecks.checkNotNullExpressionValue(urlAdapter, "moshi.adapter(String::cl…mptySet(), \"resourceUrl\")");
      this.nullableStringAdapter = urlAdapter;
  }

  @java.lang.Override
  public java.lang.String toString() {
    // Capacity 32 equals the final length: 21 characters of prefix, plus 10 for FaceDetect, plus 1
    // for the closing parenthesis.
    StringBuilder capacity = new StringBuilder(32).append("GeneratedJsonAdapter(");
    capacity.append("FaceDetect");
    String string = capacity.append(')').toString();
    NullChecks.checkNotNullExpressionValue(string,

            "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }

  @Override
  public FaceDetect fromJson(JsonReader reader) {
      JsonDataException failure;
      try {
          NullChecks.checkNotNullParameter(reader, "reader");
          reader.beginObject();
          // These are boxed and start as null, so a null after the loop means the key never
          // appeared.
          Integer status = null;
          String resourceUrl = null;
          while (reader.hasNext()) {
              switch (reader.selectName(this.options)) {
                  case -1:
                      // Both the name and the value of an unknown key are consumed, so the reader
                      // stays aligned for the next hasNext.
                      reader.skipName();
                      reader.skipValue();
                      break;
                  case 0:
                      status = this.intAdapter.fromJson(reader);
                      // An explicit JSON null for status fails here, with a different error from
                      // the missing-key failure raised after the loop.
                      if (status == null) {
                          failure = Util.unexpectedNull("status",
                                  "status",
                                  reader);
                          NullChecks.checkNotNullExpressionValue(failure, "unexpectedNull(\"status\",…tus\",\n            reader)");
                          throw failure;
                      }
                      continue;
                  case 1:
                      // There is no null check here, so resourceUrl stays null both when the key
                      // is absent and when it is given as JSON null.
                      resourceUrl = this.nullableStringAdapter.fromJson(reader);
                      continue;
              }
          }
          reader.endObject();
          // Reached when the object closed without a status key. For example, {"resourceUrl":"x"}
          // fails here.
          if (status == null) {
              failure = Util.missingProperty("status",
                      "status", reader);
              NullChecks.checkNotNullExpressionValue(failure, "missingProperty(\"status\", \"status\", reader)");
              throw failure;
          }
          return new FaceDetect(status, resourceUrl);
      } catch (Throwable exception) {
          // Every Throwable, including the JsonDataException above and reader IOExceptions, leaves
          // unchanged and unwrapped.
          throw rethrow(exception);
      }
  }

  @Override
  public void toJson(JsonWriter writer, FaceDetect value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // A null value is refused rather than written as JSON null, as the message states.
      if (value_ == null) {
          throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("status");
      this.intAdapter.toJson(writer, value_.getStatus());
      writer.name("resourceUrl");
      this.nullableStringAdapter.toJson(writer, value_.getResourceUrl());
      writer.endObject();
  }

  // Rethrows any throwable unchecked so fromJson needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
