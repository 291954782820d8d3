/*
 * Converts between a JSON object and a TrainContract using Moshi's streaming reader and writer.
 * The constructor builds a name table whose order fixes the case numbers in fromJson, and it
 * fetches two String adapters. fromJson collects values into locals in whatever order the names
 * arrive. It rejects an explicit null for any of the ten required properties as soon as that value
 * is read. After the object closes it rejects any required property that never appeared, then
 * calls the 17-argument constructor; the seven optional properties come through as null when
 * absent or null. toJson writes all 17 names back in one fixed order through the same two
 * adapters.
 */
package com.example.sj.aobo.beginnerappasversion.model.entity;

import intrinsics.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.lang.annotation.Annotation;

import com.squareup.moshi.internal.Util;

import kotlin.collections.SetsKt;

/**
 * All lasting state is the three final fields set in the constructor; fromJson keeps partial
 * values in locals, so nothing carries over from one call to the next.
 */
public final class TrainContractJsonAdapter extends JsonAdapter<TrainContract> {
  /**
   * The index of each name here is the value selectName returns and the case label that handles it
   * in fromJson. Inserting or reordering a name without renumbering the cases would route values
   * into the wrong locals.
   */
  private final JsonReader.Options options;

  /**
   * Reads and writes the seven properties that may be absent or null: contractDate, agentStampUrl,
   * payeeSignUrl, studentSignUrl, contractNumber, invoiceNumber and driverType.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Serves the ten required properties; when it returns null, fromJson turns that result into a
   * JsonDataException.
   */
  private final JsonAdapter<String> stringAdapter;

  public TrainContractJsonAdapter(Moshi moshi) {
    NullChecks.checkNotNullParameter(moshi, "moshi");
    this.options = JsonReader.Options.of("contractDate",
        "idNumber",
        "studentName",
        "studentLinkPhone",
        "agentName",
        "agentLinkPhone",
        "agentStampUrl",
        "payeeSignUrl",
        "agentBusinessLicense",
        "studentSignUrl",
        "contractNumber",
        "invoiceNumber",
        "driverType",
        "agentAddress",
        "agentLegalPersonName",
        "complaintCall",
        "sexDesc");
    NullChecks.checkNotNullExpressionValue(this.options, "of(\"contractDate\", \"idNu…omplaintCall\", \"sexDesc\")");

    // Both adapters come from the same String lookup with no qualifier annotations, and only the
    // property name passed as the third argument differs. Whether null is allowed is therefore
    // decided by this class's own checks, not by the adapter.
    this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.<Annotation>emptySet(),
        "contractDate");
    NullChecks.checkNotNullExpressionValue(this.nullableStringAdapter, "moshi.adapter(String::cl…ptySet(), \"contractDate\")");

    this.stringAdapter = moshi.adapter(String.class, SetsKt.<Annotation>emptySet(), "idNumber");
    NullChecks.checkNotNullExpressionValue(this.stringAdapter, "moshi.adapter(String::cl…ySet(),\n      \"idNumber\")");
  }

  @Override
  public String toString() {
    // Capacity 35 is the exact result length: 21 characters for the prefix, 13 for the type name
    // and 1 for the closing parenthesis.
    String result = new StringBuilder(35).append("GeneratedJsonAdapter(").append("TrainContract")
        .append(')')
        .toString();
    NullChecks.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  @Override
  public TrainContract fromJson(JsonReader reader) throws IOException {
    NullChecks.checkNotNullParameter(reader, "reader");
    // Fails unless the next token opens an object, so a JSON null or an array in this position
    // never yields a TrainContract.
    reader.beginObject();
    // Every slot starts as null, and null later means either that the name never appeared or, for
    // optional properties, that its value was JSON null. The two cases are not told apart.
    String contractDate = null;
    String idNumber = null;
    String studentName = null;
    String studentLinkPhone = null;
    String agentName = null;
    String agentLinkPhone = null;
    String agentStampUrl = null;
    String payeeSignUrl = null;
    String agentBusinessLicense = null;
    String studentSignUrl = null;
    String contractNumber = null;
    String invoiceNumber = null;
    String driverType = null;
    String agentAddress = null;
    String agentLegalPersonName = null;
    String complaintCall = null;
    String sexDesc = null;
    // A repeated name overwrites the earlier value, so the last occurrence wins; for example, two
    // idNumber entries leave only the second one.
    while (reader.hasNext()) {
      // For input such as {"studentName":"A"}, selectName returns 2, so stringAdapter reads the
      // value into studentName.
      switch (reader.selectName(this.options)) {
      case 0: 
        contractDate = this.nullableStringAdapter.fromJson(reader);
        break;
      case 1: 
        idNumber = this.stringAdapter.fromJson(reader);
        // An explicit JSON null for a required property fails at once, and the error carries the
        // reader's current path. For example, {"idNumber":null} throws here before the rest of the
        // object is read.
        if (idNumber == null) {
          JsonDataException e = Util.unexpectedNull("idNumber", "idNumber", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"idNumber…      \"idNumber\", reader)");
          throw e;
        }
        break;
      case 2: 
        studentName = this.stringAdapter.fromJson(reader);
        if (studentName == null) {
          JsonDataException e = Util.unexpectedNull("studentName", "studentName", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"studentN…\", \"studentName\", reader)");
          throw e;
        }
        break;
      case 3: 
        studentLinkPhone = this.stringAdapter.fromJson(reader);
        if (studentLinkPhone == null) {
          JsonDataException e = Util.unexpectedNull("studentLinkPhone", "studentLinkPhone", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"studentL…tudentLinkPhone\", reader)");
          throw e;
        }
        break;
      case 4: 
        agentName = this.stringAdapter.fromJson(reader);
        if (agentName == null) {
          JsonDataException e = Util.unexpectedNull("agentName", "agentName", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"agentNam…     \"agentName\", reader)");
          throw e;
        }
        break;
      case 5: 
        agentLinkPhone = this.stringAdapter.fromJson(reader);
        if (agentLinkPhone == null) {
          JsonDataException e = Util.unexpectedNull("agentLinkPhone", "agentLinkPhone", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"agentLin…\"agentLinkPhone\", reader)");
          throw e;
        }
        break;
      case 6: 
        agentStampUrl = this.nullableStringAdapter.fromJson(reader);
        break;
      case 7: 
        payeeSignUrl = this.nullableStringAdapter.fromJson(reader);
        break;
      case 8: 
        agentBusinessLicense = this.stringAdapter.fromJson(reader);
        if (agentBusinessLicense == null) {
          JsonDataException e = Util.unexpectedNull("agentBusinessLicense", "agentBusinessLicense", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"agentBus…BusinessLicense\", reader)");
          throw e;
        }
        break;
      case 9: 
        studentSignUrl = this.nullableStringAdapter.fromJson(reader);
        break;
      case 10: 
        contractNumber = this.nullableStringAdapter.fromJson(reader);
        break;
      case 11: 
        invoiceNumber = this.nullableStringAdapter.fromJson(reader);
        break;
      case 12: 
        driverType = this.nullableStringAdapter.fromJson(reader);
        break;
      case 13: 
        agentAddress = this.stringAdapter.fromJson(reader);
        if (agentAddress == null) {
          JsonDataException e = Util.unexpectedNull("agentAddress", "agentAddress", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"agentAdd…, \"agentAddress\", reader)");
          throw e;
        }
        break;
      case 14: 
        agentLegalPersonName = this.stringAdapter.fromJson(reader);
        if (agentLegalPersonName == null) {
          JsonDataException e = Util.unexpectedNull("agentLegalPersonName", "agentLegalPersonName", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"agentLeg…LegalPersonName\", reader)");
          throw e;
        }
        break;
      case 15: 
        complaintCall = this.stringAdapter.fromJson(reader);
        if (complaintCall == null) {
          JsonDataException e = Util.unexpectedNull("complaintCall", "complaintCall", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"complain… \"complaintCall\", reader)");
          throw e;
        }
        break;
      case 16: 
        sexDesc = this.stringAdapter.fromJson(reader);
        if (sexDesc == null) {
          JsonDataException e = Util.unexpectedNull("sexDesc", "sexDesc", reader);
          NullChecks.checkNotNullExpressionValue(e, "unexpectedNull(\"sexDesc\"…       \"sexDesc\", reader)");
          throw e;
        }
        break;
      case -1: 
        // Unknown name, skip it.
        reader.skipName();
        // On -1 selectName has consumed no name, so skipName must run first. skipValue then drops
        // the whole value, including any nested object or array, which leaves the loop positioned
        // on the next name.
        reader.skipValue();
        break;
      }
    }
    // The checks below run only after the whole object is consumed. They catch required names that
    // never appeared, whereas the checks inside the loop catch names that were present with a null
    // value.
    reader.endObject();
    // Checks run in this fixed order and the first failure throws. For example, an object holding
    // only contractDate fails on idNumber and reports nothing about the other nine missing
    // properties.
    if (idNumber == null) {
      JsonDataException e = Util.missingProperty("idNumber", "idNumber", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"idNumber\", \"idNumber\", reader)");
      throw e;
    }
    if (studentName == null) {
      JsonDataException e = Util.missingProperty("studentName", "studentName", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"student…ame\",\n            reader)");
      throw e;
    }
    if (studentLinkPhone == null) {
      JsonDataException e = Util.missingProperty("studentLinkPhone", "studentLinkPhone", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"student…tudentLinkPhone\", reader)");
      throw e;
    }
    if (agentName == null) {
      JsonDataException e = Util.missingProperty("agentName", "agentName", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"agentName\", \"agentName\", reader)");
      throw e;
    }
    if (agentLinkPhone == null) {
      JsonDataException e = Util.missingProperty("agentLinkPhone", "agentLinkPhone", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"agentLi…\"agentLinkPhone\", reader)");
      throw e;
    }
    if (agentBusinessLicense == null) {
      JsonDataException e = Util.missingProperty("agentBusinessLicense", "agentBusinessLicense", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"agentBu…BusinessLicense\", reader)");
      throw e;
    }
    if (agentAddress == null) {
      JsonDataException e = Util.missingProperty("agentAddress", "agentAddress", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"agentAd…ess\",\n            reader)");
      throw e;
    }
    if (agentLegalPersonName == null) {
      JsonDataException e = Util.missingProperty("agentLegalPersonName", "agentLegalPersonName", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"agentLe…LegalPersonName\", reader)");
      throw e;
    }
    if (complaintCall == null) {
      JsonDataException e = Util.missingProperty("complaintCall", "complaintCall", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"complai… \"complaintCall\", reader)");
      throw e;
    }
    if (sexDesc == null) {
      JsonDataException e = Util.missingProperty("sexDesc", "sexDesc", reader);
      NullChecks.checkNotNullExpressionValue(e, "missingProperty(\"sexDesc\", \"sexDesc\", reader)");
      throw e;
    }
    // At this point every required local is non-null, and the optional ones pass through as null
    // when they were absent.
    return new TrainContract(contractDate, idNumber, studentName, studentLinkPhone, agentName, agentLinkPhone, agentStampUrl, payeeSignUrl, agentBusinessLicense, studentSignUrl, contractNumber, invoiceNumber, driverType, agentAddress, agentLegalPersonName, complaintCall, sexDesc);
  }

  @Override
  public void toJson(JsonWriter writer, TrainContract value_) throws IOException {
    NullChecks.checkNotNullParameter(writer, "writer");
    // A null contract is refused rather than written as JSON null; the message points callers to
    // nullSafe() for that case.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    // Writes all 17 names in the same order as the options table, including optional ones whose
    // value is null. How those nulls appear in the output is left to nullableStringAdapter and the
    // writer.
    writer.beginObject();
    writer.name("contractDate");
    this.nullableStringAdapter.toJson(writer, value_.getContractDate());
    writer.name("idNumber");
    this.stringAdapter.toJson(writer, value_.getIdNumber());
    writer.name("studentName");
    this.stringAdapter.toJson(writer, value_.getStudentName());
    writer.name("studentLinkPhone");
    this.stringAdapter.toJson(writer, value_.getStudentLinkPhone());
    writer.name("agentName");
    this.stringAdapter.toJson(writer, value_.getAgentName());
    writer.name("agentLinkPhone");
    this.stringAdapter.toJson(writer, value_.getAgentLinkPhone());
    writer.name("agentStampUrl");
    this.nullableStringAdapter.toJson(writer, value_.getAgentStampUrl());
    writer.name("payeeSignUrl");
    this.nullableStringAdapter.toJson(writer, value_.getPayeeSignUrl());
    writer.name("agentBusinessLicense");
    this.stringAdapter.toJson(writer, value_.getAgentBusinessLicense());
    writer.name("studentSignUrl");
    this.nullableStringAdapter.toJson(writer, value_.getStudentSignUrl());
    writer.name("contractNumber");
    this.nullableStringAdapter.toJson(writer, value_.getContractNumber());
    writer.name("invoiceNumber");
    this.nullableStringAdapter.toJson(writer, value_.getInvoiceNumber());
    writer.name("driverType");
    this.nullableStringAdapter.toJson(writer, value_.getDriverType());
    writer.name("agentAddress");
    this.stringAdapter.toJson(writer, value_.getAgentAddress());
    writer.name("agentLegalPersonName");
    this.stringAdapter.toJson(writer, value_.getAgentLegalPersonName());
    writer.name("complaintCall");
    this.stringAdapter.toJson(writer, value_.getComplaintCall());
    writer.name("sexDesc");
    this.stringAdapter.toJson(writer, value_.getSexDesc());
    writer.endObject();
  }
}
