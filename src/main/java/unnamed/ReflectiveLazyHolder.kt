package unnamed

/**
 * The resolved class needs a no-argument constructor, or first access throws.
 */
open class ReflectiveLazyHolder<D : Instantiable> {
    // Creates an instance of the class resolved from this holder's type argument via its no-arg constructor.
    private val instance: Lazy<D> = lazy {
        @Suppress("UNCHECKED_CAST")
        GenericClassUtil.getGenericClass(this).getDeclaredConstructor().newInstance() as D
    }
}
