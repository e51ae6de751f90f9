// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (ImagePicker 2.1): there is no camera
// or gallery here, so picking hands back an image file that a run or test has put in place.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.github.dhaval2404.imagepicker.listener.DismissListener
import java.io.File

/**
 * The picked image is the file named by the system property "imagepicker.file", or else
 * <cacheDir>/image_picker/picked.jpg. ImagePickerActivity returns it to onActivityResult.
 */
class ImagePicker {

    companion object {
        const val RESULT_ERROR = 64

        internal const val EXTRA_ERROR = "extra.error"

        internal const val FILE_PROPERTY = "imagepicker.file"

        @JvmStatic
        fun with(activity: Activity) = Builder(activity)

        @JvmStatic
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Unknown Error!"

        internal fun pickedFile(context: Context): File =
            System.getProperty(FILE_PROPERTY)?.let { File(it) } ?: File(context.cacheDir, "image_picker/picked.jpg")
    }

    /**
     * A pick request for one activity.
     */
    class Builder(private val activity: Activity) {

        private var galleryOnly = false

        private var cameraOnly = false

        private var dismissListener: DismissListener? = null

        fun galleryOnly(): Builder {
            galleryOnly = true
            return this
        }

        fun cameraOnly(): Builder {
            cameraOnly = true
            return this
        }

        fun setDismissListener(listener: DismissListener): Builder {
            dismissListener = listener
            return this
        }

        /**
         * Without galleryOnly/cameraOnly the picker first asks which source to use; with no
         * image in place that choice is dismissed and no result comes back.
         */
        fun start(reqCode: Int) {
            if (!galleryOnly && !cameraOnly && !pickedFile(activity).exists()) {
                dismissListener?.onDismiss()
                return
            }
            activity.startActivityForResult(Intent(activity, ImagePickerActivity::class.java), reqCode)
        }
    }
}
