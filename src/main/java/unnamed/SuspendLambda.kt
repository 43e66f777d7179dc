package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambda(
    public override val arity: Int,
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion), ArityFunction<Any?> {
    /**
     * Built without a completion, so toString renders it as a lambda.
     */
    public constructor(arity: Int) : this(arity, null)

    override fun toString(): String =
        if (completion == null)
            LambdaRenderer.render(this) // this is lambda
        else
            super.toString() // this is continuation
}
