/*
 * Turns a millisecond count into the time text by delegating to millisToStringDateFormat.
 */
package com.tallaza.breathholdbe.service

import androidx.arch.core.util.Function
import com.tallaza.breathholdbe.util.millisToStringDateFormat

internal object TimeFormatter : Function<Long, String> {
    override fun apply(s: Long) = millisToStringDateFormat(s)
}
