/*
 * Holds the settings for the video composition screen: whether clips may be added, the intent used
 * to pick them, and the option lists for the main and trim views. Each setting is a delegated
 * value created through the base class's value helper with a primitive revert strategy. Outside
 * code can read the two option lists but not reassign them, so it changes them through the setter
 * methods. The class reports no changes and no non-default values.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore

import ly.img.android.pesdk.annotations.ImglyEvents
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

open class UiConfigComposition @JvmOverloads constructor(parcel: Parcel? = null) : ImglySettings(parcel) {

  private val allowAddVideoClipsDelegate: Value<Boolean> =
    value(
      true,
      revertStrategy = RevertStrategy.PRIMITIVE)
  var allowAddVideoClips: Boolean by allowAddVideoClipsDelegate

  private val addVideoIntentDelegate = value(
    Intent(Intent.ACTION_PICK).apply {
      setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
      putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("video/*"))
      putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    },
    revertStrategy = RevertStrategy.PRIMITIVE)
  var addVideoIntent: Intent by addVideoIntentDelegate

  private val quickOptionListDelegate = value(
    DataSourceArrayList<OptionItem>().also {
      // The list is filled from three groups: an empty one, one toggle with id 0, and another
      // empty one.
      SpaceItem.fillListSpacedByGroups(list = it,
        groups = listOf(
          emptyList(),
          listOf(
            ToggleOption(0,
              R.string.pesdk_editor_title_name,
              ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
          emptyList()))
    },
    revertStrategy = RevertStrategy.PRIMITIVE)
  var quickOptionList by quickOptionListDelegate
    private set

  private val quickOptionListTrimViewDelegate = value(
    DataSourceArrayList<OptionItem>().also {
      // The trim view groups are a delete quick option with id 3, then a toggle with id 2, then an
      // empty group.
      SpaceItem.fillListSpacedByGroups(list = it,
        groups = listOf(
          listOf(
            QuickOptionItem(3,
              R.string.pesdk_editor_title_name,
              ImageSource.create(R.drawable.imgly_icon_delete))),
          listOf(
            ToggleOption(2,
              R.string.pesdk_editor_title_name,
              ImageSource.create(R.drawable.imgly_icon_play_pause_option))),
          emptyList()))
    },
    revertStrategy = RevertStrategy.PRIMITIVE)
  var quickOptionListTrimView by quickOptionListTrimViewDelegate
    private set

  /**
   * The items go to the existing list's set instead of replacing the list, because the property
   * setter is private.
   */
  fun setQuickOptionList(quickOptionList: List<OptionItem>) {
    this.quickOptionList.set(quickOptionList)
  }

  /**
   * The vararg form wraps the items in a list and follows the same path.
   */
  fun setQuickOptionList(vararg quickOptions: OptionItem) {
    this.quickOptionList.set(listOf(*quickOptions))
  }

  fun setQuickOptionListTrimView(quickOptionList: List<OptionItem>) {
    this.quickOptionListTrimView.set(quickOptionList)
  }

  fun setQuickOptionListTrimView(vararg quickOptions: OptionItem) {
    this.quickOptionListTrimView.set(listOf(*quickOptions))
  }

  /**
   * Both overrides always return false, whatever the current values are.
   */
  override fun hasChanges(): Boolean = false

  override fun hasNonDefaults(): Boolean = false

  public override fun clone(): Any = super.clone()

  @ImglyEvents
  object Event {

    private const val CLASS = "UiConfigComposition"

    // Built from the compile-time constant above, giving "UiConfigComposition.CONFIG_DIRTY".
    const val CONFIG_DIRTY = "$CLASS.CONFIG_DIRTY"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UiConfigComposition> = object : Parcelable.Creator<UiConfigComposition> {
      // An instance is rebuilt by passing the parcel to the Parcel constructor.
      override fun createFromParcel(source: Parcel): UiConfigComposition {
        return UiConfigComposition(source)
      }

      override fun newArray(size: Int): Array<UiConfigComposition?> {
        return arrayOfNulls(size)
      }
    }
  }
}
