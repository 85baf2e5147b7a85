/*
 * Decodes a positional argument list sent over a Flutter BasicMessageChannel and runs one CosApi
 * call, chosen by the fixed operation number: upload, download, pause, resume or cancel. Each
 * branch checks and casts its arguments, calls the API synchronously and sends one reply per
 * message. The reply is a list whose first element is the call's return value, or null for the
 * three task calls. Any Error or RuntimeException thrown while casting or calling becomes an error
 * reply built by wrapError and does not escape the handler; this includes a missing element, a
 * wrong type or an api that is not a CosApi.
 */
package cos.channel

import io.flutter.plugin.common.BasicMessageChannel

/**
 * operation is fixed at construction, so every message this instance receives goes to the same API
 * call.
 */
class ApiMessageHandler(
  val api: ApiDelegate,
  val operation: Int
) : BasicMessageChannel.MessageHandler<Any?> {
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    // operation selects which API call this handler dispatches to
    when (operation) {
      // Upload reads indices 0 to 16, so the list needs at least 17 elements; a shorter list
      // throws IndexOutOfBoundsException, which becomes an error reply.
      0 -> {
        var wrapped = arrayListOf<Any?>()
        try {
          // A null message throws AssertionError, which the Error catch below turns into an error
          // reply.
          val args = message as ArrayList<Any?>?
          if (args == null) throw AssertionError()
          // The elvis throw turns a null required element into a NullPointerException with a named
          // message; a value of the wrong type fails the cast with ClassCastException instead.
          val transferKeyArg = args[0] as String? ?: throw NullPointerException("transferKeyArg unexpectedly null.")
          val bucketArg = args[1] as String? ?: throw NullPointerException("bucketArg unexpectedly null.")
          val cosPathArg = args[2] as String? ?: throw NullPointerException("cosPathArg unexpectedly null.")
          val tagArg = args[3] as String?
          val contentTypeArg = args[4] as String?
          val dataArg = args[5] as ByteArray?
          val cacheControlArg = args[6] as String?
          val contentDispositionArg = args[7] as String?
          val contentLengthArg = args[8] as Number?
          val md5Arg = args[9] as String?
          val metadataArg = args[10] as Map<String?, String?>?
          val headersArg = args[11] as List<Map<String?, String?>?>?
          val partSizeArg = args[12] as Number?
          val threadsArg = args[13] as Number?
          val timeoutArg = args[14] as Number?
          val retryArg = args[15] as Number?
          val optionsArg = args[16] as TransferOptions?
          val contentLengthArgConverted = contentLengthArg?.toLong()
          // Numbers are read as Number, so an integer that arrives as Int or as Long becomes Long
          // (5 as Int gives 5L), and null stays null.
          val partSizeArgConverted = partSizeArg?.toLong()
          val threadsArgConverted = threadsArg?.toLong()
          val timeoutArgConverted = timeoutArg?.toLong()
          val retryArgConverted = retryArg?.toLong()
          // The envelope is still empty here, so the return value becomes its only element.
          wrapped.add(0, (api as CosApi).upload(transferKeyArg, bucketArg, cosPathArg, tagArg, contentTypeArg, dataArg, cacheControlArg, contentDispositionArg, contentLengthArgConverted, md5Arg, metadataArg, headersArg, partSizeArgConverted, threadsArgConverted, timeoutArgConverted, retryArgConverted, optionsArg))
        } catch (exception: Error) {
          // Catching Error covers the AssertionError above; the envelope is replaced by the list
          // that wrapError returns for the exception.
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        } catch (exception: RuntimeException) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        }
        // Exactly one reply is sent on both the success and the failure path.
        reply.reply(wrapped)
      }
      // Download reads indices 0 to 12; transferKey, bucket, cosPath and the file path at index 4
      // must be non-null.
      1 -> {
        var wrapped = arrayListOf<Any?>()
        try {
          val args = message as ArrayList<Any?>?
          if (args == null) throw AssertionError()
          val transferKeyArg = args[0] as String? ?: throw NullPointerException("transferKeyArg unexpectedly null.")
          val bucketArg = args[1] as String? ?: throw NullPointerException("bucketArg unexpectedly null.")
          val cosPathArg = args[2] as String? ?: throw NullPointerException("cosPathArg unexpectedly null.")
          val tagArg = args[3] as String?
          val filePathArg = args[4] as String? ?: throw NullPointerException("savePathArg unexpectedly null.")
          val md5Arg = args[5] as String?
          val contentLengthArg = args[6] as Number?
          val metadataArg = args[7] as Map<String?, String?>?
          val headersArg = args[8] as List<Map<String?, String?>?>?
          val partSizeArg = args[9] as Number?
          val threadsArg = args[10] as Number?
          val timeoutArg = args[11] as Number?
          val optionsArg = args[12] as TransferOptions?
          val contentLengthArgConverted = contentLengthArg?.toLong()
          val partSizeArgConverted = partSizeArg?.toLong()
          val threadsArgConverted = threadsArg?.toLong()
          val timeoutArgConverted = timeoutArg?.toLong()
          wrapped.add(0, (api as CosApi).download(transferKeyArg, bucketArg, cosPathArg, tagArg, filePathArg, md5Arg, contentLengthArgConverted, metadataArg, headersArg, partSizeArgConverted, threadsArgConverted, timeoutArgConverted, optionsArg))
        } catch (exception: Error) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        } catch (exception: RuntimeException) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        }
        reply.reply(wrapped)
      }
      2 -> {
        var wrapped = arrayListOf<Any?>()
        try {
          val args = message as ArrayList<Any?>?
          if (args == null) throw AssertionError()
          // The task id and the transfer key must both be non-null strings before pause is called.
          val taskIdArg = args[0] as String? ?: throw NullPointerException("taskIdArg unexpectedly null.")
          val transferKeyArg = args[1] as String? ?: throw NullPointerException("transferKeyArg unexpectedly null.")
          (api as CosApi).pause(taskIdArg)
          // pause returns nothing, so the success envelope holds a single null.
          wrapped.add(0, null)
        } catch (exception: Error) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        } catch (exception: RuntimeException) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        }
        reply.reply(wrapped)
      }
      3 -> {
        var wrapped = arrayListOf<Any?>()
        try {
          val args = message as ArrayList<Any?>?
          if (args == null) throw AssertionError()
          val taskIdArg = args[0] as String? ?: throw NullPointerException("taskIdArg unexpectedly null.")
          val transferKeyArg = args[1] as String? ?: throw NullPointerException("transferKeyArg unexpectedly null.")
          (api as CosApi).resume(taskIdArg)
          wrapped.add(0, null)
        } catch (exception: Error) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        } catch (exception: RuntimeException) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        }
        reply.reply(wrapped)
      }
      else -> {
        // Every operation value other than 0 to 3, not only 4, reaches this cancel branch.
        var wrapped = arrayListOf<Any?>()
        try {
          val args = message as ArrayList<Any?>?
          if (args == null) throw AssertionError()
          val taskIdArg = args[0] as String? ?: throw NullPointerException("taskIdArg unexpectedly null.")
          val transferKeyArg = args[1] as String? ?: throw NullPointerException("transferKeyArg unexpectedly null.")
          (api as CosApi).cancel(taskIdArg)
          wrapped.add(0, null)
        } catch (exception: Error) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        } catch (exception: RuntimeException) {
          wrapped = kotlin.jvm.internal.n.wrapError(exception)
        }
        reply.reply(wrapped)
      }
    }
  }
}
