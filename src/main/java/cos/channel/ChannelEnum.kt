package cos.channel

/** The state of a transfer task. */
enum class ChannelEnum { WAITING, IN_PROGRESS, PAUSED, COMPLETE, FAILED, CANCELED }
