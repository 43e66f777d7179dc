/*
 * A singleton that prints as kotlin.Unit and shadows the default Unit within this package.
 */
package unnamed

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
