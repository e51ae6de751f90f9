// Stand-in for com.github.dhaval2404.imagepicker.ImagePickerActivity (ImagePicker 2.1): the
// camera/gallery screen, which here finishes at once with the image file put in place.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * RESULT_OK with data = Uri.fromFile(picked file) when it exists; RESULT_ERROR when the system
 * property names a file that is missing; RESULT_CANCELED when nothing is in place.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val file = ImagePicker.pickedFile(this)
        when {
            file.isFile -> setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
            System.getProperty(ImagePicker.FILE_PROPERTY) != null ->
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, "Image not found: $file"))
            else -> setResult(RESULT_CANCELED)
        }
        finish()
    }
}
