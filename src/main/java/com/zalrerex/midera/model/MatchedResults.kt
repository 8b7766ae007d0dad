package com.zalrerex.midera.model

/**
 * The rules that matched one request.
 */
data class MatchedResults(val matchedRules: List<MockRule>)
