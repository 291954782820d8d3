/*
 * Reads and writes VideoInfo as a JSON object of eight string properties, every one required and
 * non-null, through a single String adapter from the Moshi instance given to the constructor.
 * fromJson matches keys against a fixed table, rejects explicit nulls as they appear and skips
 * unknown keys. Once the object closes, it reports the first required key never seen, then builds
 * the VideoInfo. toJson writes the eight keys back in the table's order. The JSON names media_path
 * and media_time differ from the locals mediaPath and mediaTime, and error messages use the JSON
 * names.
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
public final class VideoInfoJsonAdapter extends JsonAdapter<VideoInfo> {
  /**
   * Position order sets the case numbers: contentId is 0, description 1, groupnum 2, isLearn 3,
   * media_path 4, url 5, media_time 6 and title 7. Renaming a key here changes which JSON name is
   * matched, not which local receives it.
   */
  private final JsonReader.Options options;

  /**
   * The only value adapter, used for all eight properties, because every property is text.
   */
  private final JsonAdapter<String> stringAdapter;

  public VideoInfoJsonAdapter(Moshi moshi) {
    super();
    // Fails fast on a null Moshi before the adapter lookup.
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options optionsList = JsonReader.Options.of("contentId", "description", "groupnum", "isLearn",
        "media_path", "url", "media_time", "title");
    NullChecks.checkValueNotNull(optionsList, "of(\"contentId\", \"descrip\u2026\", \"media_time\", \"title\")");
    options = optionsList;
    JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "contentId");
    NullChecks.checkValueNotNull(stringJsonAdapter, "moshi.adapter(String::cl\u2026Set(),\n      \"contentId\")");
    stringAdapter = stringJsonAdapter;
  }

  @Override public String toString() {
    // A capacity of 31 matches the label exactly: 21 characters for the prefix, 9 for "VideoInfo"
    // and 1 for the closing parenthesis.
    String text =
        new StringBuilder(31).append("GeneratedJsonAdapter(").append("VideoInfo").append(')').toString();
    NullChecks.checkValueNotNull(text, "StringBuilder(capacity).\u2026builderAction).toString()");
    return text;
  }

  @Override public VideoInfo fromJson(JsonReader reader) {
    VideoInfo info;
    try {
      NullChecks.checkParameterNotNull(reader, "reader");
      // Requires the next token to open an object; any other token fails before a property is
      // read.
      reader.beginObject();
      // Null here means the key has not been seen yet. A repeated key overwrites the earlier value
      // without error.
      String contentId = null;
      String description = null;
      String groupnum = null;
      String isLearn = null;
      String mediaPath = null;
      String url = null;
      String mediaTime = null;
      String title = null;
      while (reader.hasNext()) {
        // For example, {"url":"a","media_time":"3"} makes selectName return 5 and then 6, filling
        // url and mediaTime.
        switch (reader.selectName(options)) {
          case -1:
            // Unknown keys are consumed together with their values, so extra properties neither
            // fail the parse nor change the result.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            contentId = stringAdapter.fromJson(reader);
            if (contentId == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("contentId", "contentId", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"contentI\u2026     \"contentId\", reader)");
              throw exception;
            }
            break;
          case 1:
            description = stringAdapter.fromJson(reader);
            if (description == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("description", "description", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"descript\u2026\", \"description\", reader)");
              throw exception;
            }
            break;
          case 2:
            groupnum = stringAdapter.fromJson(reader);
            if (groupnum == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("groupnum", "groupnum", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"groupnum\u2026      \"groupnum\", reader)");
              throw exception;
            }
            break;
          case 3:
            isLearn = stringAdapter.fromJson(reader);
            if (isLearn == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("isLearn", "isLearn", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"isLearn\"\u2026       \"isLearn\", reader)");
              throw exception;
            }
            break;
          case 4:
            mediaPath = stringAdapter.fromJson(reader);
            if (mediaPath == null) {
              // Both the error name and the JSON name are media_path, so a failure message refers
              // to the key as it appears in the input rather than to the local mediaPath.
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("media_path", "media_path", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"media_pa\u2026    \"media_path\", reader)");
              throw exception;
            }
            break;
          case 5:
            url = stringAdapter.fromJson(reader);
            if (url == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("url", "url", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"url\", \"url\", reader)");
              throw exception;
            }
            break;
          case 6:
            mediaTime = stringAdapter.fromJson(reader);
            if (mediaTime == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("media_time", "media_time", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"media_ti\u2026    \"media_time\", reader)");
              throw exception;
            }
            break;
          case 7:
            title = stringAdapter.fromJson(reader);
            if (title == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("title", "title", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
              throw exception;
            }
            break;
          default:
        }
      }
      // The required checks run only after the object is closed, in declaration order. An object
      // missing both groupnum and title reports groupnum.
      reader.endObject();
      if (contentId == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("contentId", "contentId", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"contentId\", \"contentId\", reader)");
            throw exception;
          }
      if (description == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("description", "description", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"descrip\u2026ion\",\n            reader)");
            throw exception;
          }
      if (groupnum == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("groupnum", "groupnum", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"groupnum\", \"groupnum\", reader)");
            throw exception;
          }
      if (isLearn == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("isLearn", "isLearn", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"isLearn\", \"isLearn\", reader)");
            throw exception;
          }
      if (mediaPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("media_path", "media_path", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"media_p\u2026h\", \"media_path\", reader)");
            throw exception;
          }
      if (url == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("url", "url", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"url\", \"url\", reader)");
            throw exception;
          }
      if (mediaTime == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("media_time", "media_time", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"media_t\u2026e\", \"media_time\", reader)");
            throw exception;
          }
      if (title == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("title", "title", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"title\", \"title\", reader)");
            throw exception;
          }
      // The arguments are positional and all are Strings. Swapping two of them, such as mediaPath
      // and url, would compile and silently exchange the values.
      info = new VideoInfo(contentId, description, groupnum, isLearn, mediaPath, url,
          mediaTime, title);
    } catch (Throwable error) {
      // Any failure, including an IOException from the reader, is rethrown unchanged even though
      // fromJson declares no checked exceptions.
      throw rethrow(error);
    }

    return info;
  }

  @Override public void toJson(JsonWriter writer, VideoInfo videoInfo) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    // A null VideoInfo is rejected instead of being written as JSON null. Wrapping the adapter
    // with nullSafe is the way to allow nulls.
    if (videoInfo == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // Keys are written in the options order, so output read back through fromJson lands in the
      // same cases.
      writer.beginObject();
      writer.name("contentId");
      stringAdapter.toJson(writer, videoInfo.getContentId());
      writer.name("description");
      stringAdapter.toJson(writer, videoInfo.getDescription());
      writer.name("groupnum");
      stringAdapter.toJson(writer, videoInfo.getGroupnum());
      writer.name("isLearn");
      // isLearn is read through an accessor named isLearn, yet its value is still written as a
      // string like the other properties.
      stringAdapter.toJson(writer, videoInfo.isLearn());
      writer.name("media_path");
      stringAdapter.toJson(writer, videoInfo.getMedia_path());
      writer.name("url");
      stringAdapter.toJson(writer, videoInfo.getUrl());
      writer.name("media_time");
      stringAdapter.toJson(writer, videoInfo.getMedia_time());
      writer.name("title");
      stringAdapter.toJson(writer, videoInfo.getTitle());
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
