package com.tallaza.breathholdbe.util

import java.util.concurrent.Executors

/**
 * There is only one thread, so blocks run one at a time in the order they were submitted.
 */
private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * Utility method to run blocks on a dedicated background thread, used for io work.
 */
fun ioThread(f: () -> Unit) {
    IO_EXECUTOR.execute(f)
}
