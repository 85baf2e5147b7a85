/*
 * Completes a channel call by putting the result, cast to a map, at the front of envelope and
 * replying; errors go through wrapError.
 */
package cos.channel

import io.flutter.plugin.common.BasicMessageChannel

class MapSuccessReply(
  val envelope: ArrayList<Any?>,
  val reply: BasicMessageChannel.Reply<Any?>
) : ReplyCallback<Any?> {
  override fun success(result: Any?) {
    envelope.add(0, result as Map<Any?, Any?>?)
    reply.reply(envelope)
  }
  override fun error(error: Throwable) {
    reply.reply(kotlin.jvm.internal.n.wrapError(error))
  }
}
