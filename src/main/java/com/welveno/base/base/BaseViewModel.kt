package com.welveno.base.base

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * ViewModel whose repository is created from its type argument R, e.g. `MainViewModel :
 * BaseViewModel<MainRepository>()` gets a MainRepository. Open and instantiable as
 * `BaseViewModel<*>` for screens that need no repository.
 */
open class BaseViewModel<R> : ViewModel() {

    @Suppress("UNCHECKED_CAST")
    val repository: R by lazy { createRepository() as R }

    /** Finds R on the generic superclass chain and creates it with its no-arg constructor. */
    private fun createRepository(): Any? {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseViewModel::class.java) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType && superType.rawType == BaseViewModel::class.java) {
                val argument = superType.actualTypeArguments[0]
                val repositoryClass = (if (argument is ParameterizedType) argument.rawType else argument) as Class<*>
                return repositoryClass.getDeclaredConstructor().newInstance()
            }
            type = type.superclass
        }
        return null
    }
}
