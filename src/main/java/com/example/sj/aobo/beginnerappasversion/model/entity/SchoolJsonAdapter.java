/*
 * Reads and writes School as a flat JSON object of nineteen keys through Moshi. The constructor
 * resolves three delegate adapters that are shared across properties: one for strings, used by
 * sixteen keys; one for Date, used by CJSJ and GXSJ; and one for primitive int, used by ZCZJ.
 * fromJson collects each recognised key into a local and rejects an explicit null at once. After
 * the object closes it rejects any key that never arrived, so all nineteen properties are
 * required. toJson writes all nineteen back in the same order as the options table.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class SchoolJsonAdapter extends JsonAdapter<School> {
  /**
   * The nineteen keys, in the order of the switch cases in fromJson: BJ is 0 and ZCZJ is 18.
   * Adding a key means inserting it here, adding a case with the matching index and shifting the
   * later case numbers.
   */
  private final JsonReader.Options options;

  /**
   * One String adapter serves all sixteen string keys. It is looked up once and reused, so reading
   * one string key differently would need a separate adapter field.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Adapter Moshi supplies for the Date type, shared by CJSJ and GXSJ.
   */
  private final JsonAdapter<Date> dateAdapter;

  /**
   * Looked up with Integer.TYPE, the primitive int, which fits ZCZJ being required.
   */
  private final JsonAdapter<Integer> intAdapter;

  public SchoolJsonAdapter(Moshi moshi) {
    super();
    NullChecks.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("BJ", "BZ", "CJSJ", "FZJG", "GXSJ", "JBR", "JXDM", "JXDZ", "JXJB", "JXJC", "JXMC",
        "JXZT", "KPXCX", "LXDH", "SHOOPID", "SHR", "STAFFID", "XH", "ZCZJ");
    NullChecks.checkNotNullExpressionValue(of, "of(\"BJ\", \"BZ\", \"CJSJ\", \"… \"STAFFID\", \"XH\", \"ZCZJ\")");
    options = of;
    // Every lookup happens once, in the constructor, so decoding each object does no adapter
    // resolution.
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "BJ");
    NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"BJ\")");
    stringAdapter = adapter;
    JsonAdapter<Date> adapter2 = moshi.adapter(Date.class, SetsKt.emptySet(), "CJSJ");
    NullChecks.checkNotNullExpressionValue(adapter2, "moshi.adapter(Date::clas…java, emptySet(), \"CJSJ\")");
    dateAdapter = adapter2;
    JsonAdapter<Integer> adapter3 = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "ZCZJ");
    NullChecks.checkNotNullExpressionValue(adapter3, "moshi.adapter(Int::class.java, emptySet(), \"ZCZJ\")");
    intAdapter = adapter3;
  }

  @Override
  public String toString() {
    // 28 is the exact result length: 21 for "GeneratedJsonAdapter(", 6 for "School" and 1 for ")".
    int capacity = 28;
    final StringBuilder builder = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
    builder.append("School");
    builder.append(')');
    String _string = builder.toString();
    NullChecks.checkNotNullExpressionValue(_string, "StringBuilder(capacity).…builderAction).toString()");
    return _string;
  }

  @Override
  public School fromJson(JsonReader reader) throws IOException {
    NullChecks.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Nineteen locals, one per key, all starting null. A null after the loop can only mean the key
    // was never seen, because an explicit JSON null is rejected inside the loop.
    String BJ = null;
    String BZ = null;
    Date CJSJ = null;
    String FZJG = null;
    Date GXSJ = null;
    String JBR = null;
    String JXDM = null;
    String JXDZ = null;
    String JXJB = null;
    String JXJC = null;
    String JXMC = null;
    String JXZT = null;
    String KPXCX = null;
    String LXDH = null;
    String SHOOPID = null;
    String SHR = null;
    String STAFFID = null;
    String XH = null;
    Integer ZCZJ = null;
    while (reader.hasNext()) {
      // selectName maps a key to its index in options, for example "CJSJ" to 2 and "ZCZJ" to 18,
      // or to -1 if the key is not in the table. A repeated key is read again, and the later value
      // wins.
      switch (reader.selectName(options)) {
        case 0:
          // BJ
          BJ = stringAdapter.fromJson(reader);
          // Every case follows this pattern: decode with the shared adapter, then throw
          // unexpectedNull naming the key if the result is null. As a result no property accepts
          // JSON null.
          if (BJ == null) {
            JsonDataException it = Util.unexpectedNull("BJ", "BJ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"BJ\", \"BJ\", reader)");
            throw it;
          }
          break;
        case 1:
          // BZ
          BZ = stringAdapter.fromJson(reader);
          if (BZ == null) {
            JsonDataException it = Util.unexpectedNull("BZ", "BZ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"BZ\", \"BZ\", reader)");
            throw it;
          }
          break;
        case 2:
          // CJSJ
          CJSJ = dateAdapter.fromJson(reader);
          if (CJSJ == null) {
            JsonDataException it = Util.unexpectedNull("CJSJ", "CJSJ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"CJSJ\", \"CJSJ\",\n            reader)");
            throw it;
          }
          break;
        case 3:
          // FZJG
          FZJG = stringAdapter.fromJson(reader);
          if (FZJG == null) {
            JsonDataException it = Util.unexpectedNull("FZJG", "FZJG", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"FZJG\", \"FZJG\",\n            reader)");
            throw it;
          }
          break;
        case 4:
          // GXSJ
          GXSJ = dateAdapter.fromJson(reader);
          if (GXSJ == null) {
            JsonDataException it = Util.unexpectedNull("GXSJ", "GXSJ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"GXSJ\", \"GXSJ\",\n            reader)");
            throw it;
          }
          break;
        case 5:
          // JBR
          JBR = stringAdapter.fromJson(reader);
          if (JBR == null) {
            JsonDataException it = Util.unexpectedNull("JBR", "JBR", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JBR\", \"JBR\", reader)");
            throw it;
          }
          break;
        case 6:
          // JXDM
          JXDM = stringAdapter.fromJson(reader);
          if (JXDM == null) {
            JsonDataException it = Util.unexpectedNull("JXDM", "JXDM", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXDM\", \"JXDM\",\n            reader)");
            throw it;
          }
          break;
        case 7:
          // JXDZ
          JXDZ = stringAdapter.fromJson(reader);
          if (JXDZ == null) {
            JsonDataException it = Util.unexpectedNull("JXDZ", "JXDZ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXDZ\", \"JXDZ\",\n            reader)");
            throw it;
          }
          break;
        case 8:
          // JXJB
          JXJB = stringAdapter.fromJson(reader);
          if (JXJB == null) {
            JsonDataException it = Util.unexpectedNull("JXJB", "JXJB", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXJB\", \"JXJB\",\n            reader)");
            throw it;
          }
          break;
        case 9:
          // JXJC
          JXJC = stringAdapter.fromJson(reader);
          if (JXJC == null) {
            JsonDataException it = Util.unexpectedNull("JXJC", "JXJC", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXJC\", \"JXJC\",\n            reader)");
            throw it;
          }
          break;
        case 10:
          // JXMC
          JXMC = stringAdapter.fromJson(reader);
          if (JXMC == null) {
            JsonDataException it = Util.unexpectedNull("JXMC", "JXMC", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXMC\", \"JXMC\",\n            reader)");
            throw it;
          }
          break;
        case 11:
          // JXZT
          JXZT = stringAdapter.fromJson(reader);
          if (JXZT == null) {
            JsonDataException it = Util.unexpectedNull("JXZT", "JXZT", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"JXZT\", \"JXZT\",\n            reader)");
            throw it;
          }
          break;
        case 12:
          // KPXCX
          KPXCX = stringAdapter.fromJson(reader);
          if (KPXCX == null) {
            JsonDataException it = Util.unexpectedNull("KPXCX", "KPXCX", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"KPXCX\", …XCX\",\n            reader)");
            throw it;
          }
          break;
        case 13:
          // LXDH
          LXDH = stringAdapter.fromJson(reader);
          if (LXDH == null) {
            JsonDataException it = Util.unexpectedNull("LXDH", "LXDH", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"LXDH\", \"LXDH\",\n            reader)");
            throw it;
          }
          break;
        case 14:
          // SHOOPID
          SHOOPID = stringAdapter.fromJson(reader);
          if (SHOOPID == null) {
            JsonDataException it = Util.unexpectedNull("SHOOPID", "SHOOPID", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"SHOOPID\"…       \"SHOOPID\", reader)");
            throw it;
          }
          break;
        case 15:
          // SHR
          SHR = stringAdapter.fromJson(reader);
          if (SHR == null) {
            JsonDataException it = Util.unexpectedNull("SHR", "SHR", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"SHR\", \"SHR\",\n            reader)");
            throw it;
          }
          break;
        case 16:
          // STAFFID
          STAFFID = stringAdapter.fromJson(reader);
          if (STAFFID == null) {
            JsonDataException it = Util.unexpectedNull("STAFFID", "STAFFID", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"STAFFID\"…       \"STAFFID\", reader)");
            throw it;
          }
          break;
        case 17:
          // XH
          XH = stringAdapter.fromJson(reader);
          if (XH == null) {
            JsonDataException it = Util.unexpectedNull("XH", "XH", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"XH\", \"XH\", reader)");
            throw it;
          }
          break;
        case 18:
          // ZCZJ
          ZCZJ = intAdapter.fromJson(reader);
          if (ZCZJ == null) {
            JsonDataException it = Util.unexpectedNull("ZCZJ", "ZCZJ", reader);
            NullChecks.checkNotNullExpressionValue(it, "unexpectedNull(\"ZCZJ\", \"ZCZJ\",\n            reader)");
            throw it;
          }
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    // Absences are checked only after the closing brace, so keys may arrive in any order, with
    // unknown keys between them.
    reader.endObject();
    // The checks run in options order, so when several keys are missing the error names the first
    // one. For example, an object lacking both JXDM and XH reports JXDM.
    if (BJ == null) {
      JsonDataException it = Util.missingProperty("BJ", "BJ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"BJ\", \"BJ\", reader)");
      throw it;
    }
    if (BZ == null) {
      JsonDataException it = Util.missingProperty("BZ", "BZ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"BZ\", \"BZ\", reader)");
      throw it;
    }
    if (CJSJ == null) {
      JsonDataException it = Util.missingProperty("CJSJ", "CJSJ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"CJSJ\", \"CJSJ\", reader)");
      throw it;
    }
    if (FZJG == null) {
      JsonDataException it = Util.missingProperty("FZJG", "FZJG", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"FZJG\", \"FZJG\", reader)");
      throw it;
    }
    if (GXSJ == null) {
      JsonDataException it = Util.missingProperty("GXSJ", "GXSJ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"GXSJ\", \"GXSJ\", reader)");
      throw it;
    }
    if (JBR == null) {
      JsonDataException it = Util.missingProperty("JBR", "JBR", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JBR\", \"JBR\", reader)");
      throw it;
    }
    if (JXDM == null) {
      JsonDataException it = Util.missingProperty("JXDM", "JXDM", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXDM\", \"JXDM\", reader)");
      throw it;
    }
    if (JXDZ == null) {
      JsonDataException it = Util.missingProperty("JXDZ", "JXDZ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXDZ\", \"JXDZ\", reader)");
      throw it;
    }
    if (JXJB == null) {
      JsonDataException it = Util.missingProperty("JXJB", "JXJB", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXJB\", \"JXJB\", reader)");
      throw it;
    }
    if (JXJC == null) {
      JsonDataException it = Util.missingProperty("JXJC", "JXJC", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXJC\", \"JXJC\", reader)");
      throw it;
    }
    if (JXMC == null) {
      JsonDataException it = Util.missingProperty("JXMC", "JXMC", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXMC\", \"JXMC\", reader)");
      throw it;
    }
    if (JXZT == null) {
      JsonDataException it = Util.missingProperty("JXZT", "JXZT", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"JXZT\", \"JXZT\", reader)");
      throw it;
    }
    if (KPXCX == null) {
      JsonDataException it = Util.missingProperty("KPXCX", "KPXCX", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"KPXCX\", \"KPXCX\", reader)");
      throw it;
    }
    if (LXDH == null) {
      JsonDataException it = Util.missingProperty("LXDH", "LXDH", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"LXDH\", \"LXDH\", reader)");
      throw it;
    }
    if (SHOOPID == null) {
      JsonDataException it = Util.missingProperty("SHOOPID", "SHOOPID", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"SHOOPID\", \"SHOOPID\", reader)");
      throw it;
    }
    if (SHR == null) {
      JsonDataException it = Util.missingProperty("SHR", "SHR", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"SHR\", \"SHR\", reader)");
      throw it;
    }
    if (STAFFID == null) {
      JsonDataException it = Util.missingProperty("STAFFID", "STAFFID", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"STAFFID\", \"STAFFID\", reader)");
      throw it;
    }
    if (XH == null) {
      JsonDataException it = Util.missingProperty("XH", "XH", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"XH\", \"XH\", reader)");
      throw it;
    }
    // ZCZJ is checked last. Once this check passes, all nineteen locals are non-null for the
    // constructor call.
    if (ZCZJ == null) {
      JsonDataException it = Util.missingProperty("ZCZJ", "ZCZJ", reader);
      NullChecks.checkNotNullExpressionValue(it, "missingProperty(\"ZCZJ\", \"ZCZJ\", reader)");
      throw it;
    }
    // Arguments go to School's constructor by position, in options order. The two Date values sit
    // third and fifth and the int comes last, so any change to that constructor's parameter order
    // must be mirrored here.
    return new School(BJ, BZ, CJSJ, FZJG, GXSJ, JBR, JXDM, JXDZ, JXJB, JXJC, JXMC, JXZT, KPXCX, LXDH, SHOOPID, SHR, STAFFID, XH,
        ZCZJ);
  }

  @Override
  public void toJson(JsonWriter writer, School value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // A null School is refused here. Wrapping this adapter with nullSafe() makes it write JSON
    // null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // All nineteen names are written on every call, in the same order as options. Each value goes
    // through the same adapter fromJson uses for that key, so the output carries exactly the keys
    // fromJson requires.
    writer.beginObject();
    writer.name("BJ");
    stringAdapter.toJson(writer, value_.getBJ());
    writer.name("BZ");
    stringAdapter.toJson(writer, value_.getBZ());
    writer.name("CJSJ");
    dateAdapter.toJson(writer, value_.getCJSJ());
    writer.name("FZJG");
    stringAdapter.toJson(writer, value_.getFZJG());
    writer.name("GXSJ");
    dateAdapter.toJson(writer, value_.getGXSJ());
    writer.name("JBR");
    stringAdapter.toJson(writer, value_.getJBR());
    writer.name("JXDM");
    stringAdapter.toJson(writer, value_.getJXDM());
    writer.name("JXDZ");
    stringAdapter.toJson(writer, value_.getJXDZ());
    writer.name("JXJB");
    stringAdapter.toJson(writer, value_.getJXJB());
    writer.name("JXJC");
    stringAdapter.toJson(writer, value_.getJXJC());
    writer.name("JXMC");
    stringAdapter.toJson(writer, value_.getJXMC());
    writer.name("JXZT");
    stringAdapter.toJson(writer, value_.getJXZT());
    writer.name("KPXCX");
    stringAdapter.toJson(writer, value_.getKPXCX());
    writer.name("LXDH");
    stringAdapter.toJson(writer, value_.getLXDH());
    writer.name("SHOOPID");
    stringAdapter.toJson(writer, value_.getSHOOPID());
    writer.name("SHR");
    stringAdapter.toJson(writer, value_.getSHR());
    writer.name("STAFFID");
    stringAdapter.toJson(writer, value_.getSTAFFID());
    writer.name("XH");
    stringAdapter.toJson(writer, value_.getXH());
    writer.name("ZCZJ");
    // ZCZJ's value goes to the int adapter, the same one fromJson uses to read it.
    intAdapter.toJson(writer, value_.getZCZJ());
    writer.endObject();
  }
}
