/*
 * Holds a parsed API response: Gson fills each property from the JSON key named in its
 * @SerializedName, and @Keep stops code shrinking from renaming it; choices has no default.
 */
package com.evrozo.faceaianimator.pictalk.cleverbot.mainModel.openAPIModels

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MainApiModel(
    @SerializedName("id")
    var idField:String = "",

    @SerializedName("object")
    var objectField:String = "",

    @SerializedName("created")
    var createdField:String = "" ,

    @SerializedName("model")
    var modelfield:String = "",

    @SerializedName("choices")
    var listChoicesField:List<Choices>,

    @SerializedName("usage")
    var usageField:Usage = Usage()
)
