/*
 * Lets callers swap an `ArrayList`'s contents without changing which list object they hold.
 */
package ly.img.android.pesdk.utils

/** A list that keeps its identity when its items are replaced. */
class DataSourceArrayList<T> : ArrayList<T>() {

  /** Replaces all items by [items]. */
  fun set(items: List<T>) {
    // Copying first keeps `set(this)` working, since `clear` would otherwise empty the source
    // before `addAll`.
    val copy = items.toList()
    clear()
    addAll(copy)
  }
}
