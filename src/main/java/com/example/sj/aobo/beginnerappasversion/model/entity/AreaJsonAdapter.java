/*
 * Turns a two-member JSON object, DATAKEY and DATANAME, into an Area and back. Both values are
 * required strings. fromJson fails on an explicit null while reading and on an absent key after
 * the object closes, and only then calls the Area constructor. toJson writes DATAKEY, then
 * DATANAME.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import com.squareup.moshi.JsonDataException;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

public final class AreaJsonAdapter extends JsonAdapter<Area> {
   /**
    * DATAKEY has index 0 and DATANAME index 1 for selectName; these indexes are the case labels in
    * fromJson.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   public AreaJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("DATAKEY", "DATANAME");
      NullChecks.checkNotNullExpressionValue(names, "of(\"DATAKEY\", \"DATANAME\")");
      this.options = names;
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "DATAKEY");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…tySet(),\n      \"DATAKEY\")");
      this.stringAdapter = adapter;
   }

   @Override
   public String toString() {
      // 26 matches the result: 21 characters for "GeneratedJsonAdapter(", 4 for "Area" and 1 for
      // the parenthesis.
      StringBuilder builder = new StringBuilder(26);
      String text = builder.append("GeneratedJsonAdapter(").append("Area").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public Area fromJson(JsonReader reader) {
      // The try routes every throwable through rethrow, so checked reader errors escape a fromJson
      // that declares none.
      try {
         String dataKey = null;
         String dataName = null;
         NullChecks.checkNotNullParameter(reader, "reader");
         reader.beginObject();

         // Each pass consumes one member. An unknown key costs a skipName plus a skipValue, and a
         // duplicate DATAKEY or DATANAME keeps the later value.
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               dataKey = this.stringAdapter.fromJson(reader);
               if(dataKey == null) {
                  JsonDataException error = Util.unexpectedNull("DATAKEY", "DATAKEY", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"DATAKEY\"…       \"DATAKEY\", reader)");
                  throw error;
               }
               break;
            case 1:
               dataName = this.stringAdapter.fromJson(reader);
               // Case 1 is the last label, so it needs no break; control leaves the switch either
               // way.
               if(dataName == null) {
                  JsonDataException error = Util.unexpectedNull("DATANAME", "DATANAME", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"DATANAME…      \"DATANAME\", reader)");
                  throw error;
               }
            }
         }

         reader.endObject();
         // For {"DATANAME":"x"} the loop sets only dataName, so this check throws the
         // missing-property error for DATAKEY.
         if(dataKey == null) {
            JsonDataException error = Util.missingProperty("DATAKEY", "DATAKEY", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"DATAKEY\", \"DATAKEY\", reader)");
            throw error;
         }

         if(dataName == null) {
            JsonDataException error = Util.missingProperty("DATANAME", "DATANAME", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"DATANAME\", \"DATANAME\", reader)");
            throw error;
         }

         Area result = new Area(dataKey, dataName);
         return result;
      } catch(Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer,
Area value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // Null input is rejected rather than written; use nullSafe() for nullable values.
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("DATAKEY");
         this.stringAdapter.toJson(writer, value_.getDATAKEY());
         writer.name("DATANAME");
         this.stringAdapter.toJson(writer, value_.getDATANAME());
         writer.endObject();
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Erasure makes the cast to T a no-op, so the throwable passes through unchanged.
      throw (T)(thrown);
   }
}
