/*
 * Replies with envelope after putting null at its front; the Void cast throws for any non-null
 * result, and errors go through wrapError.
 */
package cos.channel

import io.flutter.plugin.common.BasicMessageChannel

class NullAckReply(
  val envelope: ArrayList<Any?>,
  val reply: BasicMessageChannel.Reply<Any?>
) : ReplyCallback<Any?> {
  override fun success(result: Any?) {
    result as Void?
    envelope.add(0, null)
    reply.reply(envelope)
  }
  override fun error(error: Throwable) {
    reply.reply(kotlin.jvm.internal.n.wrapError(error))
  }
}
