package cos.channel

/** The storage transfer API that the channel's handlers call. */
interface ApiDelegate
