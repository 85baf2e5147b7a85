// Stand-in for the ucrop library's gesture crop view: here it is the app's CropView.
package com.yalantis.ucrop.view

import android.content.Context
import crop.CropView

/**
 * Adds no gesture handling of its own.
 */
class GestureCropImageView(context: Context) : CropView(context)
