// Stand-in for Glide's model loaders: ModelLoader, its factories and the loaders that ScreenTracker builds.
package D3

/** ModelLoader: turns a model into data. */
interface t_2

/** MultiModelLoaderFactory: finds a loader for a model class and a data class. */
abstract class z_2 {
    abstract fun a(modelClass: Class<*>, dataClass: Class<*>): t_2
}

/** ModelLoaderFactory: build and teardown. */
interface u_2 {
    fun E(factories: z_2): t_2
    fun a()
}

/** FileLoader.FileOpener: opens, closes and names the data of a file. */
interface j_2 {
    fun g(cacheFile: java.io.File): Any
    fun e(resource: Any)
    fun b(): Class<*>
}

/** A loader that hands the model on to the loader it wraps, with a kind. */
class C_2(@JvmField val wrapped: t_2, @JvmField val kind: Int) : t_2

/** FileLoader: opens files through its opener. */
class e_2(@JvmField val kind: Int, @JvmField val opener: Any) : t_2

/** HttpGlideUrlLoader-style loader over the URL loader it wraps. */
class I_2(@JvmField val urlLoader: t_2) : t_2

/** GlideUrl: a URL model. */
class k_2
