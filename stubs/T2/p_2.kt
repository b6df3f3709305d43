// Stand-in: T2.p_2 is coil-compose's AsyncImageState (the model to load, its equality, the image loader).
package T2

import coil3.ImageLoader

class p_2(val model: Any?, val modelEqualityDelegate: (Any?, Any?) -> Boolean, val imageLoader: ImageLoader)
