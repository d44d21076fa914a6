/*
 * Holds the JSON reply of the prediction endpoint, which Gson maps from the error and result keys.
 * It has value-based equality and a readable toString, and only the result has a getter.
 */
package app.model;

import app.helpers.CommonHelpers;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PostCard {
    @SerializedName("error")
    private String error;
    @SerializedName("result")
    private Result result;

    public final Result getResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object obj) {
        // Two cards are equal when both error and result match; Intrinsics.areEqual treats two
        // nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostCard)) {
            return false;
        }
        PostCard postCard = (PostCard) obj;
        if (!Intrinsics.areEqual(this.error, postCard.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, postCard.result);
    }

    @Override
    public int hashCode() {
        // Combines the field hashes with 31 as the multiplier, and a null field counts as 0, so
        // equal cards always share a hash.
        return java.util.Objects.hashCode(this.result) + (java.util.Objects.hashCode(this.error) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = CommonHelpers.buildOne("PostCard(error=");
        builder.append(this.error);
        builder.append(", result=");
        builder.append(this.result);
        builder.append(')');
        return builder.toString();
    }
}
