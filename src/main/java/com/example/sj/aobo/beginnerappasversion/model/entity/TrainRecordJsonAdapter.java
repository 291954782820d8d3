/*
 * Converts TrainRecord objects to and from JSON objects through Moshi, matching 22 JSON keys to
 * the 22 TrainRecord constructor arguments. The constructor builds a key table and gets three
 * delegate adapters from the given Moshi instance. After that, fromJson and toJson only read these
 * final fields. fromJson reads each key's value into a local and skips keys that are not in the
 * table. It builds the record only after the whole object has been read and every required value
 * is present. toJson writes all 22 keys in the table's order, each through the same delegate the
 * reader uses for that key.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import runtime.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import kotlin.collections.SetsKt;

public final class TrainRecordJsonAdapter extends JsonAdapter<TrainRecord> {
  /**
   * Key table whose positions are the case numbers in fromJson. selectName returns 0 for "cclzrq",
   * 2 for "createDate", 21 for "zsdz" and -1 for any name not listed, so moving an entry shifts
   * the meaning of every later case.
   */
  private final JsonReader.Options options;

  /**
   * Delegate used only for cclzrq, the one key whose null result is accepted and passed through to
   * the constructor.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Delegate shared by the other 20 string keys; for each of them, fromJson rejects a null result
   * from it.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Delegate for createDate. Moshi must be able to supply an adapter for this Date type, or the
   * lookup in the constructor fails.
   */
  private final JsonAdapter<Date> dateAdapter;

  /**
   * Looks up every delegate once, so fromJson and toJson do no adapter lookups. A lookup failure
   * shows up at construction rather than on first use.
   */
  public TrainRecordJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkNotNullParameter(moshi, "moshi");
    // The order here fixes the case numbers in fromJson and the order of the presence checks and
    // constructor arguments. Keep all of them in step when adding or moving a key.
    JsonReader.Options options = JsonReader.Options.of("cclzrq", "coachPath", "createDate", "fzjg", "id", "isNew", "is_valid", "legalPath", "lxdh", "lxdz", "personalPhotoPath", "register", "school", "sfzmhm", "shoolPath", "shyPath", "teachdept", "userType", "username", "zjcx", "zjlx", "zsdz");
    NullChecks.checkNotNullExpressionValue(options, "of(\"cclzrq\", \"coachPath\"…, \"zjcx\", \"zjlx\", \"zsdz\")");
    this.options = options;

    // The empty set means no qualifier annotations; the last argument is the field name Moshi uses
    // when reporting a problem with this lookup.
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "cclzrq");
    NullChecks.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter(String::cl…    emptySet(), \"cclzrq\")");
    this.nullableStringAdapter = nullableStringAdapter;

    // The null checks that make these 20 keys required live in fromJson, not in this delegate.
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "coachPath");
    NullChecks.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…Set(),\n      \"coachPath\")");
    this.stringAdapter = stringAdapter;

    JsonAdapter<Date> dateAdapter = moshi.adapter(Date.class, SetsKt.emptySet(), "createDate");
    NullChecks.checkNotNullExpressionValue(dateAdapter, "moshi.adapter(Date::clas…et(),\n      \"createDate\")");
    this.dateAdapter = dateAdapter;
  }

  @Override
  public String toString() {
    // The capacity 33 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
    // 11 of "TrainRecord" and 1 for the closing parenthesis.
    String result = new StringBuilder(33).append("GeneratedJsonAdapter(").append("TrainRecord").append(')').toString();
    NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  /**
   * Parses one JSON object into a TrainRecord in two stages: first read every pair, then check
   * that the required keys were present. Example: "id" goes to case 4 and an unlisted "extra" goes
   * to case -1. If "coachPath" never appears, the loop ends normally and the first presence check
   * throws.
   */
  @Override
  public TrainRecord fromJson(JsonReader reader) {
    // The try block and rethrow let any exception out of a method that declares none, including
    // checked ones such as an IOException from the reader.
    try {
      NullChecks.checkNotNullParameter(reader, "reader");
      // The input must be a JSON object; each value below is read only after its name has been
      // matched.
      reader.beginObject();

      // Every local starts as null. For a required key, null after the loop can only mean the key
      // never appeared, because an explicit JSON null is rejected as soon as it is read.
      String cclzrq = null;
      String coachPath = null;
      Date createDate = null;
      String fzjg = null;
      String id = null;
      String isNew = null;
      String is_valid = null;
      String legalPath = null;
      String lxdh = null;
      String lxdz = null;
      String personalPhotoPath = null;
      String register = null;
      String school = null;
      String sfzmhm = null;
      String shoolPath = null;
      String shyPath = null;
      String teachdept = null;
      String userType = null;
      String username = null;
      String zjcx = null;
      String zjlx = null;
      String zsdz = null;

      // Handles one name/value pair per pass until the object closes. A key that appears twice
      // keeps its last value, because each case simply overwrites its local.
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // Case -1 is a name outside the table. Both the name and its value, however deeply
          // nested, are skipped so the reader lands on the next pair.
          case -1:
          reader.skipName();
          reader.skipValue();
          break;

          // No null check here: an explicit null and an absent cclzrq both leave null in the
          // record.
          case 0:
          cclzrq = nullableStringAdapter.fromJson(reader);
          break;

          // From here on, a JSON null fails at once with unexpectedNull, which names the key and
          // uses the reader's path. The same pattern repeats for every key up to case 21.
          case 1:
          coachPath = stringAdapter.fromJson(reader);
          if (coachPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("coachPath", "coachPath", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"coachPat…     \"coachPath\", reader)");
            throw exception;
          }
          break;

          // createDate is read through the Date delegate; a JSON null is rejected the same way as
          // for the strings.
          case 2:
          createDate = dateAdapter.fromJson(reader);
          if (createDate == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("createDate", "createDate", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"createDa…    \"createDate\", reader)");
            throw exception;
          }
          break;

          case 3:
          fzjg = stringAdapter.fromJson(reader);
          if (fzjg == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("fzjg", "fzjg", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"fzjg\", \"fzjg\",\n" +
                "            reader)");
            throw exception;
          }
          break;

          case 4:
          id = stringAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
            throw exception;
          }
          break;

          case 5:
          isNew = stringAdapter.fromJson(reader);
          if (isNew == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("isNew", "isNew", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"isNew\", …New\",\n            reader)");
            throw exception;
          }
          break;

          case 6:
          is_valid = stringAdapter.fromJson(reader);
          if (is_valid == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("is_valid", "is_valid", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"is_valid…      \"is_valid\", reader)");
            throw exception;
          }
          break;

          case 7:
          legalPath = stringAdapter.fromJson(reader);
          if (legalPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("legalPath", "legalPath", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"legalPat…     \"legalPath\", reader)");
            throw exception;
          }
          break;

          case 8:
          lxdh = stringAdapter.fromJson(reader);
          if (lxdh == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("lxdh", "lxdh", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"lxdh\", \"lxdh\",\n" +
                "            reader)");
            throw exception;
          }
          break;

          case 9:
          lxdz = stringAdapter.fromJson(reader);
          if (lxdz == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("lxdz", "lxdz", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"lxdz\", \"lxdz\",\n" +
                "            reader)");
            throw exception;
          }
          break;

          case 10:
          personalPhotoPath = stringAdapter.fromJson(reader);
          if (personalPhotoPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("personalPhotoPath", "personalPhotoPath", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"personal…rsonalPhotoPath\", reader)");
            throw exception;
          }
          break;

          case 11:
          register = stringAdapter.fromJson(reader);
          if (register == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("register", "register", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"register\u2026      \"register\", reader)");
            throw exception;
          }
          break;

          case 12:
          school = stringAdapter.fromJson(reader);
          if (school == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("school", "school", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"school\",\u2026        \"school\", reader)");
            throw exception;
          }
          break;

          case 13:
          sfzmhm = stringAdapter.fromJson(reader);
          if (sfzmhm == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("sfzmhm", "sfzmhm", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"sfzmhm\",\u2026        \"sfzmhm\", reader)");
            throw exception;
          }
          break;

          case 14:
          shoolPath = stringAdapter.fromJson(reader);
          if (shoolPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("shoolPath", "shoolPath", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"shoolPat…     \"shoolPath\", reader)");
            throw exception;
          }
          break;

          case 15:
          shyPath = stringAdapter.fromJson(reader);
          if (shyPath == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("shyPath", "shyPath", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"shyPath\"…       \"shyPath\", reader)");
            throw exception;
          }
          break;

          case 16:
          teachdept = stringAdapter.fromJson(reader);
          if (teachdept == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("teachdept", "teachdept", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"teachdep…     \"teachdept\", reader)");
            throw exception;
          }
          break;

          case 17:
          userType = stringAdapter.fromJson(reader);
          if (userType == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("userType", "userType", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"userType\u2026      \"userType\", reader)");
            throw exception;
          }
          break;

          case 18:
          username = stringAdapter.fromJson(reader);
          if (username == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("username", "username", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"username\u2026      \"username\", reader)");
            throw exception;
          }
          break;

          case 19:
          zjcx = stringAdapter.fromJson(reader);
          if (zjcx == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("zjcx", "zjcx", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"zjcx\", \"zjcx\",\n" +
                "            reader)");
            throw exception;
          }
          break;

          case 20:
          zjlx = stringAdapter.fromJson(reader);
          if (zjlx == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("zjlx", "zjlx", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"zjlx\", \"zjlx\",\n" +
                "            reader)");
            throw exception;
          }
          break;

          // Last entry in the table. A key added after it needs case 22 and the matching position
          // in the of(...) list.
          case 21:
          zsdz = stringAdapter.fromJson(reader);
          if (zsdz == null) {
            JsonDataException exception = com.squareup.moshi.internal.Util.unexpectedNull("zsdz", "zsdz", reader);
            NullChecks.checkNotNullExpressionValue(exception, "unexpectedNull(\"zsdz\", \"zsdz\",\n" +
                "            reader)");
            throw exception;
          }
          break;

        }
      }
      // Reads past the closing brace; any error here comes before the missing-key checks.
      reader.endObject();

      // Second stage: a required key that is still null was absent from the object, and is
      // reported with missingProperty rather than unexpectedNull. The checks run in table order,
      // so if both id and zsdz are missing, the error names id.
      if (coachPath == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("coachPath", "coachPath", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"coachPath\", \"coachPath\", reader)");
        throw exception;
      }
      if (createDate == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("createDate", "createDate", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"createD…e\", \"createDate\", reader)");
        throw exception;
      }
      if (fzjg == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("fzjg", "fzjg", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"fzjg\", \"fzjg\", reader)");
        throw exception;
      }
      if (id == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("id", "id", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
        throw exception;
      }
      if (isNew == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("isNew", "isNew", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"isNew\", \"isNew\", reader)");
        throw exception;
      }
      if (is_valid == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("is_valid", "is_valid", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"is_valid\", \"is_valid\", reader)");
        throw exception;
      }
      if (legalPath == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("legalPath", "legalPath", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"legalPath\", \"legalPath\", reader)");
        throw exception;
      }
      if (lxdh == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("lxdh", "lxdh", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"lxdh\", \"lxdh\", reader)");
        throw exception;
      }
      if (lxdz == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("lxdz", "lxdz", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"lxdz\", \"lxdz\", reader)");
        throw exception;
      }
      if (personalPhotoPath == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("personalPhotoPath", "personalPhotoPath", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"persona…rsonalPhotoPath\", reader)");
        throw exception;
      }
      if (register == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("register", "register", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"register\", \"register\", reader)");
        throw exception;
      }
      if (school == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("school", "school", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"school\", \"school\", reader)");
        throw exception;
      }
      if (sfzmhm == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("sfzmhm", "sfzmhm", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"sfzmhm\", \"sfzmhm\", reader)");
        throw exception;
      }
      if (shoolPath == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("shoolPath", "shoolPath", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"shoolPath\", \"shoolPath\", reader)");
        throw exception;
      }
      if (shyPath == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("shyPath", "shyPath", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"shyPath\", \"shyPath\", reader)");
        throw exception;
      }
      if (teachdept == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("teachdept", "teachdept", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"teachdept\", \"teachdept\", reader)");
        throw exception;
      }
      if (userType == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("userType", "userType", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"userType\", \"userType\", reader)");
        throw exception;
      }
      if (username == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("username", "username", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"username\", \"username\", reader)");
        throw exception;
      }
      if (zjcx == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("zjcx", "zjcx", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"zjcx\", \"zjcx\", reader)");
        throw exception;
      }
      if (zjlx == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("zjlx", "zjlx", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"zjlx\", \"zjlx\", reader)");
        throw exception;
      }
      // Last presence check; getting past it means all 21 required locals are non-null.
      if (zsdz == null) {
        JsonDataException exception = com.squareup.moshi.internal.Util.missingProperty("zsdz", "zsdz", reader);
        NullChecks.checkNotNullExpressionValue(exception, "missingProperty(\"zsdz\", \"zsdz\", reader)");
        throw exception;
      }

      // Arguments follow the table's order; cclzrq is the only one that can be null here.
      return new TrainRecord(
          cclzrq,
          coachPath,
          createDate,
          fzjg,
          id,
          isNew,
          is_valid,
          legalPath,
          lxdh,
          lxdz,
          personalPhotoPath,
          register,
          school,
          sfzmhm,
          shoolPath,
          shyPath,
          teachdept,
          userType,
          username,
          zjcx,
          zjlx,
          zsdz
      );
    } catch (Throwable $ex) {
      // The throw tells the compiler this path ends. rethrow throws the original exception
      // unchanged, so callers see the reader's own exception type rather than a wrapper.
      throw rethrow($ex);
    }
  }

  @Override
  public void toJson(JsonWriter writer, TrainRecord value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // A null record is refused here. The message points to nullSafe(), which wraps this adapter so
    // it writes JSON null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("cclzrq");
    // Only this key uses the nullable delegate, matching fromJson, which lets cclzrq be null.
    nullableStringAdapter.toJson(writer, value_.getCclzrq());

    writer.name("coachPath");
    stringAdapter.toJson(writer, value_.getCoachPath());

    writer.name("createDate");
    // createDate is written by the Date delegate, so its JSON form is whatever that adapter
    // produces, and fromJson reads it back through the same adapter.
    dateAdapter.toJson(writer, value_.getCreateDate());

    writer.name("fzjg");
    stringAdapter.toJson(writer, value_.getFzjg());

    writer.name("id");
    stringAdapter.toJson(writer, value_.getId());

    // isNew and is_valid are read through accessors named isNew() and is_valid() rather than
    // get-prefixed ones; the keys written still match the table exactly.
    writer.name("isNew");
    stringAdapter.toJson(writer, value_.isNew());

    writer.name("is_valid");
    stringAdapter.toJson(writer, value_.is_valid());

    writer.name("legalPath");
    stringAdapter.toJson(writer, value_.getLegalPath());

    writer.name("lxdh");
    stringAdapter.toJson(writer, value_.getLxdh());

    writer.name("lxdz");
    stringAdapter.toJson(writer, value_.getLxdz());

    writer.name("personalPhotoPath");
    stringAdapter.toJson(writer, value_.getPersonalPhotoPath());

    writer.name("register");
    stringAdapter.toJson(writer, value_.getRegister());

    writer.name("school");
    stringAdapter.toJson(writer, value_.getSchool());

    writer.name("sfzmhm");
    stringAdapter.toJson(writer, value_.getSfzmhm());

    writer.name("shoolPath");
    stringAdapter.toJson(writer, value_.getShoolPath());

    writer.name("shyPath");
    stringAdapter.toJson(writer, value_.getShyPath());

    writer.name("teachdept");
    stringAdapter.toJson(writer, value_.getTeachdept());

    writer.name("userType");
    stringAdapter.toJson(writer, value_.getUserType());

    writer.name("username");
    stringAdapter.toJson(writer, value_.getUsername());

    writer.name("zjcx");
    stringAdapter.toJson(writer, value_.getZjcx());

    writer.name("zjlx");
    stringAdapter.toJson(writer, value_.getZjlx());

    // zsdz is the last key written, matching its last place in the table.
    writer.name("zsdz");
    stringAdapter.toJson(writer, value_.getZsdz());

    writer.endObject();
  }

  /**
   * The unchecked cast to the type parameter T lets the compiler infer T as RuntimeException at
   * the call site, so no throws clause is needed. At run time the exception is thrown as it is,
   * checked or not. The declared return value is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
    throw (T) $ex;
  }
}
