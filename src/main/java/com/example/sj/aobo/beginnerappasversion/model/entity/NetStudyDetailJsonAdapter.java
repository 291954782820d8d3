/*
 * Converts NetStudyDetail values to and from JSON objects with ten keys: seven required non-null
 * strings and three optional photo strings. fromJson reads the keys into locals and records, in an
 * int bit mask, which photo keys appeared. When all three photo keys appeared, it calls the
 * ten-argument constructor directly. Otherwise it calls a twelve-argument constructor found by
 * reflection and cached in constructorRef, passing the mask so the constructor can tell which
 * photo values were not supplied. toJson always writes all ten keys in a fixed order.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class NetStudyDetailJsonAdapter extends JsonAdapter<NetStudyDetail> {
  /**
   * The indexes run 0 for content_id through 9 for video_user_time. photo1, photo2 and photo3 sit
   * at 3, 4 and 5, the same positions they hold in the constructor's parameter list and in the
   * mask bits.
   */
  private final JsonReader.Options options = JsonReader.Options.of("content_id", "finishtime",
      "ispass", "photo1", "photo2", "photo3", "study_log_id", "title",
      "user_id", "video_user_time");

  /**
   * This adapter is used for the seven required keys, and every value it reads is checked for
   * null.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * This adapter is used for the three photo keys, whose values may be null. It comes from the
   * same String lookup as stringAdapter; only the handling of its results differs.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * This field caches the reflective constructor after the first object that lacks a photo key. It
   * is volatile, so a value stored by one thread is visible to others. Concurrent first calls may
   * each perform the lookup.
   */
  private volatile Constructor<NetStudyDetail> constructorRef;

  public NetStudyDetailJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonAdapter contentIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
          "content_id");
      NullChecks.checkNotNullExpressionValue(contentIdAdapter, "moshi.adapter(String::cl…et(),\n      \"content_id\")");
      this.stringAdapter = contentIdAdapter;
      JsonAdapter photo1Adapter = moshi.adapter(String.class, SetsKt.emptySet(),
          "photo1");
      NullChecks.checkNotNullExpressionValue(photo1Adapter, "moshi.adapter(String::cl…    emptySet(), \"photo1\")");
      this.nullableStringAdapter = photo1Adapter;
  }

  @java.lang.Override
  public java.lang.String toString() {
    // Capacity 36 equals the final length: 21 prefix characters, plus 14 for NetStudyDetail, plus
    // 1 for the parenthesis.
    StringBuilder capacity = new StringBuilder(36).append("GeneratedJsonAdapter(");
    capacity.append("NetStudyDetail");
    String string = capacity.append(')').toString();
      NullChecks.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }

  @Override
  public NetStudyDetail fromJson(JsonReader reader) {
      JsonDataException unexpected;
      JsonDataException missing;
      try {
          NullChecks.checkNotNullParameter(reader, "reader");
          reader.beginObject();
          // -1 has all 32 bits set. Reading a photo key clears the bit at that photo's index, so a
          // set bit at position 3, 4 or 5 afterwards means that photo was not supplied.
          int mask = -1;
          String content_id = null;
          String finishtime = null;
          String ispass = null;
          String photo1 = null;
          String photo2 = null;
          String photo3 = null;
          String study_log_id = null;
          String title = null;
          String user_id = null;
          String video_user_time = null;
          while (reader.hasNext()) {
              switch (reader.selectName(this.options)) {
                  case -1:
                      // Unknown keys are dropped without touching the mask.
                      reader.skipName();
                      reader.skipValue();
                      break;
                  case 0:
                      content_id = this.stringAdapter.fromJson(reader);
                      // An explicit JSON null for a required key fails at once, as distinct from
                      // the missing-key errors raised after the loop.
                      if (content_id == null) {
                          unexpected = Util.unexpectedNull("content_id", "content_id", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"content_…    \"content_id\", reader)");
                          throw unexpected;
                      }
                      break;
                  case 1:
                      finishtime = this.stringAdapter.fromJson(reader);
                      if (finishtime == null) {
                          unexpected = Util.unexpectedNull("finishtime", "finishtime", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"finishti…    \"finishtime\", reader)");
                          throw unexpected;
                      }
                      break;
                  case 2:
                      ispass = this.stringAdapter.fromJson(reader);
                      if (ispass == null) {
                          unexpected = Util.unexpectedNull("ispass", "ispass", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"ispass\",…        \"ispass\", reader)");
                          throw unexpected;
                      }
                      break;
                  case 3:
                      photo1 = this.nullableStringAdapter.fromJson(reader);
                      // Bit 3 (0x08) is photo1. The bit is cleared even when the value was JSON
                      // null, so an explicit null is passed on as null rather than counted as not
                      // supplied.
                      mask &= ~0x00000008;
                      break;
                  case 4:
                      photo2 = this.nullableStringAdapter.fromJson(reader);
                      // Bit 4 (0x10) is photo2.
                      mask &= ~0x00000010;
                      break;
                  case 5:
                      photo3 = this.nullableStringAdapter.fromJson(reader);
                      // Bit 5 (0x20) is photo3.
                      mask &= ~0x00000020;
                      break;
                  case 6:
                      study_log_id = this.stringAdapter.fromJson(reader);
                      if (study_log_id == null) {
                          unexpected = Util.unexpectedNull("study_log_id", "study_log_id", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"study_lo…, \"study_log_id\", reader)");
                          throw unexpected;
                      }
                      break;
                  case 7:
                      title = this.stringAdapter.fromJson(reader);
                      if (title == null) {
                          unexpected = Util.unexpectedNull("title", "title", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"title\", …tle\",\n            reader)");
                          throw unexpected;
                      }
                      break;
                  case 8:
                      user_id = this.stringAdapter.fromJson(reader);
                      if (user_id == null) {
                          unexpected = Util.unexpectedNull("user_id", "user_id", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"user_id\"…       \"user_id\", reader)");
                          throw unexpected;
                      }
                      // Inside this loop, continue acts the same as break.
                      continue;
                  case 9:
                      video_user_time = this.stringAdapter.fromJson(reader);
                      if (video_user_time == null) {
                          unexpected = Util.unexpectedNull("video_user_time", "video_user_time", reader);
                          NullChecks.checkNotNullExpressionValue(unexpected, "unexpectedNull(\"video_us…video_user_time\", reader)");
                          throw unexpected;
                      }
                      break;
              }
          }
          reader.endObject();
          // All optional photo fields were present: use the primary constructor.
          if (mask == 0xFFFFFFC7) {
              // Required keys are checked in constructor order, and the first absent one is the
              // one reported.
              if (content_id == null) {
                  missing = Util.missingProperty("content_id", "content_id", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"content…d\", \"content_id\", reader)");
                  throw missing;
              }
              if (finishtime == null) {
                  missing = Util.missingProperty("finishtime", "finishtime", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"finisht…e\", \"finishtime\", reader)");
                  throw missing;
              }
              if (ispass == null) {
                  missing = Util.missingProperty("ispass", "ispass", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"ispass\", \"ispass\", reader)");
                  throw missing;
              }
              if (study_log_id == null) {
                  missing = Util.missingProperty("study_log_id", "study_log_id", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"study_l…d\",\n              reader)");
                  throw missing;
              }
              if (title == null) {
                  missing = Util.missingProperty("title", "title", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"title\", \"title\", reader)");
                  throw missing;
              }
              if (user_id == null) {
                  missing = Util.missingProperty("user_id", "user_id", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"user_id\", \"user_id\", reader)");
                  throw missing;
              }
              if (video_user_time == null) {
                  missing = Util.missingProperty("video_user_time", "video_user_time", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"video_u…video_user_time\", reader)");
                  throw missing;
              }
              // Photo values may still be null here if they were sent as JSON null.
              return new NetStudyDetail(content_id, finishtime, ispass, photo1, photo2, photo3, study_log_id, title, user_id, video_user_time);
          }
          // Otherwise go through the synthetic defaults constructor with the presence mask.
          Constructor<NetStudyDetail> upperBound =  constructorRef;
          // The lookup runs only when the cache is empty.
          if (upperBound == null) {
              // The parameter list is ten Strings, then the int mask, then the marker class. If
              // NetStudyDetail lacks this exact signature, NoSuchMethodException is thrown and
              // passed out unwrapped by the catch.
              upperBound = NetStudyDetail.class
                  .getDeclaredConstructor(
                      String.class, String.class, String.class, String.class,
                      String.class, String.class, String.class, String.class,
                      String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
              this.constructorRef = upperBound;
              NullChecks.checkNotNullExpressionValue(upperBound, "NetStudyDetail::class.ja… this.constructorRef = it }");
          }

          // The 12 slots hold the ten field values, then the mask, then the marker. Their order
          // must match the parameter list looked up above.
          Object[] args = new Object[12];
          // index always points at the next free slot.
          int index = 0;
          Object arg;
          // These are the same required checks as the direct path, but each value is appended to
          // args only after it passes.
          if (content_id == null) {
              missing = Util.missingProperty("content_id", "content_id", reader);
              NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"content…d\", \"content_id\", reader)");
              throw missing;
          } else {
              arg = content_id;
              args[index++] = arg;
              if (finishtime == null) {
                  missing = Util.missingProperty("finishtime", "finishtime", reader);
                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"finisht…e\", \"finishtime\", reader)");
                  throw missing;
              } else {
                  arg = finishtime;
                  args[index++] = arg;
                  if (ispass == null) {
                      missing = Util.missingProperty("ispass", "ispass", reader);
                      NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"ispass\", \"ispass\", reader)");
                      throw missing;
                  } else {
                      arg = ispass;
                      args[index++] = arg;
                      // The photos go in unconditionally. An absent photo is null here, and its
                      // still-set mask bit marks it as not supplied.
                      arg = photo1;
                      args[index++] = arg;
                      arg = photo2;
                      args[index++] = arg;
                      arg = photo3;
                      args[index++] = arg;
                      if (study_log_id == null) {
                          missing = Util.missingProperty("study_log_id", "study_log_id", reader);
                          NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"study_l…, \"study_log_id\", reader)");
                          throw missing;
                      } else {
                          arg = study_log_id;
                          args[index++] = arg;
                          if (title == null) {
                              missing = Util.missingProperty("title", "title", reader);
                              NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"title\", \"title\", reader)");
                              throw missing;
                          } else {
                              arg = title;
                              args[index++] = arg;
                              if (user_id == null) {
                                  missing = Util.missingProperty("user_id", "user_id", reader);
                                  NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"user_id\", \"user_id\", reader)");
                                  throw missing;
                              } else {
                                  arg = user_id;
                                  args[index++] = arg;
                                  if (video_user_time == null) {
                                      missing = Util.missingProperty("video_user_time", "video_user_time", reader);
                                      NullChecks.checkNotNullExpressionValue(missing, "missingProperty(\"video_u…e\",\n              reader)");
                                      throw missing;
                                  } else {
                                      arg = video_user_time;
                                      args[index++] = arg;
                                      // The mask is boxed into an Integer to fit the Object array;
                                      // newInstance unboxes it for the int parameter.
                                      arg = mask;
                                      args[index++] = arg;
                                      // index is 11 here, the last slot, which receives null for
                                      // the marker parameter.
                                      arg = null;
                                      args[index] = arg;
                                      // An exception thrown inside the constructor arrives wrapped
                                      // in InvocationTargetException, and the catch below rethrows
                                      // it as-is.
                                      arg = upperBound.newInstance(args);
                                      NullChecks.checkNotNullExpressionValue(arg, "localConstructor.newInst…torMarker */ null\n      )");
                                      return (NetStudyDetail)arg;
                                  }
                              }
                          }
                      }
                  }
              }
          }
      } catch (Throwable exception) {
          // JsonDataException, IOException and the reflective exceptions all leave unchanged.
          throw rethrow(exception);
      }
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, NetStudyDetail value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // Null input is refused rather than written as JSON null.
      if (value_ == null) {
          throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("content_id");
      this.stringAdapter.toJson(writer, value_.getContent_id());
      writer.name("finishtime");
      this.stringAdapter.toJson(writer, value_.getFinishtime());
      writer.name("ispass");
      this.stringAdapter.toJson(writer, value_.getIspass());
      // The photo keys are always written through the nullable adapter, including when the value
      // is null.
      writer.name("photo1");
      this.nullableStringAdapter.toJson(writer, value_.getPhoto1());
      writer.name("photo2");
      this.nullableStringAdapter.toJson(writer, value_.getPhoto2());
      writer.name("photo3");
      this.nullableStringAdapter.toJson(writer, value_.getPhoto3());
      writer.name("study_log_id");
      this.stringAdapter.toJson(writer, value_.getStudy_log_id());
      writer.name("title");
      this.stringAdapter.toJson(writer, value_.getTitle());
      writer.name("user_id");
      this.stringAdapter.toJson(writer, value_.getUser_id());
      writer.name("video_user_time");
      this.stringAdapter.toJson(writer, value_.getVideo_user_time());
      writer.endObject();
  }

  // Rethrows any throwable unchecked so fromJson needs no throws clause.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
