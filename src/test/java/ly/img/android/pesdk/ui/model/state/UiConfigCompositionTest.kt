/*
 * Runs under Robolectric so `Intent` and `Parcel` work in JVM tests. The tests check the defaults
 * of `UiConfigComposition`, that its list setters refill the existing lists, and that a clone and
 * a parcel copy stay independent of the original.
 */
package ly.img.android.pesdk.ui.model.state

import android.content.Intent
import android.os.Parcel
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiConfigCompositionTest {

  private val config = UiConfigComposition()

  /**
   * Labels each item by its class's first letter and its id, so a `SpaceItem` becomes "S-1",
   * covering both lists in order.
   */
  private fun UiConfigComposition.items() =
    (quickOptionList + quickOptionListTrimView).map { "${it.javaClass.simpleName[0]}${it.id}" }

  @Test
  fun defaults() = with(config.addVideoIntent) {
    assertEquals("true android.intent.action.PICK video/* true " +
      "[S-1, T0, S-1, Q3, S-1, T2, S-1] UiConfigComposition.CONFIG_DIRTY", "${config.allowAddVideoClips} $action " +
      "$type ${getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)} ${config.items()} " +
      UiConfigComposition.Event.CONFIG_DIRTY)
  }

  @Test
  fun settersReplaceInPlace() {
    // The list references are taken before any setter, so the final check proves the setters
    // changed these same objects.
    val lists = listOf(config.quickOptionList, config.quickOptionListTrimView)
    config.allowAddVideoClips = false
    config.setQuickOptionList(listOf(SpaceItem()))
    config.setQuickOptionListTrimView(SpaceItem(), SpaceItem())
    // The sizes 1 and 2 show that both the list form and the vararg form filled the lists before
    // they were emptied.
    val sizes = lists.map { it.size }
    config.setQuickOptionList()
    config.setQuickOptionListTrimView(listOf())
    assertEquals("false [1, 2] [[], []] false false",
      "${config.allowAddVideoClips} $sizes $lists ${config.hasChanges()} ${config.hasNonDefaults()}")
  }

  /**
   * The clone is changed, yet the parcel copy below still shows the defaults, so the clone shares
   * no settings with `config`.
   */
  @Test
  fun cloneAndParcelCopy() {
    (config.clone() as UiConfigComposition).apply { allowAddVideoClips = false; setQuickOptionList() }
    config.addVideoIntent = Intent("pick")
    val parcel = Parcel.obtain()
    config.writeToParcel(parcel, 0)
    // Writing left the position at the end, so it must be rewound before reading.
    parcel.setDataPosition(0)
    val read = UiConfigComposition.CREATOR.createFromParcel(parcel)
    assertEquals("true pick [S-1, T0, S-1, Q3, S-1, T2, S-1] 2", "${read.allowAddVideoClips} " +
      "${read.addVideoIntent.action} ${read.items()} ${UiConfigComposition.CREATOR.newArray(2).size}")
  }
}
