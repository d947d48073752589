package ly.img.android.pesdk.annotations

/** Marks an object that names events. */
annotation class ImglyEvents
