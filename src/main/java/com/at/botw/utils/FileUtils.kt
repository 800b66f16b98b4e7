/*
 * Computes MD5 hex digests of strings and finds a display name for a file Uri. md5 and toMD5
 * produce the same lowercase 32-character hex text by different routes, and md5 returns null if
 * the digest cannot be created. getFileName asks the content resolver first and falls back to the
 * last path segment.
 */
package com.at.botw.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class FileUtils {
    companion object {
        fun String.md5(): String? {
            return try {
                val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
                val hexString = StringBuffer()
                for (byte in bytes) {
                    // The extra 0x100 bit keeps a leading zero; substring drops it again
                    var hex = Integer.toHexString((0xFF and byte.toInt()) or 0x100)
                    // For byte 0x0A, 0x10A gives "10a", which becomes "0a". Byte -1 masks to 0xFF,
                    // giving "1ff" and then "ff".
                    hex = hex.substring(1, 3)
                    hexString.append(hex);
                }
                hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                null
            } catch (e: UnsupportedEncodingException) {
                null
            }
        }

        fun String.toMD5(): String {
            val bytes = MessageDigest.getInstance("MD5").digest(this.toByteArray())
            return bytes.toHex()
        }
        /**
         * The extension above also compiles to a JVM method toMD5(String), so this one needs a
         * different JVM name to avoid a clash.
         */
        @JvmName("toMD5Of") fun toMD5(s: String) = s.toMD5()

        @Throws(IOException::class)
        fun ByteArray.toHex(): String {
            // %02x gives two lowercase digits per byte, and a negative byte prints as its unsigned
            // value.
            return joinToString("") { "%02x".format(it) }
        }

        fun getFileName(uri: Uri, context: Context): String? {
            var result: String? = null
            if (uri.scheme.equals("content")) {
                val cursor = context.contentResolver?.query(uri, null, null, null, null)
                try {
                    // Only the first row is read, and the cursor is closed in finally even if
                    // reading throws.
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    }
                } finally {
                    cursor?.close()
                }
            }
            // For example, "/dir/photo.jpg" yields "photo.jpg", a path without '/' is returned
            // whole, and a null path gives null.
            if (result == null) {
                result = uri.path
                val cut = result?.lastIndexOf('/') ?: -1
                if (cut != -1) {
                    result = result?.substring(cut + 1)
                }
            }
            return result
        }
    }
}
