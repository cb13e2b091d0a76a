package com.daltedex.gamecenter.gamerecord

/** Supplies shown rows and records a visible range. */
interface RecordBridge<T> {
    fun data(): List<T>?

    fun record(list: List<T>)
}
