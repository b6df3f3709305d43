// Stand-in: l6.Result and l6.m_2 are kotlin.Result; box(value) is Result.box-impl (a boxed Result holding the raw value, as the compiler boxes it).
package l6

object Result {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}

object m_2 {
    @JvmStatic
    fun box(value: Any?): Any = kotlin.Result.success(value)
}
