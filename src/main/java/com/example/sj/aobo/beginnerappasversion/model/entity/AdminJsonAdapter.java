/*
 * Maps a JSON object with the upper-case keys ID, USERNAME, USERNAME2 and DEPTID to an Admin and
 * back, all four values being strings. One String adapter serves every field, and every field is
 * required. fromJson rejects a JSON null as soon as it is read, and once the object ends it
 * rejects any key that never appeared. toJson emits the four keys in table order. Unknown input
 * keys are dropped, so a round trip keeps only these four members.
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

public final class AdminJsonAdapter extends JsonAdapter<Admin> {
   /**
    * The index order ID 0, USERNAME 1, USERNAME2 2, DEPTID 3 is what the switch in fromJson relies
    * on; reordering one without the other assigns values to the wrong fields.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   public AdminJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options names = JsonReader.Options.of("ID", "USERNAME", "USERNAME2", "DEPTID");
      NullChecks.checkNotNullExpressionValue(names, "of(\"ID\", \"USERNAME\", \"USERNAME2\",\n      \"DEPTID\")");
      this.options = names;
      // The "ID" argument only labels the property in Moshi's messages; the same adapter is reused
      // for all four keys.
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "ID");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"ID\")");
      this.stringAdapter = adapter;
   }

   @Override
   public String toString() {
      // 27 = 21 for "GeneratedJsonAdapter(" + 5 for "Admin" + 1 for the closing parenthesis, so
      // the builder never grows.
      StringBuilder builder = new StringBuilder(27);
      String text = builder.append("GeneratedJsonAdapter(").append("Admin").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public Admin fromJson(JsonReader reader) {
      try {
         String id = null;
         String username = null;
         String username2 = null;
         String deptId = null;
         NullChecks.checkNotNullParameter(reader, "reader");
         reader.beginObject();

         // Key order in the input is free. For
         // {"DEPTID":"d","ID":"1","USERNAME":"a","USERNAME2":"b"} each value lands in its own
         // local, and the Admin gets ("1", "a", "b", "d").
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
            // selectName leaves an unmatched name unconsumed, hence skipName before skipValue; a
            // nested object or array under such a key is skipped whole.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.stringAdapter.fromJson(reader);
               // A present key whose value is JSON null fails here with the unexpected-null error,
               // which differs from the missing-property error raised after the loop.
               if(id == null) {
                  JsonDataException error = Util.unexpectedNull("ID", "ID", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"ID\", \"ID\", reader)");
                  throw error;
               }
               break;
            case 1:
               username = this.stringAdapter.fromJson(reader);
               if(username == null) {
                  JsonDataException error = Util.unexpectedNull("USERNAME", "USERNAME", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"USERNAME…      \"USERNAME\", reader)");
                  throw error;
               }
               break;
            case 2:
               username2 = this.stringAdapter.fromJson(reader);
               if(username2 == null) {
                  JsonDataException error = Util.unexpectedNull("USERNAME2", "USERNAME2", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"USERNAME…     \"USERNAME2\", reader)");
                  throw error;
               }
               break;
            case 3:
               deptId = this.stringAdapter.fromJson(reader);
               if(deptId == null) {
                  JsonDataException error = Util.unexpectedNull("DEPTID", "DEPTID", reader);
                  NullChecks.checkNotNullExpressionValue(error, "unexpectedNull(\"DEPTID\",…        \"DEPTID\", reader)");
                  throw error;
               }
            }
         }

         reader.endObject();
         // The checks run ID, USERNAME, USERNAME2, DEPTID, so with several keys absent the error
         // names the first of these that is missing.
         if(id == null) {
            JsonDataException error = Util.missingProperty("ID", "ID", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"ID\", \"ID\", reader)");
            throw error;
         }

         if(username == null) {
            JsonDataException error = Util.missingProperty("USERNAME", "USERNAME", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"USERNAME\", \"USERNAME\", reader)");
            throw error;
         }

         if(username2 == null) {
            JsonDataException error = Util.missingProperty("USERNAME2", "USERNAME2", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"USERNAME2\", \"USERNAME2\", reader)");
            throw error;
         }

         if(deptId == null) {
            JsonDataException error = Util.missingProperty("DEPTID", "DEPTID", reader);
            NullChecks.checkNotNullExpressionValue(error, "missingProperty(\"DEPTID\", \"DEPTID\", reader)");
            throw error;
         }

         Admin result = new Admin(id, username, username2, deptId);
         return result;
      } catch(Throwable thrown) {
         // Any failure, including a checked IOException from the reader, propagates unchanged
         // through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public void toJson(JsonWriter writer,
Admin value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // A null Admin is refused; JSON null output needs the nullSafe() wrapper.
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("ID");
         this.stringAdapter.toJson(writer, value_.getID());
         writer.name("USERNAME");
         this.stringAdapter.toJson(writer, value_.getUSERNAME());
         writer.name("USERNAME2");
         this.stringAdapter.toJson(writer, value_.getUSERNAME2());
         writer.name("DEPTID");
         this.stringAdapter.toJson(writer, value_.getDEPTID());
         writer.endObject();
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)(thrown);
   }
}
