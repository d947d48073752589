/*
 * Wraps a drawable resource id in a serializable value, built directly or through `create`.
 */
package ly.img.android.pesdk.backend.decoder

import java.io.Serializable

/** An image from a drawable resource. */
class ImageSource(val resourceId: Int) : Serializable {

  companion object {
    /** The image of the drawable [resourceId]. */
    fun create(resourceId: Int) = ImageSource(resourceId)
  }
}
