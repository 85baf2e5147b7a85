package cos.channel

/** Transfer settings: the part size used when a call gives none. */
data class TransferOptions(val partSize: Long = 64 * 1024)
