/*
 * Holds the result part of the prediction reply: an id and a processing time, both kept as strings
 * that Gson reads from the id and processing_time keys. Equality, hashing and toString use both
 * fields, and only the id has a getter.
 */
package app.model;

import app.helpers.CommonHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Result {

    @SerializedName("id")
    private String id;
    @SerializedName("processing_time")
    private String processing_time;

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result)) {
            return false;
        }
        Result result = (Result) obj;
        // Compares null-safely, so two results with null ids and equal processing times are equal.
        if (!Intrinsics.areEqual(this.id, result.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.processing_time, result.processing_time);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so a result with both fields null hashes to 0.
        return java.util.Objects.hashCode(this.processing_time) + (java.util.Objects.hashCode(this.id) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.buildOne("Result(id=");
        builder.append(this.id);
        builder.append(", processing_time=");
        builder.append(this.processing_time);
        builder.append(')');
        return builder.toString();
    }
}
