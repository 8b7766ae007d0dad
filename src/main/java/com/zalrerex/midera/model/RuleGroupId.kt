package com.zalrerex.midera.model

/**
 * The name of a group of rules.
 */
@JvmInline
value class RuleGroupId(val value: String)
