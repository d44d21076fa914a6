/*
 * Holds one entry of a chat-completion response as Gson maps it: a finish reason, the entry's
 * index and its Message, each with a getter and setter.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.mainModel.openAPIModels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Choices {
    /**
     * Starts as an empty string, which stays when the JSON has no finish_reason key, since Gson
     * builds this class through its no-argument constructor.
     */
    @SerializedName("finish_reason")
    private String finishReasonField = "";

    public final String getFinishReasonField() {
        return this.finishReasonField;
    }

    @SerializedName("index")
    private int indexField;

    public final int getIndexField() {
        return this.indexField;
    }

    @SerializedName("message")
    private Message messageData;

    public final Message getMessageData() {
        return this.messageData;
    }

    /**
     * The Kotlin runtime check throws NullPointerException for a null argument.
     */
    public final void setFinishReasonField(String finishReasonField) {
        Intrinsics.checkNotNullParameter(finishReasonField, "<set-?>");
        this.finishReasonField = finishReasonField;
    }

    public final void setIndexField(int indexField) {
        this.indexField = indexField;
    }

    public final void setMessageData(Message message) {
        this.messageData = message;
    }
}
