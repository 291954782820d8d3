/*
 * Maps a JSON object with a single optional statusText string to a CheckProgress and back.
 * fromJson takes the last statusText it sees, ignores every other member and returns a
 * CheckProgress even for {}. toJson writes statusText as the only member.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import checks.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class CheckProgressJsonAdapter extends JsonAdapter<CheckProgress> {
   private final JsonReader.Options options;

   private final JsonAdapter<String> nullableStringAdapter;

   public CheckProgressJsonAdapter(Moshi moshi) {
      super();
      NullChecks.checkNotNullParameter(moshi, "moshi");
      // Single-entry name table, so selectName yields 0 for statusText and -1 for any other name.
      JsonReader.Options names = JsonReader.Options.of("statusText");
      NullChecks.checkNotNullExpressionValue(names, "of(\"statusText\")");
      this.options = names;
      JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "statusText");
      NullChecks.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…emptySet(), \"statusText\")");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public String toString() {
      // 35 = 21 characters of "GeneratedJsonAdapter(" + 13 of "CheckProgress" + 1 for the
      // parenthesis.
      StringBuilder builder = new StringBuilder(35);
      String text = builder.append("GeneratedJsonAdapter(").append("CheckProgress").append(')').toString();
      NullChecks.checkNotNullExpressionValue(text, "StringBuilder(capacity).…builderAction).toString()");
      return text;
   }

   @Override
   public CheckProgress fromJson(JsonReader reader) throws IOException {
      NullChecks.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String statusText = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         switch(index) {
         // selectName does not consume an unmatched name, so both skips are needed to move past
         // the member.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            statusText = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // statusText may still be null here, from an absent key or a JSON null, and is passed on as
      // is.
      CheckProgress result = new CheckProgress(statusText);
      return result;
   }

   @Override
   public void toJson(JsonWriter writer,
CheckProgress value_) throws IOException {
      NullChecks.checkNotNullParameter(writer, "writer");
      // A null CheckProgress is refused; nullSafe() covers nullable values.
      if(value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("statusText");
         this.nullableStringAdapter.toJson(writer, value_.getStatusText());
         writer.endObject();
      }
   }
}
