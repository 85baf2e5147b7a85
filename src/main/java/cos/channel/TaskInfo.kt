package cos.channel

/** What CosApi knows of one transfer task. */
data class TaskInfo(
  val taskId: String,
  val transferKey: String,
  val bucket: String,
  val cosPath: String,
  val tag: String?,
  @Volatile var state: ChannelEnum = ChannelEnum.WAITING
)
