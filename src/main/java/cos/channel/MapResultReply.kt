package cos.channel

import io.flutter.plugin.common.BasicMessageChannel

class MapResultReply(
  val envelope: ArrayList<Any?>,
  val reply: BasicMessageChannel.Reply<Any?>
) : ReplyCallback<Any?> {
  override fun success(result: Any?) {
    // The map is inserted at index 0, ahead of any entries the envelope already holds.
    val castResult = result as Map<Any?, Any?>?
    envelope.add(0, castResult)
    reply.reply(envelope)
  }
  override fun error(error: Throwable) {
    val wrappedError = kotlin.jvm.internal.n.wrapError(error)
    reply.reply(wrappedError)
  }
}
