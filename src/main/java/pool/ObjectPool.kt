/*
 * Keeps up to a fixed number of objects in an array used as a stack, where `size` counts the
 * filled slots from index 0. `acquire` pops the most recently released object. `release` and
 * `releaseUnique` push onto the top, and drop the object when the pool is full.
 */
package pool

import pooled.PooledItem

class ObjectPool private constructor(@JvmField val pool: Array<Any?>) {
    /**
     * Rejects a max of 0 or less with `IllegalArgumentException`.
     */
    constructor(max: Int) : this(
        if (max > 0) arrayOfNulls(max) else throw IllegalArgumentException("The max pool size must be > 0")
    )

    constructor() : this(arrayOfNulls(256))

    @JvmField
    var size = 0

    /**
     * Pops from the top and nulls the slot so the pool no longer holds it; size 2 returns
     * `pool[1]` and leaves size 1. Returns null when the pool is empty.
     */
    fun acquire(): Any? {
        return if (size > 0) {
            val index = size - 1
            (pool[index] as Any).also {
                pool[index] = null
                size--
            }
        } else {
            null
        }
    }

    /**
     * Null instances, or any instance while the pool is full, are dropped silently.
     */
    fun release(instance: PooledItem?) {
        if (instance != null && size < pool.size) {
            pool[size] = instance
            ++size
        }
    }

    /**
     * Throws `IllegalStateException` if the same object is already pooled. Otherwise returns false
     * when full and true once the object is stored.
     */
    fun releaseUnique(instance: Any): Boolean {
        for (it in 0 until size) {
            check(!(pool[it] === instance)) { "Already in the pool!" }
        }
        return if (size < pool.size) {
            pool[size] = instance
            ++size
            true
        } else {
            false
        }
    }
}
