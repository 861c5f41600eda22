/*
 * Checks that typeErasure turns List<String> into List and that classifierErasure turns each
 * Holder type parameter into its bound, or Any if it has none.
 */
package reflect

import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Test

class ErasureKtTest {
    class Holder<A : Runnable, B, C> where C : Comparable<C>, C : Number

    @Test
    fun erasesTypesAndTypeParameters() {
        assertEquals(List::class, typeOf<List<String>>().typeErasure())
        val (a, b, c) = Holder::class.typeParameters
        assertEquals(Runnable::class, a.classifierErasure())
        assertEquals(Any::class, b.classifierErasure())
        // C has two bounds, Comparable<C> then Number, and Number is the expected erasure.
        assertEquals(Number::class, c.classifierErasure())
    }
}
