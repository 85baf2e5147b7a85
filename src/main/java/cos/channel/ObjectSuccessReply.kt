package cos.channel

import io.flutter.plugin.common.BasicMessageChannel

class ObjectSuccessReply(
  val envelope: ArrayList<Any?>,
  val reply: BasicMessageChannel.Reply<Any?>
) : ReplyCallback<Any?> {
  override fun success(result: Any?) {
    // The result must be a TaskInfo or null; anything else throws before any reply.
    val castResult = result as TaskInfo?
    envelope.add(0, castResult)
    reply.reply(envelope)
  }
  override fun error(error: Throwable) {
    val wrappedError = kotlin.jvm.internal.n.wrapError(error)
    reply.reply(wrappedError)
  }
}
