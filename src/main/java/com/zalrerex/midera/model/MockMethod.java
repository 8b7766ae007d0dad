package com.zalrerex.midera.model;

import annotations.JsonName;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Represents http(s) methods
 *
 */
@Keep
public enum MockMethod implements Serializable {
    /**
     * The JSON names equal the constant names, so a method serializes as its upper-case name.
     */
    @JsonName("GET")
    GET,
    @JsonName("POST")
    POST,
    @JsonName("DELETE")
    DELETE,
    @JsonName("PUT")
    PUT,
    @JsonName("PATCH")
    PATCH
}
