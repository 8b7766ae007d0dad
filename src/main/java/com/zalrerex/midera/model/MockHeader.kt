package com.zalrerex.midera.model

/**
 * One header that a mocked response carries.
 */
data class MockHeader(
    val key: String = "",
    val value: String = ""
)
