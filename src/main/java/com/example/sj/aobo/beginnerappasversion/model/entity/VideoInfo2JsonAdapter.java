/*
 * Maps JSON objects to VideoInfo2 values and back through a String adapter and an int adapter
 * supplied by Moshi. The constructor fixes the key table and both adapters. fromJson walks the
 * object key by key and holds the three numeric properties as boxed Integer, so that null can mean
 * not yet seen. After the object closes it checks that all seven properties arrived and unboxes
 * the numbers for the VideoInfo2 constructor. toJson writes the same seven keys in the same order,
 * and no property is optional in either direction.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.collections.SetsKt;

/**
 * 视频信息的 JSON 适配器
 */
public final class VideoInfo2JsonAdapter extends JsonAdapter<VideoInfo2> {
  /**
   * Position order sets the case numbers in fromJson: courseWareId is 0, courseWareName is 1,
   * faceCheckCount is 2, playResult is 3, videoPlayUrl is 4, videoSurfaceUrl is 5 and
   * videoDuration is 6.
   */
  private final JsonReader.Options options;

  /**
   * Shared by the four text properties: courseWareId, courseWareName, videoPlayUrl and
   * videoSurfaceUrl.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Requested for the primitive int type and used for faceCheckCount, playResult and
   * videoDuration. Its results are stored in Integer locals until validation.
   */
  private final JsonAdapter<Integer> intAdapter;

  public VideoInfo2JsonAdapter(Moshi moshi) {
    super();
    // Fails fast on a null Moshi before the key table or either adapter is built.
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options optionsList = JsonReader.Options.of("courseWareId", "courseWareName", "faceCheckCount",
        "playResult", "videoPlayUrl", "videoSurfaceUrl", "videoDuration");
    NullChecks.checkValueNotNull(optionsList, "of(\"courseWareId\", \"cour\u2026aceUrl\", \"videoDuration\")");
    options = optionsList;
    JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "courseWareId");
    NullChecks.checkValueNotNull(stringJsonAdapter, "moshi.adapter(String::cl\u2026(),\n      \"courseWareId\")");
    stringAdapter = stringJsonAdapter;
    JsonAdapter intJsonAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "faceCheckCount");
    NullChecks.checkValueNotNull(intJsonAdapter, "moshi.adapter(Int::class\u2026,\n      \"faceCheckCount\")");
    intAdapter = intJsonAdapter;
  }

  @Override public String toString() {
    // A capacity of 32 matches the label exactly: 21 characters for the prefix, 10 for
    // "VideoInfo2" and 1 for the closing parenthesis.
    String text =
        new StringBuilder(32).append("GeneratedJsonAdapter(").append("VideoInfo2").append(')').toString();
    NullChecks.checkValueNotNull(text, "StringBuilder(capacity).\u2026builderAction).toString()");
    return text;
  }

  @Override public VideoInfo2 fromJson(JsonReader reader) {
    VideoInfo2 info;
    try {
      NullChecks.checkParameterNotNull(reader, "reader");
      // Requires the next token to open an object; any other token fails before a property is
      // read.
      reader.beginObject();
      // These locals are declared in a different order from the keys. Only the case numbers below
      // tie each local to its key, and a repeated key overwrites the earlier value.
      Integer faceCheckCount = null;
      Integer playResult = null;
      String courseWareId = null;
      Integer videoDuration = null;
      String courseWareName = null;
      String videoPlayUrl = null;
      String videoSurfaceUrl = null;
      while (reader.hasNext()) {
        // For example, {"playResult":1,"foo":"x"} makes selectName return 3 and then -1. The first
        // value goes to playResult and the second pair is skipped.
        switch (reader.selectName(options)) {
          case -1:
            // Both the name and its value must be consumed so that the next hasNext call lands on
            // the following key.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            courseWareId = stringAdapter.fromJson(reader);
            if (courseWareId == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("courseWareId", "courseWareId", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"courseWa\u2026, \"courseWareId\", reader)");
              throw exception;
            }
            break;
          case 1:
            courseWareName = stringAdapter.fromJson(reader);
            if (courseWareName == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("courseWareName", "courseWareName", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"courseWa\u2026\"courseWareName\", reader)");
              throw exception;
            }
            break;
          case 2:
            faceCheckCount = intAdapter.fromJson(reader);
            // An explicit JSON null for a number is rejected here, with the reader's position,
            // rather than being treated like an absent key.
            if (faceCheckCount == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("faceCheckCount", "faceCheckCount", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"faceChec\u2026\"faceCheckCount\", reader)");
              throw exception;
            }
            break;
          case 3:
            playResult = intAdapter.fromJson(reader);
            if (playResult == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("playResult", "playResult", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"playResu\u2026    \"playResult\", reader)");
              throw exception;
            }
            break;
          case 4:
            videoPlayUrl = stringAdapter.fromJson(reader);
            if (videoPlayUrl == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("videoPlayUrl", "videoPlayUrl", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"videoPla\u2026, \"videoPlayUrl\", reader)");
              throw exception;
            }
            break;
          case 5:
            videoSurfaceUrl = stringAdapter.fromJson(reader);
            if (videoSurfaceUrl == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("videoSurfaceUrl", "videoSurfaceUrl", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"videoSur\u2026videoSurfaceUrl\", reader)");
              throw exception;
            }
            break;
          case 6:
            videoDuration = intAdapter.fromJson(reader);
            if (videoDuration == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("videoDuration", "videoDuration", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"videoDur\u2026 \"videoDuration\", reader)");
              throw exception;
            }
            break;
          default:
        }
      }
      // Validation runs only after the whole object is read, in declaration order. An object
      // missing both courseWareName and videoDuration reports courseWareName.
      reader.endObject();
      if (courseWareId == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("courseWareId", "courseWareId", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"courseW\u2026eId\",\n            reader)");
            throw exception;
          }
      if (courseWareName == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("courseWareName", "courseWareName", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"courseW\u2026\"courseWareName\", reader)");
            throw exception;
          }
      if (faceCheckCount == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("faceCheckCount", "faceCheckCount", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"faceChe\u2026\"faceCheckCount\", reader)");
            throw exception;
          }
      // Unboxing happens only after the null check above, so it cannot throw. The same pattern
      // follows for playResult and videoDuration.
      int faceCheckCountValue = faceCheckCount;
      if (playResult == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("playResult", "playResult", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"playRes\u2026t\", \"playResult\", reader)");
            throw exception;
          }
      int playResultValue = playResult;
      if (videoPlayUrl == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("videoPlayUrl", "videoPlayUrl", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"videoPl\u2026Url\",\n            reader)");
            throw exception;
          }
      if (videoSurfaceUrl == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("videoSurfaceUrl", "videoSurfaceUrl", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"videoSu\u2026videoSurfaceUrl\", reader)");
            throw exception;
          }
      if (videoDuration == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("videoDuration", "videoDuration", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"videoDu\u2026 \"videoDuration\", reader)");
            throw exception;
          }
      int videoDurationValue = videoDuration;
      // The constructor takes the three numbers as unboxed int values in its third, fourth and
      // seventh positions. Swapping arguments of the same type would compile and silently mix up
      // properties.
      info = new VideoInfo2(courseWareId, courseWareName, faceCheckCountValue, playResultValue,
          videoPlayUrl, videoSurfaceUrl, videoDurationValue);
    } catch (Throwable error) {
      // Any failure, including an IOException from the reader, is passed through unchanged even
      // though fromJson declares no checked exceptions.
      throw rethrow(error);
    }

    return info;
  }

  @Override public void toJson(JsonWriter writer, VideoInfo2 videoInfo2) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    // A null VideoInfo2 is rejected instead of being written as JSON null. Wrapping the adapter
    // with nullSafe is the way to allow nulls.
    if (videoInfo2 == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("courseWareId");
      stringAdapter.toJson(writer, videoInfo2.getCourseWareId());
      writer.name("courseWareName");
      stringAdapter.toJson(writer, videoInfo2.getCourseWareName());
      writer.name("faceCheckCount");
      // The numeric getters go through intAdapter, so the three numbers are written as JSON
      // numbers in the same key order that fromJson reads.
      intAdapter.toJson(writer, videoInfo2.getFaceCheckCount());
      writer.name("playResult");
      intAdapter.toJson(writer, videoInfo2.getPlayResult());
      writer.name("videoPlayUrl");
      stringAdapter.toJson(writer, videoInfo2.getVideoPlayUrl());
      writer.name("videoSurfaceUrl");
      stringAdapter.toJson(writer, videoInfo2.getVideoSurfaceUrl());
      writer.name("videoDuration");
      intAdapter.toJson(writer, videoInfo2.getVideoDuration());
      writer.endObject();
    }
  }

  /**
   * Casting to the inferred type parameter lets a checked exception escape without a throws
   * clause. The method never returns, and its return type only lets callers write throw
   * rethrow(error).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
