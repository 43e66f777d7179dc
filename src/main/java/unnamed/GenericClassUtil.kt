package unnamed

import java.lang.reflect.ParameterizedType

/**
 * A class that can be made by reflection through its no-argument constructor.
 */
interface Instantiable

object GenericClassUtil {

    /**
     * The first type argument that [obj]'s class gives its generic superclass, e.g. `Foo` for an
     * instance of `class Holder : ReflectiveLazyHolder<Foo>()`.
     */
    fun getGenericClass(obj: Any): Class<*> {
        val type = obj.javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[0] as Class<*>
    }
}
