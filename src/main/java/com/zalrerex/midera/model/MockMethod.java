/*
 * HTTP methods for mock rules; each constant maps in Gson to the same upper-case name, and @Keep
 * keeps the type through shrinking.
 */
package com.zalrerex.midera.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Represents http(s) methods
 *
 */
@Keep
public enum MockMethod implements Serializable {
    @SerializedName("GET")
    GET,
    @SerializedName("POST")
    POST,
    @SerializedName("DELETE")
    DELETE,
    @SerializedName("PUT")
    PUT,
    @SerializedName("PATCH")
    PATCH
}
