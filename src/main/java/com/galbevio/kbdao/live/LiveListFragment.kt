package com.galbevio.kbdao.live

/**
 * Bundle argument keys; the same strings must be used when writing and reading the arguments.
 */
private const val ARG_PARAM1 = "examID2"
private const val ARG_PARAM2 = "year"
