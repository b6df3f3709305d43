/*
 * Element-less annotation whose class TypeKey uses as its default qualifier.
 */
package app.di2;

public @interface Unqualified {}
