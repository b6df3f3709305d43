/*
 * Identifies a binding by a qualifier class together with a type class; keys with the same pair
 * are equal and hash alike. of uses Unqualified as the qualifier, and toString omits the qualifier
 * in that case.
 */
package app.di2;

public final class TypeKey {
    public final Class qualifier;
    public final Class type;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static TypeKey of(Class c) {
        return new TypeKey(Unqualified.class, c);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class c = o.getClass();
            // Exact class match; since TypeKey is final this behaves like an instanceof test.
            if (TypeKey.class == c) {
                TypeKey other = (TypeKey) o;
                if (!type.equals(other.type)) {
                    return false;
                }
                return qualifier.equals(other.qualifier);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Result is 31 times the type hash plus the qualifier hash, built from the same two fields
        // equals compares; both must be non-null or this throws NullPointerException.
        int typeHash = type.hashCode() * 31;
        return qualifier.hashCode() + typeHash;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        if (qualifier == Unqualified.class) {
            return type.getName();
        }
        // For a qualifier class a.Q and type java.lang.String this gives "@a.Q java.lang.String".
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
