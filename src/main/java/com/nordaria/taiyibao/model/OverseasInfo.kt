/*
 * Gson models for an overseas-services response: Info holds the error fields and a list of
 * Overseas service entries.
 */
package com.nordaria.taiyibao.model

import com.google.gson.annotations.SerializedName

class OverseasInfo{
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson leaves missing
     * JSON fields at these defaults.
     */
    data class Info(
            @SerializedName("errorMessage")
            val errorMessage: String = "",
            @SerializedName("errorCode")
            val errorCode: Int = 0,
            @SerializedName("overseasList")
            val overseasList: List<Overseas> = emptyList()
    )

    /**
     * serviceImage is typed Any, so its runtime type follows whatever JSON value Gson reads.
     */
    data class Overseas(
            @SerializedName("serviceId")
            val serviceId: Int = 0,
            @SerializedName("serviceName")
            val serviceName: String = "",
            @SerializedName("serviceDescribe")
            val serviceDescribe: String = "",
            @SerializedName("serviceStatus")
            val serviceStatus: Int = 0,
            @SerializedName("serviceImage")
            val serviceImage: Any = Any(),
            @SerializedName("serviceUrl")
            val serviceUrl: String = ""
    )
}
