package com.galbevio.kbdao

/**
 * Compile-time constant, readable from any caller without an instance.
 */
const val base64Key: String = "BASE64_KEY_PLACEHOLDER"
