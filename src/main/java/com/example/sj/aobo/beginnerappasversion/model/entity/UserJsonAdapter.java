/*
 * Converts between JSON objects and User values using a Moshi instance passed to the constructor.
 * The constructor builds the key table and the two String adapters once. fromJson matches each
 * incoming key against that table, reads values into locals, checks which properties must be
 * present and non-null, and then builds the User. toJson writes all twelve properties back in the
 * same fixed order. The fields are final and set only in the constructor, so one instance can be
 * reused for any number of reads and writes.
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
 * 用户信息的 JSON 适配器
 */
public final class UserJsonAdapter extends JsonAdapter<User> {
  /**
   * Key table whose position order defines the case numbers in fromJson: city is 0, createDate is
   * 1, and so on up to isNew at 11. If the names in the constructor are reordered without
   * renumbering the cases, values are routed to the wrong locals.
   */
  private final JsonReader.Options options;

  /**
   * Reads and writes city, school, teachdept and isNew, the four properties whose null results are
   * kept as they are.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Obtained the same way as nullableStringAdapter. The difference is only in fromJson, which
   * rejects a null result for every property read through this adapter.
   */
  private final JsonAdapter<String> stringAdapter;

  public UserJsonAdapter(Moshi moshi) {
    super();
    // Fails fast on a null Moshi before any adapter lookup is attempted.
    NullChecks.checkParameterNotNull(moshi, "moshi");
    JsonReader.Options optionsList = JsonReader.Options.of("city", "createDate", "lxdh", "school", "sfzmhm",
        "teachdept", "token", "userId", "userType", "username", "zjcx", "isNew");
    NullChecks.checkValueNotNull(optionsList, "of(\"city\", \"createDate\",\u2026ername\", \"zjcx\", \"isNew\")");
    options = optionsList;
    // Both String adapters come from the same kind of lookup and differ only in the field name
    // passed as the last argument.
    JsonAdapter nullableStringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "city");
    NullChecks.checkValueNotNull(nullableStringJsonAdapter, "moshi.adapter(String::cl\u2026      emptySet(), \"city\")");
    nullableStringAdapter = nullableStringJsonAdapter;
    JsonAdapter stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "createDate");
    NullChecks.checkValueNotNull(stringJsonAdapter, "moshi.adapter(String::cl\u2026et(),\n      \"createDate\")");
    stringAdapter = stringJsonAdapter;
  }

  @Override public String toString() {
    // A capacity of 26 matches the label exactly: 21 characters for the prefix, 4 for "User" and 1
    // for the closing parenthesis.
    String text =
        new StringBuilder(26).append("GeneratedJsonAdapter(").append("User").append(')').toString();
    NullChecks.checkValueNotNull(text, "StringBuilder(capacity).\u2026builderAction).toString()");
    return text;
  }

  @Override public User fromJson(JsonReader reader) {
    User user;
    try {
      NullChecks.checkParameterNotNull(reader, "reader");
      // Requires the next token to open an object, so an array or a scalar fails here before any
      // property is read.
      reader.beginObject();
      // Every property starts as null, which after the loop means its key was never seen. A
      // repeated key simply overwrites the earlier value.
      String city = null;
      String createDate = null;
      String lxdh = null;
      String school = null;
      String sfzmhm = null;
      String teachdept = null;
      String token = null;
      String userId = null;
      String userType = null;
      String username = null;
      String zjcx = null;
      String isNew = null;
      while (reader.hasNext()) {
        // selectName returns the key's position in options, or -1 for an unknown key. For example,
        // {"userId":"7","extra":1} yields 7 and then -1.
        switch (reader.selectName(options)) {
          case -1:
            // An unknown key is consumed together with its value, so extra properties are ignored
            // instead of leaving the reader stuck on the name.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            city = nullableStringAdapter.fromJson(reader);
            break;
          case 1:
            createDate = stringAdapter.fromJson(reader);
            // An explicit JSON null for a required property fails at once with the reader's
            // position, before the missing-property checks after the loop ever run.
            if (createDate == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("createDate", "createDate", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"createDa\u2026    \"createDate\", reader)");
              throw exception;
            }
            break;
          case 2:
            lxdh = stringAdapter.fromJson(reader);
            if (lxdh == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("lxdh", "lxdh", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"lxdh\", \"lxdh\",\n            reader)");
              throw exception;
            }
            break;
          case 3:
            school = nullableStringAdapter.fromJson(reader);
            break;
          case 4:
            sfzmhm = stringAdapter.fromJson(reader);
            if (sfzmhm == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("sfzmhm", "sfzmhm", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"sfzmhm\",\u2026        \"sfzmhm\", reader)");
              throw exception;
            }
            break;
          case 5:
            teachdept = nullableStringAdapter.fromJson(reader);
            break;
          case 6:
            token = stringAdapter.fromJson(reader);
            if (token == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("token", "token", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"token\", \u2026ken\",\n            reader)");
              throw exception;
            }
            break;
          case 7:
            userId = stringAdapter.fromJson(reader);
            if (userId == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("userId", "userId", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"userId\",\u2026        \"userId\", reader)");
              throw exception;
            }
            break;
          case 8:
            userType = stringAdapter.fromJson(reader);
            if (userType == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("userType", "userType", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"userType\u2026      \"userType\", reader)");
              throw exception;
            }
            break;
          case 9:
            username = stringAdapter.fromJson(reader);
            if (username == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("username", "username", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"username\u2026      \"username\", reader)");
              throw exception;
            }
            break;
          case 10:
            zjcx = stringAdapter.fromJson(reader);
            if (zjcx == null) {
              JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("zjcx", "zjcx", reader);
              NullChecks.checkValueNotNull(exception, "unexpectedNull(\"zjcx\", \"zjcx\",\n            reader)");
              throw exception;
            }
            break;
          case 11:
            isNew = nullableStringAdapter.fromJson(reader);
            break;
          default:
        }
      }
      // The object is closed before validation, so the checks below see every key. They run in
      // declaration order, so an object lacking both createDate and token reports createDate.
      reader.endObject();
      if (createDate == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("createDate", "createDate", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"createD\u2026e\", \"createDate\", reader)");
            throw exception;
          }
      if (lxdh == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("lxdh", "lxdh", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"lxdh\", \"lxdh\", reader)");
            throw exception;
          }
      if (sfzmhm == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("sfzmhm", "sfzmhm", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"sfzmhm\", \"sfzmhm\", reader)");
            throw exception;
          }
      if (token == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("token", "token", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"token\", \"token\", reader)");
            throw exception;
          }
      if (userId == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("userId", "userId", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"userId\", \"userId\", reader)");
            throw exception;
          }
      if (userType == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("userType", "userType", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"userType\", \"userType\", reader)");
            throw exception;
          }
      if (username == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("username", "username", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"username\", \"username\", reader)");
            throw exception;
          }
      if (zjcx == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("zjcx", "zjcx", reader);
            NullChecks.checkValueNotNull(exception, "missingProperty(\"zjcx\", \"zjcx\", reader)");
            throw exception;
          }
      // city, school, teachdept and isNew may reach the constructor as null. The other eight are
      // non-null because of the checks above.
      user = new User(city, createDate, lxdh, school, sfzmhm, teachdept, token, userId,
          userType, username, zjcx, isNew);
    } catch (Throwable error) {
      // Any failure, including an IOException from the reader, leaves through rethrow unchanged.
      // Writing it as a throw lets the compiler treat this branch as ending the method.
      throw rethrow(error);
    }

    return user;
  }

  @Override public void toJson(JsonWriter writer, User user) throws IOException {
    NullChecks.checkParameterNotNull(writer, "writer");
    // A null User is rejected instead of being written as JSON null. Callers who need nulls must
    // wrap this adapter with nullSafe, as the message says.
    if (user == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // The twelve names are written in the same order as options, including the nullable
      // properties, whose null values are passed to nullableStringAdapter to write.
      writer.beginObject();
      writer.name("city");
      nullableStringAdapter.toJson(writer, user.getCity());
      writer.name("createDate");
      stringAdapter.toJson(writer, user.getCreateDate());
      writer.name("lxdh");
      stringAdapter.toJson(writer, user.getLxdh());
      writer.name("school");
      nullableStringAdapter.toJson(writer, user.getSchool());
      writer.name("sfzmhm");
      stringAdapter.toJson(writer, user.getSfzmhm());
      writer.name("teachdept");
      nullableStringAdapter.toJson(writer, user.getTeachdept());
      writer.name("token");
      stringAdapter.toJson(writer, user.getToken());
      writer.name("userId");
      stringAdapter.toJson(writer, user.getUserId());
      writer.name("userType");
      stringAdapter.toJson(writer, user.getUserType());
      writer.name("username");
      stringAdapter.toJson(writer, user.getUsername());
      writer.name("zjcx");
      stringAdapter.toJson(writer, user.getZjcx());
      writer.name("isNew");
      nullableStringAdapter.toJson(writer, user.isNew());
      writer.endObject();
    }
  }

  /**
   * Casting to the inferred type parameter lets a checked exception escape a method that declares
   * none. The method never returns normally; its RuntimeException return type exists only so
   * callers can write throw rethrow(error).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
  }
}
