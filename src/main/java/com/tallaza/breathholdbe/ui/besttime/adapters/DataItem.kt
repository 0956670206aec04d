/*
 * Models list rows as either a section header or a best-time record, each exposing a string id;
 * all headers share one fixed id.
 */
package com.tallaza.breathholdbe.ui.besttime.adapters

import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory

sealed class DataItem {

    abstract val id: String

    data class BestTimeItem(val bestTime: TableBestTimeHistory) : DataItem() {
        override val id = bestTime.id
    }

    data class Header(val header: String) : DataItem() {
        override val id = Long.MIN_VALUE.toString()
    }
}
