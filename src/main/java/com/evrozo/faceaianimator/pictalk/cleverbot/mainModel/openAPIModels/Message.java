/*
 * Carries the content and role of one chat message for Gson; both strings default to empty, and
 * both setters reject null through Kotlin's runtime null check.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.mainModel.openAPIModels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Message {
    /**
     * An absent content key leaves this empty rather than null, because Gson builds the object
     * through its no-argument constructor.
     */
    @SerializedName("content")
    private String contentData = "";

    @SerializedName("role")
    private String roleName = "";

    public final String getContentData() {
        return this.contentData;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final void setContentData(String contentData) {
        Intrinsics.checkNotNullParameter(contentData, "<set-?>");
        this.contentData = contentData;
    }

    public final void setRoleName(String roleName) {
        Intrinsics.checkNotNullParameter(roleName, "<set-?>");
        this.roleName = roleName;
    }
}
