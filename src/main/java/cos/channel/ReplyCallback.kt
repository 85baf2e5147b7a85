/*
 * Receives one asynchronous result: success with the value, or error with the failure.
 */
package cos.channel

interface ReplyCallback<T> {
  fun success(result: T)
  fun error(error: Throwable)
}
