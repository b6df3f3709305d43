// Stand-in: material.Typography is androidx.compose.material3.Typography.
// JvmName: this file's facade class must not take the name of the Java stand-in material.TypographyKt.
@file:JvmName("TypographyAlias")
package material

typealias Typography = androidx.compose.material3.Typography
