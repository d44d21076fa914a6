/*
 * Records the three token counts Gson reads from a response's usage object: completion, prompt and
 * total.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.mainModel.openAPIModels;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class Usage {

    /**
     * Each count defaults to 0 when its key is missing from the JSON.
     */
    @SerializedName("completion_tokens")
    private int completionTokensField;

    @SerializedName("prompt_tokens")
    private int promptTokensField;

    /**
     * Stored as sent, and nothing here checks that it equals prompt plus completion: with prompt
     * 12 and completion 30, a payload total of 42 and one of 0 are both accepted.
     */
    @SerializedName("total_tokens")
    private int totalTokensField;

    public final int getCompletionTokensField() {
        return this.completionTokensField;
    }

    public final int getPromptTokensField() {
        return this.promptTokensField;
    }

    public final int getTotalTokensField() {
        return this.totalTokensField;
    }

    public final void setCompletionTokensField(int completionTokensField) {
        this.completionTokensField = completionTokensField;
    }

    public final void setPromptTokensField(int promptTokensField) {
        this.promptTokensField = promptTokensField;
    }

    public final void setTotalTokensField(int totalTokensField) {
        this.totalTokensField = totalTokensField;
    }
}
