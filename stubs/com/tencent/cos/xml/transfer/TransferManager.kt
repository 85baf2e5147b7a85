// Stand-in for Tencent object storage's transfer manager: a small working replacement in which a
// bucket is a folder under a root folder, an object a file in it with its metadata beside it.
package com.tencent.cos.xml.transfer

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Properties

/**
 * Built on a local root folder, whereas the SDK's TransferManager takes a COS service and a
 * TransferConfig and transfers over the network.
 */
class TransferManager(private val root: File) {
    /** Writes data to the object, keeping its metadata in a ".metadata" file beside it. */
    fun upload(bucket: String, cosPath: String, data: ByteArray, metadata: Map<String, String>, partSize: Int): COSXMLTask {
        val target = File(File(root, bucket), cosPath)
        target.parentFile?.mkdirs()
        val properties = Properties()
        properties.putAll(metadata)
        File(target.path + ".metadata").outputStream().use { properties.store(it, null) }
        return COSXMLTask({ ByteArrayInputStream(data) }, target, partSize)
    }

    /** Copies the object to the file; a missing object fails the task. */
    fun download(bucket: String, cosPath: String, file: File, partSize: Int): COSXMLTask {
        file.absoluteFile.parentFile?.mkdirs()
        return COSXMLTask({ FileInputStream(File(File(root, bucket), cosPath)) }, file, partSize)
    }
}
