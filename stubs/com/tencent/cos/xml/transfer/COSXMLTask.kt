// Stand-in for Tencent object storage's transfer task: copies its source to its target part by
// part on a worker thread, and can be paused, resumed and cancelled between parts.
package com.tencent.cos.xml.transfer

import java.io.File
import java.io.InputStream

/**
 * Copies a local stream into a local file with no network transfer, unlike the SDK's task, which
 * moves data to and from object storage.
 */
class COSXMLTask(private val source: () -> InputStream, private val target: File, private val partSize: Int) {
    enum class TransferState { WAITING, IN_PROGRESS, PAUSED, COMPLETE, FAILED, CANCELED }

    private val lock = Object()
    private var listener: (TransferState) -> Unit = {}

    @Volatile
    var state = TransferState.WAITING
        private set

    fun start(listener: (TransferState) -> Unit) {
        this.listener = listener
        Thread(::run, "cos-transfer").start()
    }

    private fun run() {
        try {
            source().use { input ->
                target.outputStream().use { output ->
                    val part = ByteArray(maxOf(1, partSize))
                    while (true) {
                        synchronized(lock) {
                            while (state == TransferState.PAUSED) lock.wait()
                            if (state == TransferState.CANCELED) return@use
                            move(TransferState.IN_PROGRESS)
                        }
                        val read = input.read(part)
                        if (read < 0) break
                        output.write(part, 0, read)
                    }
                }
            }
            synchronized(lock) {
                if (state == TransferState.CANCELED) target.delete() else move(TransferState.COMPLETE)
            }
        } catch (e: Exception) {
            synchronized(lock) { move(TransferState.FAILED) }
        }
    }

    fun pause() = synchronized(lock) {
        if (state == TransferState.WAITING || state == TransferState.IN_PROGRESS) move(TransferState.PAUSED)
    }

    fun resume() = synchronized(lock) {
        if (state == TransferState.PAUSED) move(TransferState.WAITING)
        lock.notifyAll()
    }

    fun cancel() = synchronized(lock) {
        if (state != TransferState.COMPLETE && state != TransferState.FAILED) move(TransferState.CANCELED)
        lock.notifyAll()
    }

    private fun move(next: TransferState) {
        if (state != next) {
            state = next
            listener(next)
        }
    }
}
