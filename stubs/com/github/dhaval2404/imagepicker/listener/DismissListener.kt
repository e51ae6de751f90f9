// Stand-in for com.github.dhaval2404.imagepicker.listener.DismissListener (ImagePicker 2.1).
package com.github.dhaval2404.imagepicker.listener

/**
 * Called when the picker's source choice is closed without a pick.
 */
fun interface DismissListener {
    fun onDismiss()
}
