/*
 * Gives settings classes property-delegate settings that survive a `Parcel` round trip by their
 * position. Each call to `value` creates a `Value`, appends it to `values`, and takes its start
 * value from the parcel list at the same index. `writeToParcel` writes the current values back in
 * that same order. Subclasses must therefore declare their settings in a fixed order.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import kotlin.reflect.KProperty

/** Base of settings declared by [value], which travel in a [Parcel] in that order. */
abstract class ImglySettings(parcel: Parcel?) : Parcelable, Cloneable {

  private val values = ArrayList<Value<*>>()

  /**
   * This runs in the superclass constructor, before the subclass delegates call `value`, so the
   * parcel data is ready for them; with a null parcel every setting keeps its default.
   */
  private val parcelValues = parcel?.readArrayList(javaClass.classLoader)

  /** One setting, read and written as a property delegate. */
  class Value<T>(var value: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
      this.value = value
    }
  }

  /** The next setting: [default], or the parcel's value (a list takes its items). */
  @Suppress("UNCHECKED_CAST")
  protected fun <T> value(default: T, revertStrategy: RevertStrategy = RevertStrategy.PRIMITIVE) = Value(when {
    // The index is the number of settings registered so far, so the third declared setting reads
    // `parcelValues[2]`.
    parcelValues == null -> default
    // The default list object is cleared and refilled instead of replaced, so it keeps its
    // identity while taking the parcel's items.
    default is MutableList<*> ->
      (default as MutableList<Any?>).apply { clear(); addAll(parcelValues[values.size] as List<*>) } as T
    else -> parcelValues[values.size] as T
  }).also { values += it }

  abstract fun hasChanges(): Boolean

  abstract fun hasNonDefaults(): Boolean

  override fun describeContents() = 0

  /**
   * The order of `values` matches the order that `value` reads, so a new instance built from this
   * parcel gets each setting back in its own slot.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeList(values.map { it.value })

  /** A copy through a [Parcel], sharing no setting with this one. */
  public override fun clone(): Any {
    val parcel = Parcel.obtain()
    writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    // The subclass needs a public constructor that takes a `Parcel`; the parcel is recycled only
    // after the copy has read it.
    return javaClass.getConstructor(Parcel::class.java).newInstance(parcel).also { parcel.recycle() }
  }
}
