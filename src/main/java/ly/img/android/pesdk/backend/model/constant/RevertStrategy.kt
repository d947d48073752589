package ly.img.android.pesdk.backend.model.constant

/** How a setting is reverted. */
enum class RevertStrategy { PRIMITIVE }
