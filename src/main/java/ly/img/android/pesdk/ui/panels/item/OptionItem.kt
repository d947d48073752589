/*
 * Defines serializable option entries that share an id, a title resource and an optional icon.
 * `SpaceItem` has id -1 and no icon and separates groups when they are joined.
 */
package ly.img.android.pesdk.ui.panels.item

import ly.img.android.pesdk.backend.decoder.ImageSource
import java.io.Serializable

/** An item of an option list. */
open class OptionItem(val id: Int, val titleRes: Int, val icon: ImageSource?) : Serializable

/** An option that acts when tapped. */
class QuickOptionItem(id: Int, titleRes: Int, icon: ImageSource) : OptionItem(id, titleRes, icon)

/** An option that switches between two states. */
class ToggleOption(id: Int, titleRes: Int, icon: ImageSource) : OptionItem(id, titleRes, icon)

/** A gap between two groups of options. */
class SpaceItem : OptionItem(-1, 0, null) {

  companion object {
    /** Adds the [groups]' items to [list], a [SpaceItem] between each two. */
    fun fillListSpacedByGroups(list: MutableList<OptionItem>, groups: List<List<OptionItem>>) {
      // For groups `[[a], [b, c]]` this adds a, a space, b, c. `reduce` throws on an empty
      // `groups`.
      list += groups.reduce { items, group -> items + SpaceItem() + group }
    }
  }
}
