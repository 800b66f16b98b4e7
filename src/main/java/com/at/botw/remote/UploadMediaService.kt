package com.at.botw.remote

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.at.botw.remote.entities.ImageUploadResp
import io.reactivex.Flowable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object UploadMediaService {

    @Throws(Exception::class)
    fun uploadMediaRx(mediaUri: Uri, context: Context): Flowable<ImageUploadResp> {
        val path = getRealPathFromURI(mediaUri, context)

        val file = File(path)

        // The type comes from the Uri path's extension, not the resolved file; with no match it is
        // null and the body has no media type.
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(mediaUri.path)
        )

        val requestFile = RequestBody.create(type?.let { it.toMediaType() }, file)

        val body = MultipartBody.Part.createFormData("image", file.name, requestFile)

        return uploadApi.mediaFilesPostRx(body)
    }

    @Throws(Exception::class)
    fun getMultiPartUploadedVideo(mediaPath: String, context: Context): MultipartBody.Part {
        val file = File(mediaPath)

        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(mediaPath)
        )
        val requestFile = RequestBody.create(mimeType?.let { it.toMediaType() }, file)
        return MultipartBody.Part.createFormData("video", file.name, requestFile)
    }

    /**
     * Built once, on first access, from ApiClient.retrofitNewApi.
     */
    val uploadApi: ApiBOTW by lazy {
        ApiClient.retrofitNewApi.create(ApiBOTW::class.java)
    }

    @Throws(IOException::class)
    fun getRealPathFromURI(contentUri: Uri, context: Context): String {
        if (contentUri.toString().startsWith("file://")) {
            val file = File(URI.create(contentUri.toString()))

            if (file.exists()) {
                return file.absolutePath
            } else {
                throw IOException("Path does not exist = ${file.absolutePath}")
            }
        }
        // For any Uri whose path has a non-empty last segment, this copies the stream to a cache
        // file. So the gallery lookup runs only when getFileName gives null or "".
        var filePath = getRealPathFromURICamera(contentUri, context)

        if (filePath == null) {
            filePath = getRealPathFromURIGallery(contentUri, context)
        }

        if (filePath == null) {
            throw IOException("Could not find path")
        } else {
            val file = File(filePath)
            if (!file.exists()) {
                throw IOException("Path does not exist = ${file.absolutePath}")
            }
        }
        return filePath.toString()
    }

    /**
     * Looks up the file path of a media store image by the id taken from the
     * "type:id" last path segment of the URI.
     */
    @Suppress("LABEL_NAME_CLASH")
    fun getRealPathFromURIGallery(contentUri: Uri, context: Context): String? {
        println("getRealPathFromURIGallery.contentUri = $contentUri")
        // The segment is split on ":" and trailing empty parts are dropped, so "image:42:" becomes
        // ["image", "42"] and id2 is "42".
        val wholeId = contentUri.lastPathSegment?.let { wholeId ->
            wholeId.split(":")
                .dropLastWhile { it.isEmpty() }.let { arr ->
                    arr.indexOfLast { it.isNotEmpty() }.let { i ->
                        if (i >= 0)
                            arr.subList(0, i + 1)
                        else
                            listOf()
                    }
                }
        }
        // A segment with no colon gives fewer than two parts, so there is no id.
        if ((wholeId?.size ?: 0) < 2) {
            return null
        }
        val id2 = wholeId?.get(1) ?: ""

        val column = arrayOf(MediaStore.Images.Media.DATA)

        // where id is equal to
        var sel = MediaStore.Images.Media._ID + "=?"

        // Asks the collection picked by getUri for the DATA column of the row with this _ID; a
        // null cursor or no rows means null.
        val mediaImageCursor = context.contentResolver.query(getUri(), column, sel, arrayOf(id2), null) ?: return null
        // use closes the cursor on both branches.
        return mediaImageCursor.use { gcEst ->
            if (gcEst.moveToFirst()) {
                val columnIndex = gcEst.getColumnIndex(column[0])
                gcEst.getString(columnIndex)
            } else {
                null
            }
        }
    }

    fun getFileName(uri: Uri?): String? {
        if (uri == null) return null
        // Takes the text after the last '/', so "/media/42" gives "42". A trailing '/' gives "",
        // and a path with no '/' gives null.
        val path = uri.path ?: return null // path can be null
        val cut = path.lastIndexOf('/')
        return if (cut != -1) path.substring(cut + 1) else null
    }

    @Throws(FileNotFoundException::class)
    fun getRealPathFromURICamera(contentUri: Uri, context: Context): String? {
        val fileName = getFileName(contentUri)
        if (!TextUtils.isEmpty(fileName)) {
            var photoFile: File? = null
            try {
                // Each call makes a new file in the app cache with prefix "tmp" and suffix "immg".
                photoFile = File.createTempFile("tmp", "immg", context.cacheDir)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // openInputStream throws FileNotFoundException when the provider cannot open the Uri,
            // and this propagates to the caller.
            copy(context, contentUri, photoFile)

            return photoFile!!.absolutePath
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    private fun copy(context: Context, srcUri: Uri, dstFile: File?) {
        // use closes both streams; a null input stream leaves the file empty.
        context.contentResolver.openInputStream(srcUri).use { input ->
            val outputStream = FileOutputStream(dstFile)
            outputStream.use { output ->
                input?.copyTo(output) // pipe stream to the file.
            }
        }
    }

    fun getUri(): Uri {
        val state = Environment.getExternalStorageState()
        // Any storage state other than MEDIA_MOUNTED selects the internal images collection.
        if (!state.equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
            return MediaStore.Images.Media.INTERNAL_CONTENT_URI
        }
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    fun getMimeType(uri: Uri, context: Context): String {
        val mimeTypeMap: MimeTypeMap = MimeTypeMap.getSingleton()
        // This returns the extension mapped from the provider's MIME type, such as "png" for
        // image/png. When nothing maps, it returns the literal "image/png".
        val extension = mimeTypeMap.getExtensionFromMimeType(context.contentResolver.getType(uri))
        return extension ?: "image/png"
    }
}
