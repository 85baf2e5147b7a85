/*
 * Uploads and downloads both go through start, which records a TaskInfo under a random UUID and
 * reuses or creates the transfer key's TransferManager. start then begins the transfer and returns
 * the id that pause, resume and cancel take later.
 */
package cos.channel

import com.tencent.cos.xml.transfer.COSXMLTask
import com.tencent.cos.xml.transfer.TransferManager
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's storage API. Each transfer key has its own transfer manager, made on first use; tasks
 * are kept by id with their state.
 */
class CosApi(private val root: File) : ApiDelegate {
  private val managers = ConcurrentHashMap<String, TransferManager>()
  private val transfers = ConcurrentHashMap<String, COSXMLTask>()
  val tasks = ConcurrentHashMap<String, TaskInfo>()

  fun upload(
    transferKey: String, bucket: String, cosPath: String, tag: String?, contentType: String?,
    data: ByteArray?, cacheControl: String?, contentDisposition: String?, contentLength: Long?,
    md5: String?, metadata: Map<String?, String?>?, headers: List<Map<String?, String?>?>?,
    partSize: Long?, threads: Long?, timeout: Long?, retry: Long?, options: TransferOptions?
  ): String {
    val bytes = data ?: throw IllegalArgumentException("data is null")
    // Headers go into a LinkedHashMap in a fixed order: the three standard ones, then non-null
    // pairs from headers, which replace a standard one of the same name. Metadata comes last with
    // a prefix, so owner=x becomes x-cos-meta-owner=x. Pairs with a null key or value are dropped.
    val meta = LinkedHashMap<String, String>()
    contentType?.let { meta["Content-Type"] = it }
    cacheControl?.let { meta["Cache-Control"] = it }
    contentDisposition?.let { meta["Content-Disposition"] = it }
    headers?.forEach { header -> header?.forEach { (k, v) -> if (k != null && v != null) meta[k] = v } }
    metadata?.forEach { (k, v) -> if (k != null && v != null) meta["x-cos-meta-$k"] = v }
    return start(transferKey, bucket, cosPath, tag) {
      it.upload(bucket, cosPath, bytes, meta, part(partSize, options))
    }
  }

  fun download(
    transferKey: String, bucket: String, cosPath: String, tag: String?, filePath: String,
    md5: String?, contentLength: Long?, metadata: Map<String?, String?>?,
    headers: List<Map<String?, String?>?>?, partSize: Long?, threads: Long?, timeout: Long?,
    options: TransferOptions?
  ): String = start(transferKey, bucket, cosPath, tag) {
    it.download(bucket, cosPath, File(filePath), part(partSize, options))
  }

  fun pause(taskId: String) = task(taskId).pause()

  fun resume(taskId: String) = task(taskId).resume()

  fun cancel(taskId: String) = task(taskId).cancel()

  private fun part(partSize: Long?, options: TransferOptions?): Int =
    (partSize ?: (options ?: TransferOptions()).partSize).toInt()

  private fun task(taskId: String): COSXMLTask =
    transfers[taskId] ?: throw IllegalArgumentException("Unknown task: $taskId")

  private fun start(
    transferKey: String, bucket: String, cosPath: String, tag: String?,
    begin: (TransferManager) -> COSXMLTask
  ): String {
    val info = TaskInfo(UUID.randomUUID().toString(), transferKey, bucket, cosPath, tag)
    // The TaskInfo is stored before the transfer begins and the task before start runs, so a state
    // update has an entry to write to, and the returned id can be paused at once.
    tasks[info.taskId] = info
    val manager = managers.getOrPut(transferKey) { TransferManager(root) }
    val task = begin(manager)
    transfers[info.taskId] = task
    // Each reported state is copied by name, so every state name must also be a ChannelEnum
    // constant, or valueOf throws IllegalArgumentException.
    task.start { state -> info.state = ChannelEnum.valueOf(state.name) }
    return info.taskId
  }
}
